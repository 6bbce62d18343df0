/*
 * Builds a framed preset shape from a centered square whose side is three quarters of the smaller
 * of width and height. onSizeChanged caches coordinates within that square and getCommands reads
 * them, so it must run after each size change. getCommands returns four paths: a no-stroke fill of
 * the bounds with a six-point outline, the same outline with a Darken fill, a stroke-only copy of
 * that outline plus three separate short segments to its right, and a stroke-only frame of the
 * bounds.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;

public class FrameShape2 extends Geometry {
	
	private double leftX, topY, rightX, lowerY, upperY;
	private double innerLeftX, innerRightX, bottomY, rightInnerX;
	private double innerUpperY, innerLowerY;

	@Override
	public final void onSizeChanged() {
		
		// half the side of the inner square
		double halfSide = Math.min(this.width, this.height) * 3.0 / 8.0;

		// For a 160 by 160 shape, halfSide is 60, so the square spans 20 to 140 on both axes.
		this.topY = this.height / 2.0 + 0 - halfSide;
		this.bottomY = this.height / 2.0 + halfSide - 0;
		this.leftX = this.width / 2.0 + 0 - halfSide;
		this.rightInnerX = halfSide + this.width / 2.0 - 0;

		// side of the inner square
		double tempX = Math.min(this.width, this.height) * 3.0 / 4.0;
		// With a side of 120, the y values become innerUpperY 35, upperY 57.5, lowerY 102.5 and
		// innerLowerY 125, and the x values innerLeftX 57.5, innerRightX 95 and rightX 110.
		double tempAdj1 = 5.0 * tempX / 16.0;
		
		this.innerUpperY = 1.0 * tempX / 8.0 + this.topY - 0;
		this.upperY = this.topY + tempAdj1 - 0;
		this.lowerY = this.topY + 11.0 * tempX / 16.0 - 0;
		this.innerLowerY = tempX * 7.0 / 8.0 + this.topY - 0;

		this.innerLeftX = this.leftX + tempAdj1 - 0;
		this.innerRightX = this.leftX + 5.0 * tempX / 8.0 - 0;

		this.rightX = this.leftX + 3.0 * tempX / 4.0 - 0;
		
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2(0, 0, (int) this.width, (int) this.height);
	}

	@Override
	public final List getCommands() {
		
		ArrayList comms = new ArrayList();
		{
			Path2 path = new Path2();
			path.setExtrusionOk(false);
			path.setStroke(false);
			
			path.addCommand(new MoveTo(0, 0));
			path.addCommand(new LineTo(this.width, 0));
			path.addCommand(new LineTo(this.width, this.height));
			path.addCommand(new LineTo(0, this.height));
			path.addCommand(new ClosePath());
			
			// Second subpath is the six-point outline, starting on the square's left edge and
			// closing back to it.
			path.addCommand(new MoveTo(this.leftX, this.upperY));
			path.addCommand(new LineTo(this.leftX, this.lowerY));
			path.addCommand(new LineTo(this.innerLeftX, this.lowerY));
			path.addCommand(new LineTo(this.innerRightX, this.bottomY));
			path.addCommand(new LineTo(this.innerRightX, this.topY));
			path.addCommand(new LineTo(this.innerLeftX, this.upperY));
			path.addCommand(new ClosePath());
			
			comms.add(path);
		}
		{
			Path2 path = new Path2();
			path.setExtrusionOk(false);
			path.setFill(FillMode.Darken);
			path.setStroke(false);
			
			path.addCommand(new MoveTo(this.leftX, this.upperY));
			path.addCommand(new LineTo(this.leftX, this.lowerY));
			path.addCommand(new LineTo(this.innerLeftX, this.lowerY));
			path.addCommand(new LineTo(this.innerRightX, this.bottomY));
			path.addCommand(new LineTo(this.innerRightX, this.topY));
			path.addCommand(new LineTo(this.innerLeftX, this.upperY));
			path.addCommand(new ClosePath());
			
			comms.add(path);
		}
		{
			Path2 path = new Path2();
			path.setExtrusionOk(false);
			path.setFill(FillMode.None);
			
			// The same outline traced in reverse order, stroked with no fill.
			path.addCommand(new MoveTo(this.leftX, this.upperY));
			path.addCommand(new LineTo(this.innerLeftX, this.upperY));
			path.addCommand(new LineTo(this.innerRightX, this.topY));
			path.addCommand(new LineTo(this.innerRightX, this.bottomY));
			path.addCommand(new LineTo(this.innerLeftX, this.lowerY));
			path.addCommand(new LineTo(this.leftX, this.lowerY));
			path.addCommand(new ClosePath());
			
			// Each MoveTo starts a separate segment from rightX to the square's right side: in the
			// example (110, 57.5) to (140, 35), (110, 80) to (140, 80) and (110, 102.5) to (140,
			// 125), so the three fan out.
			path.addCommand(new MoveTo(this.rightX, this.upperY));
			path.addCommand(new LineTo(this.rightInnerX, this.innerUpperY));
			
			path.addCommand(new MoveTo(this.rightX, this.height / 2.0));
			path.addCommand(new LineTo(this.rightInnerX, this.height / 2.0));
			
			path.addCommand(new MoveTo(this.rightX, this.lowerY));
			path.addCommand(new LineTo(this.rightInnerX, this.innerLowerY));
			
			comms.add(path);
		}
		{
			Path2 path = new Path2();
			// Stroke-only frame of the bounds; extrusion is not disabled here.
			path.setFill(FillMode.None);
			path.addCommand(new MoveTo(0, 0));
			path.addCommand(new LineTo(this.width, 0));
			path.addCommand(new LineTo(this.width, this.height));
			path.addCommand(new LineTo(0, this.height));
			path.addCommand(new ClosePath());
			comms.add(path);
		}
		
		return comms;
	}

}
