/*
 * Immutable value object for an arc path command: the constructor stores two radii, a start angle
 * and a swing angle, and nothing changes them afterwards. The getters and toString only read those
 * four values back.
 */
package com.lanrobex.office.powerpoint.geom;

public final class ArcToCommand extends PathCommand {
	private double widthRadius;
	private double heightRadius;
	private double startAngle;
	private double swingAngle;

	/**
	 * Values are stored exactly as passed, with no validation, so zero or negative radii and
	 * angles of any size are kept unchanged.
	 */
	public ArcToCommand(double wR, double hR, double stAng, double swAng) {
		widthRadius = wR;
		heightRadius = hR;
		startAngle = stAng;
		swingAngle = swAng;
	}

	public final double getWidthRadius() {
		return widthRadius;
	}

	public final double getHeightRadius() {
		return heightRadius;
	}

	public final double getStartAngle() {
		return startAngle;
	}

	public final double getSwingAngle() {
		return swingAngle;
	}

	@Override
	public final String toString() {
		return "ArcToCommand [wR=" + widthRadius + ", hR=" + heightRadius
				+ ", stAng=" + startAngle + ", swAng=" + swingAngle + "]";
	}
}
