/*
 * Builds a bevel-style preset outline from a centered square whose side is three quarters of the
 * smaller of width and height. onSizeChanged turns the current size into cached coordinates and
 * getCommands reads them, so it must run after every size change and before commands are built;
 * until then every field is 0.0. getCommands returns four paths in drawing order: a no-stroke fill
 * of the bounds plus the inner outline, the same outline again with a Darken fill, a stroke-only
 * second outline, and a stroke-only frame of the bounds.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;

public class BevelShape2 extends Geometry {
	
	public BevelShape2() {
	}
	
	/**
	 * All coordinates below are written only by onSizeChanged and read by getCommands, in the same
	 * units as width and height.
	 */
	private double leftInnerX, rightEdgeX, topInnerY, bottomInnerY, leftMidX;
	private double rightInnerX, rightMidX, rightLowerX, rightLowerY, leftLowerX;
	private double leftLowerY, upperInnerY, bevelOffset, bevelDepth;

	@Override
	public final void onSizeChanged() {
		// half the side of the inner square
		double halfSide = Math.min(this.width, this.height) * 3.0 / 8.0;

		// With width 200 and height 100, halfSide is 37.5, so the square spans x 62.5 to 137.5 and
		// y 12.5 to 87.5; the added and subtracted zeros leave the values unchanged.
		this.topInnerY = this.height / 2.0 + 0 - halfSide;
		this.bottomInnerY = this.height / 2.0 + halfSide - 0;
		this.leftInnerX = this.width / 2.0 + 0 - halfSide;
		this.rightInnerX = halfSide + this.width / 2.0 - 0;

		// side of the inner square
		double tempX = Math.min(this.width, this.height) * 3.0 / 4.0;
		// Offsets along the square are fixed fractions of its side; with a side of 75 these give
		// 56.25, 46.875, 28.125 and 18.75.
		double tempAdj1 = 3.0 * tempX / 4.0;
		double tempAdj2 = 5.0 * tempX / 8.0;
		this.bevelDepth = 3.0 * tempX / 8.0;
		double tempAdj3 = 1.0 * tempX / 4.0;

		this.leftLowerY = this.topInnerY + tempAdj1 - 0;
		this.rightLowerY = this.topInnerY + tempAdj2 - 0;
		this.upperInnerY = this.topInnerY + tempAdj3 - 0;

		// rightEdgeX sits 7/8 of the side from the square's left edge, 128.125 in the example,
		// while the other x values reuse the same fractions as the y values.
		this.rightEdgeX = 7.0 * tempX / 8.0 + this.leftInnerX - 0;
		this.rightMidX = this.leftInnerX + tempAdj1 - 0;
		this.rightLowerX = this.leftInnerX + tempAdj2 - 0;
		this.leftLowerX = this.leftInnerX + this.bevelDepth - 0;
		this.leftMidX = this.leftInnerX + tempAdj3 - 0;

		// bevelOffset, one eighth of the side (9.375 in the example), is the radius of the small
		// arcs; bevelDepth is the radius of the large ones.
		this.bevelOffset = tempX * 1.0 / 8.0;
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
			// First path has no stroke; its first subpath covers the whole bounds and the second
			// traces the inner outline.
			path.setExtrusionOk(false);
			path.setStroke(false);
			
			path.addCommand(new MoveTo(0, 0));
			path.addCommand(new LineTo(this.width, 0));
			path.addCommand(new LineTo(this.width, this.height));
			path.addCommand(new LineTo(0, this.height));
			path.addCommand(new ClosePath());
			
			path.addCommand(new MoveTo(this.rightInnerX, this.upperInnerY));
			path.addCommand(new LineTo(this.rightMidX, this.topInnerY));
			path.addCommand(new LineTo(this.width / 2.0, this.upperInnerY));
			path.addCommand(new LineTo(this.rightLowerX, this.upperInnerY));
			path.addCommand(new LineTo(this.rightLowerX, this.rightLowerY));
			
			// Arc radii come first, then start angle and sweep in 60000ths of a degree, so 5400000
			// is a quarter turn.
			path.addCommand(new ArcToCommand(
					this.bevelOffset,
					this.bevelOffset, 0, 5400000));

			path.addCommand(new LineTo(this.leftLowerX, this.leftLowerY));

			path.addCommand(new ArcToCommand(
					this.bevelOffset,
					this.bevelOffset, 5400000, 5400000));

			path.addCommand(new LineTo(this.leftMidX, this.upperInnerY));
			path.addCommand(new LineTo(this.leftInnerX, this.upperInnerY));
			path.addCommand(new LineTo(this.leftInnerX, this.rightLowerY));

			// A negative sweep turns in the opposite direction from the earlier arcs; these use
			// the larger bevelDepth radius.
			path.addCommand(new ArcToCommand(
					this.bevelDepth, 
					this.bevelDepth, 
					10800000, -5400000));
			
			path.addCommand(new LineTo(this.width / 2.0, this.bottomInnerY));
			path.addCommand(new ArcToCommand(
					this.bevelDepth, 
					this.bevelDepth, 
					5400000, -5400000));
		
			path.addCommand(new LineTo(this.rightEdgeX, this.upperInnerY));
			path.addCommand(new ClosePath());
			comms.add(path);
		}
		{
			Path2 path = new Path2();
			path.setExtrusionOk(false);
			// Second path repeats the inner outline point for point with a Darken fill and no
			// stroke.
			path.setFill(FillMode.Darken);
			path.setStroke(false);

			path.addCommand(new MoveTo(this.rightInnerX, this.upperInnerY));
			path.addCommand(new LineTo(this.rightMidX, this.topInnerY));
			path.addCommand(new LineTo(this.width / 2.0, this.upperInnerY));
			path.addCommand(new LineTo(this.rightLowerX, this.upperInnerY));
			path.addCommand(new LineTo(this.rightLowerX, this.rightLowerY));
			
			path.addCommand(new ArcToCommand(
					this.bevelOffset,
					this.bevelOffset, 0, 5400000));

			path.addCommand(new LineTo(this.leftLowerX, this.leftLowerY));

			path.addCommand(new ArcToCommand(
					this.bevelOffset, 
					this.bevelOffset, 5400000, 5400000));

			path.addCommand(new LineTo(this.leftMidX, this.upperInnerY));
			path.addCommand(new LineTo(this.leftInnerX, this.upperInnerY));
			path.addCommand(new LineTo(this.leftInnerX, this.rightLowerY));

			path.addCommand(new ArcToCommand(
					this.bevelDepth, 
					this.bevelDepth, 
					10800000, -5400000));
			
			path.addCommand(new LineTo(this.width / 2.0, this.bottomInnerY));
			
			path.addCommand(new ArcToCommand(
					this.bevelDepth,
					this.bevelDepth, 
					5400000, -5400000));
			
			path.addCommand(new LineTo(this.rightEdgeX, this.upperInnerY));
			path.addCommand(new ClosePath());
			comms.add(path);
		}
		{
			Path2 path = new Path2();
			path.setExtrusionOk(false);
			// Third path draws only the stroke of a second outline that runs along rightEdgeX and
			// bottomInnerY through the large arcs and returns through the small arcs.
			path.setFill(FillMode.None);
			path.addCommand(new MoveTo(this.rightInnerX, this.upperInnerY));
			path.addCommand(new LineTo(this.rightEdgeX, this.upperInnerY));
			path.addCommand(new LineTo(this.rightEdgeX, this.rightLowerY));

			path.addCommand(new ArcToCommand(
					this.bevelDepth, 
					this.bevelDepth, 
					0, 
					5400000));

			path.addCommand(new LineTo(this.leftLowerX, this.bottomInnerY));
			path.addCommand(new ArcToCommand(this.bevelDepth, 
					this.bevelDepth, 5400000, 5400000));

			path.addCommand(new LineTo(this.leftInnerX, this.upperInnerY));
			path.addCommand(new LineTo(this.leftMidX, this.upperInnerY));
			path.addCommand(new LineTo(this.leftMidX, this.rightLowerY));

			path.addCommand(new ArcToCommand(
					this.bevelOffset,
					this.bevelOffset, 
					10800000, -5400000));

			path.addCommand(new LineTo(this.width / 2.0, this.leftLowerY));
			path.addCommand(new ArcToCommand(
					this.bevelOffset, 
					this.bevelOffset,
					5400000, -5400000));

			path.addCommand(new LineTo(this.rightLowerX, this.upperInnerY));
			path.addCommand(new LineTo(this.width / 2.0, this.upperInnerY));
			path.addCommand(new LineTo(this.rightMidX, this.topInnerY));
			path.addCommand(new ClosePath());
			comms.add(path);
		}
		{
			// Last path strokes the rectangle of the bounds with no fill; unlike the others it
			// does not disable extrusion.
			Path2 path = new Path2();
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
