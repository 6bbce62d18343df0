/*
 * Draws a sheet with rolled ends at top and bottom, sized by one adjust against the shorter side.
 * onSizeChanged derives a roll thickness and its half and quarter. getCommands emits three paths
 * over the same coordinates: an unstroked fill of the sheet and top curl, an unstroked DarkenLess
 * fill of both curl interiors, and an unfilled outline with open curl and seam edges.
 * onSizeChanged must run before getCommands or getPath.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RingArcShape extends Geometry {

	/**
	 * Roll thickness in 1/100000 of the shorter side, clamped to 0 to 25000.
	 */
	private double adjust = 12500;

	private double rightX;
	private double halfCornerSize;
	private double bottomY;
	private double quarterCornerSize;
	private double outerArcX;
	private double outerArcY;
	private double cornerSize;
	private double innerBottomY;
	private double innerRightX;

	public RingArcShape() {
	}

	public RingArcShape(double adjust) {
		this();
		this.adjust = adjust;
	}

	public RingArcShape(Map adjusts) {
		this();
		Double adj = (Double) adjusts.get("adj");
		if (adj != null) {
			adjust = adj;
		}
	}

	@Override
	public final void onSizeChanged() {
		double preAdjust = adjust < 0 ? 0 : (adjust > 25000 ? 25000 : adjust);
		// The half and quarter of cornerSize are the outer and inner curl radii. With width 100,
		// height 200 and the default 12500, these are 12.5, 6.25 and 3.125.
		cornerSize = preAdjust * Math.min(width, height) / 100000;
		halfCornerSize = cornerSize * 1 / 2;
		quarterCornerSize = cornerSize * 1 / 4;
		// Both are x positions on the top roll where curl edges start, 25 and 18.75 here.
		outerArcX = cornerSize + cornerSize - 0;
		outerArcY = cornerSize + halfCornerSize - 0;
		// rightX is the sheet's right edge below the top roll, innerBottomY the top of the bottom
		// roll and innerRightX the start of the top roll's right turn: 87.5, 187.5 and 93.75 here.
		rightX = width + 0 - cornerSize;
		innerBottomY = height + 0 - cornerSize;
		innerRightX = width + 0 - halfCornerSize;
		// unused
		double unusedRightX = rightX;
		double unusedHalfCornerSize = halfCornerSize;
		// bottomY is where the right side turns into its closing arc and where the bottom curl
		// starts, 193.75 here.
		bottomY = height + 0 - halfCornerSize;
	}
	
	@Override
	public final Rect2 getPath() {
		// Returns the body inside the rolls, which in the example truncates from 12.5, 12.5, 87.5,
		// 193.75 to 12, 12, 87, 193.
		return new Rect2((int)cornerSize, (int)cornerSize, (int)rightX, (int)bottomY);
	}

	@Override
	public final List getCommands() {
		List commands = new ArrayList();

		// Fills the sheet outline, then the top curl as a second closed loop; stroke is off
		// because the third path draws the edges.
		Path2 subPath0 = new Path2();
		subPath0.setExtrusionOk(false);
		subPath0.setStroke(false);
		subPath0.addCommand(new MoveTo(halfCornerSize, height));
		// Sweeps are in 60000ths of a degree, and negative ones turn the opposite way to positive.
		subPath0.addCommand(new ArcToCommand(halfCornerSize, halfCornerSize, (double) 90 * 60000, (double) (-90) * 60000));
		subPath0.addCommand(new LineTo(halfCornerSize, bottomY));
		// A half turn on the quarter radius forms the bottom curl's inner loop.
		subPath0.addCommand(new ArcToCommand(quarterCornerSize, quarterCornerSize, (double) 90 * 60000, (double) (-1 * 180 * 60000)));
		subPath0.addCommand(new LineTo(cornerSize, innerBottomY));
		subPath0.addCommand(new LineTo(cornerSize, halfCornerSize));
		subPath0.addCommand(new ArcToCommand(halfCornerSize, halfCornerSize, (double) 180 * 60000, (double) 90 * 60000));
		subPath0.addCommand(new LineTo(innerRightX, 0));
		subPath0.addCommand(new ArcToCommand(halfCornerSize, halfCornerSize, (double) 270 * 60000, (double) 180 * 60000));
		subPath0.addCommand(new LineTo(rightX, cornerSize));
		subPath0.addCommand(new LineTo(rightX, bottomY));
		subPath0.addCommand(new ArcToCommand(halfCornerSize, halfCornerSize, (double) 0 * 60000, (double) 90 * 60000));
		subPath0.addCommand(new ClosePath());
		subPath0.addCommand(new MoveTo(outerArcX, halfCornerSize));
		subPath0.addCommand(new ArcToCommand(halfCornerSize, halfCornerSize, (double) 0 * 60000, (double) 90 * 60000));
		subPath0.addCommand(new ArcToCommand(quarterCornerSize, quarterCornerSize, (double) 90 * 60000, (double) 180 * 60000));
		subPath0.addCommand(new ClosePath());
		commands.add(subPath0);

		// Repeats the top curl and adds the bottom curl, both shaded with DarkenLess and left
		// unstroked.
		Path2 subPath1 = new Path2();
		subPath1.setExtrusionOk(false);
		subPath1.setFill(FillMode.DarkenLess);
		subPath1.setStroke(false);
		subPath1.addCommand(new MoveTo(outerArcX, halfCornerSize));
		subPath1.addCommand(new ArcToCommand(halfCornerSize, halfCornerSize, (double) 0 * 60000, (double) 90 * 60000));
		subPath1.addCommand(new ArcToCommand(quarterCornerSize, quarterCornerSize, (double) 90 * 60000, (double) 180 * 60000));
		subPath1.addCommand(new ClosePath());
		subPath1.addCommand(new MoveTo(cornerSize, bottomY));
		// This sweep works out to 270 degrees and wraps three quarters of the bottom curl before
		// the quarter-radius half turn.
		subPath1.addCommand(new ArcToCommand(halfCornerSize, halfCornerSize, (double) 0 * 60000, (double) (270 * 60000 - (double) 0 * 60000)));
		subPath1.addCommand(new ArcToCommand(quarterCornerSize, quarterCornerSize, (double) 270 * 60000, (double) 180 * 60000));
		subPath1.addCommand(new ClosePath());
		commands.add(subPath1);

		// Turns fill off but leaves stroke on, so this path draws the outline; the later MoveTo
		// calls begin open segments for curl edges and seams that are never closed.
		Path2 subPath2 = new Path2();
		subPath2.setExtrusionOk(false);
		subPath2.setFill(FillMode.None);
		subPath2.addCommand(new MoveTo(cornerSize, innerBottomY));
		subPath2.addCommand(new LineTo(cornerSize, halfCornerSize));
		subPath2.addCommand(new ArcToCommand(halfCornerSize, halfCornerSize, (double) 180 * 60000, (double) 90 * 60000));
		subPath2.addCommand(new LineTo(innerRightX, 0));
		subPath2.addCommand(new ArcToCommand(halfCornerSize, halfCornerSize, (double) 270 * 60000, (double) 180 * 60000));
		subPath2.addCommand(new LineTo(rightX, cornerSize));
		subPath2.addCommand(new LineTo(rightX, bottomY));
		subPath2.addCommand(new ArcToCommand(halfCornerSize, halfCornerSize, (double) 0 * 60000, (double) 90 * 60000));
		subPath2.addCommand(new LineTo(halfCornerSize, height));
		// This sweep works out to 180 degrees and completes the bottom roll's outer turn.
		subPath2.addCommand(new ArcToCommand(halfCornerSize, halfCornerSize, (double) 90 * 60000, (double) 270 * 60000 - (double) 90 * 60000));
		subPath2.addCommand(new ClosePath());
		subPath2.addCommand(new MoveTo(outerArcY, 0));
		subPath2.addCommand(new ArcToCommand(halfCornerSize, halfCornerSize, (double) 270 * 60000, (double) 180 * 60000));
		subPath2.addCommand(new ArcToCommand(quarterCornerSize, quarterCornerSize, (double) 90 * 60000, (double) 180 * 60000));
		subPath2.addCommand(new LineTo(outerArcX, halfCornerSize));
		// Open seam under the top roll, from the right edge across to the curl.
		subPath2.addCommand(new MoveTo(rightX, cornerSize));
		subPath2.addCommand(new LineTo(outerArcY, cornerSize));
		subPath2.addCommand(new MoveTo(halfCornerSize, innerBottomY));
		subPath2.addCommand(new ArcToCommand(quarterCornerSize, quarterCornerSize, (double) 270 * 60000, (double) 180 * 60000));
		subPath2.addCommand(new LineTo(cornerSize, bottomY));
		subPath2.addCommand(new MoveTo(halfCornerSize, height));
		subPath2.addCommand(new ArcToCommand(halfCornerSize, halfCornerSize, (double) 90 * 60000, (double) (-90) * 60000));
		subPath2.addCommand(new LineTo(cornerSize, innerBottomY));
		commands.add(subPath2);

		return commands;
	}
}
