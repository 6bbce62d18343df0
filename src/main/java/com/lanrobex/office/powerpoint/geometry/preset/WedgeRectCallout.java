/*
 * Draws one closed polygon: a rectangle along the top, with a stem dropping from its lower edge to
 * a wedge that ends at the bottom centre. onSizeChanged clamps the four adjustments against limits
 * derived from the size. It also caches the x and y breakpoints that getPath and getCommands read,
 * so it has to run after each resize. adjust1 to adjust3 scale by the shorter side, and adjust4 by
 * the height.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The wedge rect callout shape.
 * 
 * <p />
 * Adjustment value 1: Default 25000. Width of the stem. Specified as a ratio
 * of the shape's shorter side.
 * 
 * <p />
 * Adjustment value 2: Default 25000. Half width of the pointed tip. Specified
 * as a ratio of the shape's shorter side.
 * 
 * <p />
 * Adjustment value 3: Default 25000. Height of the pointed tip. Specified as a
 * ratio of the shape's shorter side.
 * 
 * <p />
 * Adjustment value 4: Default 64977. Height of the box. Specified as a ratio
 * of the shape's height.
 */
public class WedgeRectCallout extends Geometry {
	private double adjust1 = 25000.0;
	private double adjust2 = 25000.0;
	private double adjust3 = 25000.0;
	private double adjust4 = 64977.0;
	private double maxAdjust1;
	private double maxAdjust2;
	private double maxAdjust3;
	private double maxAdjust4;
	private double wedgeLeftX;
	private double wedgeRightX;
	private double stemLeftX;
	private double stemRightX;
	private double rectBottomY;
	private double bodyBottomY;
	private double midBottomY;
	
	public WedgeRectCallout() {
	}
	
	/**
	 * Values are stored unclamped; onSizeChanged clamps working copies each time.
	 */
	public WedgeRectCallout(double adjust1, double adjust2, double adjust3, double adjust4) {
		this();
		this.adjust1 = adjust1;
		this.adjust2 = adjust2;
		this.adjust3 = adjust3;
		this.adjust4 = adjust4;
	}
	
	/**
	 * Reads only adj1 to adj4. Absent keys keep defaults, a non-Double value throws
	 * ClassCastException, and a null map throws NullPointerException.
	 */
	public WedgeRectCallout(Map adjustments) {
		this();
		Double adj1 = (Double) adjustments.get("adj1");
		if (adj1 != null) {
			this.adjust1 = adj1.doubleValue();
		}
		Double adj2 = (Double) adjustments.get("adj2");
		if (adj2 != null) {
			this.adjust2 = adj2.doubleValue();
		}
		Double adj3 = (Double) adjustments.get("adj3");
		if (adj3 != null) {
			this.adjust3 = adj3.doubleValue();
		}
		Double adj4 = (Double) adjustments.get("adj4");
		if (adj4 != null) {
			this.adjust4 = adj4.doubleValue();
		}
	}
	
	@Override
	public final void onSizeChanged() {
		double l = 0.0;
		double b = height;

		// The limits keep the shape inside its bounds. maxAdjust2 keeps dxPos at most width/2, and
		// maxAdjust1 = 2·a2 keeps the stem half-width no wider than dxPos. maxAdjust3 keeps yPos
		// at most height. maxAdjust4 keeps rectBottomY at or above bodyBottomY and cannot go
		// negative once a3 is clamped. A zero width or height gives NaN or infinite limits rather
		// than an exception.
		maxAdjust2 = 50000.0 * width / Math.min(width, height);
		double a2 = adjust2 < 0.0 ? 0.0 : adjust2 > maxAdjust2 ? maxAdjust2 : adjust2;
		
		maxAdjust1 = 2.0 * a2 / 1.0;
		double a1 = adjust1 < 0.0 ? 0.0 : adjust1 > maxAdjust1 ? maxAdjust1 : adjust1;
		
		maxAdjust3 = 100000.0 * height / Math.min(width, height);
		double a3 = adjust3 < 0.0 ? 0.0 : adjust3 > maxAdjust3 ? maxAdjust3 : adjust3;
		
		maxAdjust4 = 100000.0 - Math.min(width, height) * a3 / height;
		double a4 = adjust4 < 0.0 ? 0.0 : adjust4 > maxAdjust4 ? maxAdjust4 : adjust4;

		// Example at 400×200 with defaults: the shorter side is 200 and the limits are 100000,
		// 50000, 100000 and 75000. dxPos and yPos are 50 and stemWd2 is 25, so the x breakpoints
		// are 150, 175, 225 and 250, bodyBottomY is 150 and rectBottomY is 129.954.
		double dxPos = a2 * Math.min(width, height) / 100000.0;
		double yPos = a3 * Math.min(width, height) / 100000.0;
		double stemWd2 = a1 * Math.min(width, height) / 200000.0;
		
		wedgeLeftX = l + width / 2.0 - dxPos;
		stemLeftX = l + width / 2.0 - stemWd2;
		stemRightX = stemWd2 + width / 2.0 - l;
		wedgeRightX = dxPos + width / 2.0 - l;
		bodyBottomY = b - yPos;
		rectBottomY = height * a4 / 100000.0;
		midBottomY = 1.0 * rectBottomY / 2.0;
	}

	@Override
	public final Rect2 getPath() {
		// Covers only the rectangle above the stem; the example truncates to 0, 0, 400, 129.
		return new Rect2((int) 0, (int) 0, (int) width, (int) rectBottomY);
	}
	
	@Override
	public final List getCommands() {
		List commands = new ArrayList<>();

		Path2 geo7 = new Path2();
		// Goes along the top and down the right side, in along rectBottomY to the stem, and down
		// to bodyBottomY. It then goes out to the wedge's right corner, to the tip at (width/2,
		// height), and back up the left side symmetrically.
		geo7.addCommand(new MoveTo(0, 0));
		geo7.addCommand(new LineTo(width, 0));
		geo7.addCommand(new LineTo(width, rectBottomY));
		geo7.addCommand(new LineTo(stemRightX, rectBottomY));
		geo7.addCommand(new LineTo(stemRightX, bodyBottomY));
		geo7.addCommand(new LineTo(wedgeRightX, bodyBottomY));
		geo7.addCommand(new LineTo(width / 2.0, height));
		geo7.addCommand(new LineTo(wedgeLeftX, bodyBottomY));
		geo7.addCommand(new LineTo(stemLeftX, bodyBottomY));
		geo7.addCommand(new LineTo(stemLeftX, rectBottomY));
		geo7.addCommand(new LineTo(0, rectBottomY));
		geo7.addCommand(new ClosePath());
		commands.add(geo7);

		return commands;
	}
	
}
