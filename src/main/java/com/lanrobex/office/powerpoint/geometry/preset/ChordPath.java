/*
 * Builds an outline from the left half of an ellipse spanning the bounds and a second elliptical
 * arc that returns from the top-right to the bottom-right corner. The second arc's radii and
 * angles follow one adjustment clamped to 0..87500. onSizeChanged must run before getPath or
 * getCommands, which only read the values it stores.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChordPath extends Geometry {
	private double adjustment = 50000D;
	private double leftX;
	private double startAngle;
	private double topY;
	private double sweepAngle;
	private double bottomY;
	private double rightX;
	private double chordOffsetX;
	private double chordOffsetY;

	public ChordPath() {
	}

	public ChordPath(final double adjustment) {
		this();
		this.adjustment = adjustment;
	}

	public ChordPath(final Map map) {
		this();
		final Double adj = (Double) map.get("adj");
		if (adj != null) {
			adjustment = adj;
		}
	}

	@Override
	public final void onSizeChanged() {
		final double adjBound;
		if (adjustment < 0D) {
			adjBound = 0D;
		} else if (adjustment > 87500D) {
			adjBound = 87500D;
		} else {
			adjBound = adjustment;
		}
		// Example: width 100, height 200 and adjustment 50000 give thickness 50 and rightX = 100 *
		// 50 / 100 = 50.
		final double thickness = adjBound * Math.min(width, height) / 100000D;
		rightX = width * thickness / Math.min(width, height);
		final double innerSpan = Math.min(width, height) + 0D - thickness;
		// Continuing the example, innerSpan is 50 and arcDiameter is 2 * 10000 / 50 - 2500 / 50 =
		// 350, so arcWidth is 300, chordOffsetY is 125 and chordOffsetX is (300 - 50) / 2 = 125.
		final double arcDiameter = Math.min(width, height) * Math.min(width, height) / innerSpan * 2D / 1D + 0D
				- thickness * thickness / innerSpan;
		final double arcWidth = (0D + arcDiameter - thickness) * width / Math.min(width, height);
		chordOffsetY = (arcDiameter * 1D / 2D + 0D - thickness) * (height / 2D) / Math.min(width, height);
		final double edgeInset = thickness * 9598D / 32768D;
		leftX = width * edgeInset / Math.min(width, height);
		final double edgeSpan = Math.min(width, height) + 0D - edgeInset;
		// Pythagoras in a square of side min(width, height), rescaled to the real half-height,
		// gives the text box's half-height.
		final double halfTextHeight = Math.sqrt(Math.min(width, height) * Math.min(width, height) / 1D + 0D
				- edgeSpan * edgeSpan / 1D) * (height / 2D) / Math.min(width, height);
		topY = height / 2D + 0D - halfTextHeight;
		bottomY = halfTextHeight + height / 2D - 0D;
		chordOffsetX = (0D + arcWidth - rightX) * 1D / 2D;
		// Equals width - rightX - chordOffsetX; this is -75 in the example, and its sign decides
		// which quadrants the two angles fall in.
		final double arcCenterOffset = (rightX + chordOffsetX - width) * -1D / 1D;
		// angles are given in 60000ths of a degree
		startAngle = Math.toDegrees(Math.atan2(height / 2D * -1D / 1D, arcCenterOffset)) * 60000D;
		// Subtracting a full turn (21600000) keeps the sweep between minus a full turn and zero
		// for either sign of arcCenterOffset. The inner arc therefore runs from top to bottom,
		// against the outer arc's direction.
		sweepAngle = Math.toDegrees(Math.atan2(height / 2D, arcCenterOffset)) * 60000D + 0D - 21600000D + 0D - startAngle;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) leftX, (int) topY, (int) rightX, (int) bottomY);
	}

	@Override
	public final List getCommands() {
		final List list = new ArrayList();
		final Path2 path = new Path2();
		// Outer arc: from the bottom-right corner it starts at 90 degrees and sweeps 180 degrees
		// through the left middle to the top-right corner.
		path.addCommand(new MoveTo(width, height));
		path.addCommand(new ArcToCommand(width, height / 2D, 5400000D, 10800000D));
		path.addCommand(new ArcToCommand(chordOffsetX, chordOffsetY, startAngle, sweepAngle));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}

}
