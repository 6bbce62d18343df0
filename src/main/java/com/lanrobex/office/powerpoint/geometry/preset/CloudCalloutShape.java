/*
 * Builds the cloud callout from the cloud held in the cloud field plus three circles set on the
 * line from the tail point toward the cloud's elliptical edge. The adjustments offset the tail
 * point from the center in 100000ths of the width and height. onSizeChanged resizes the cloud and
 * computes the tail point, the circle centers and the three radii. It must run after the size is
 * set and before getCommands, which reads those fields.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.List;
import java.util.Map;

/**
 * preset shape geometry: cloud callout, a cloud with three bubbles running to the point (adj1, adj2)
 */
public class CloudCalloutShape extends Geometry {
	/**
	 * The defaults put the tail point left of the center by 20833/100000 of the width and below it
	 * by 62500/100000 of the height.
	 */
	private double adj1 = -20833;
	private double adj2 = 62500;

	private double xPos;
	private double yPos;
	private double smallRadius;
	private double middleX;
	private double middleY;
	private double middleRadius;
	private double largeX;
	private double largeY;
	private double largeRadius;
	private final FixedPathGeometry cloud = new FixedPathGeometry();

	public CloudCalloutShape() {
	}

	/**
	 * Only adj1 and adj2 are read; a missing key keeps the default, and a value that is not a
	 * Double fails the cast.
	 */
	public CloudCalloutShape(Map adjs) {
		this();
		Double value = (Double) adjs.get("adj1");
		if (value != null) {
			adj1 = value;
		}
		value = (Double) adjs.get("adj2");
		if (value != null) {
			adj2 = value;
		}
	}

	@Override
	public final void onSizeChanged() {
		// The cloud is resized first so that the commands it returns match this shape's size.
		cloud.setSize(width, height);
		double ss = Math.min(width, height);
		// For a 200 x 100 shape with the defaults, dxPos is about -41.7 and dyPos is 62.5, so the
		// tail point is (58.3, 112.5), below the shape.
		double dxPos = width * adj1 / 100000;
		double dyPos = height * adj2 / 100000;
		xPos = width / 2 + dxPos;
		yPos = height / 2 + dyPos;
		// the point on the ellipse in the direction of the callout point
		double angle = Math.atan2(dyPos, dxPos);
		double ht = height / 2 * Math.cos(angle);
		double wt = width / 2 * Math.sin(angle);
		// ht and wt turn the direction angle into the ellipse's parameter angle, so cos and sin of
		// edgeAngle, scaled by the half axes, land on the ellipse in the tail's direction.
		double edgeAngle = Math.atan2(wt, ht);
		double dx = width / 2 + width / 2 * Math.cos(edgeAngle) - xPos;
		double dy = height / 2 + height / 2 * Math.sin(edgeAngle) - yPos;
		double distance = Math.sqrt(dx * dx + dy * dy);
		// The part of the distance left after 6600/21600 of the short side is split into three
		// equal gaps; a tail point near the edge makes step small or negative.
		double step = (distance - ss * 6600 / 21600) / 3;
		largeRadius = ss * 1800 / 21600;
		middleRadius = ss * 1200 / 21600;
		smallRadius = ss * 600 / 21600;
		// Centers are measured along the unit vector (dx, dy) / distance from the tail point: the
		// middle circle at step + largeRadius, the large one at 4800/21600 of the short side plus
		// two steps.
		double middle = step + largeRadius;
		middleX = middle * dx / distance + xPos;
		middleY = middle * dy / distance + yPos;
		double large = ss * 4800 / 21600 + step * 2;
		largeX = large * dx / distance + xPos;
		largeY = large * dy / distance + yPos;
	}

	@Override
	public final Rect2 getPath() {
		return cloud.getPath();
	}

	@Override
	public final List getCommands() {
		// the cloud and its lines of the Cloud preset, the bubbles filled between them
		List commands = cloud.getCommands();

		Path2 bubbles = new Path2();
		// The smallest circle is centered on the tail point; each circle starts at its rightmost
		// point and sweeps 21600000, a full turn in 60000ths of a degree, from angle 0.
		bubbles.addCommand(new MoveTo(xPos + smallRadius, yPos));
		bubbles.addCommand(new ArcToCommand(smallRadius, smallRadius, 0, 21600000));
		bubbles.addCommand(new ClosePath());
		bubbles.addCommand(new MoveTo(middleX + middleRadius, middleY));
		bubbles.addCommand(new ArcToCommand(middleRadius, middleRadius, 0, 21600000));
		bubbles.addCommand(new ClosePath());
		bubbles.addCommand(new MoveTo(largeX + largeRadius, largeY));
		bubbles.addCommand(new ArcToCommand(largeRadius, largeRadius, 0, 21600000));
		bubbles.addCommand(new ClosePath());
		// Index 1 places the circle path after the first path of the cloud's list and before the
		// rest of it.
		commands.add(1, bubbles);

		return commands;
	}
}
