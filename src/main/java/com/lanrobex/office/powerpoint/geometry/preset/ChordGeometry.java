/*
 * Draws an ellipse filling the shape's width and height, cut by a straight chord between two
 * adjusted angles. onSizeChanged clamps both angles, derives the sweep between them and the two
 * points where they meet the ellipse, then stores the rectangle inscribed in the ellipse;
 * getCommands and getPath read those fields, so it must run first. Angles are in 60000ths of a
 * degree.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChordGeometry extends Geometry {
	private double startAdj = 2700000;
	private double endAdj = 16200000;

	private double startAngle;
	private double endAngle;
	private double sweepAngle;
	private double startX;
	private double startY;
	private double endX;
	private double endY;
	private double midX;
	private double midY;
	private double midAngle;

	private double textLeft;
	private double textTop;
	private double textRight;
	private double textBottom;

	public ChordGeometry(double startAdj, double endAdj) {
		this();
		this.startAdj = startAdj;
		this.endAdj = endAdj;
	}
	
	/**
	 * Keys adj1 and adj2 set the start and end angles; missing keys keep the defaults of 45 and
	 * 270 degrees, and a value that is not a Double fails the cast.
	 */
	public ChordGeometry(Map adjMap) {
		this();
		Double tempVar = (Double) adjMap.get("adj1");
		if (tempVar != null) {
			startAdj = tempVar;
		}
		Double tempVar2 = (Double) adjMap.get("adj2");
		if (tempVar2 != null) {
			endAdj = tempVar2;
		}
	}

	public ChordGeometry() {
		super();
	}

	@Override
	public final void onSizeChanged() {
		startAngle = (startAdj < 0.0) ? 0.0 : ((startAdj > 21599999.0) ? 21599999.0
				: startAdj);
		endAngle = (endAdj < 0.0) ? 0.0 : ((endAdj > 21599999.0) ? 21599999.0
				: endAdj);
		sweepAngle = endAngle + 0.0 - startAngle;
		// The sweep always ends up positive: defaults 2700000 and 16200000 give 13500000, while
		// start 16200000 and end 2700000 give -13500000 and then 8100000.
		sweepAngle = (sweepAngle > 0.0) ? sweepAngle : (21600000.0
				+ sweepAngle - 0.0);

		{
			double xRadius = width / 2.0;
			double yRadius = height / 2.0;
			double sinAngle = Math.sin(Math.toRadians(startAngle / 60000.0));
			double cosAngle = Math.cos(Math.toRadians(startAngle / 60000.0));
			// atan2 of the radius-weighted sine and cosine places the point on the ray at
			// startAngle; for a 200 by 200 shape at 45 degrees x0 and y0 are both about 70.71, so
			// the start point is 170.71, 170.71.
			double x0 = xRadius * Math.cos(Math.atan2(xRadius * sinAngle,
					yRadius * cosAngle));
			double y0 = yRadius * Math.sin(Math.atan2(xRadius * sinAngle,
					yRadius * cosAngle));

			startX = x0 + width / 2.0 - 0.0;
			startY = y0 + height / 2.0 - 0.0;
		}

		{
			double xRadius = width / 2.0;
			double yRadius = height / 2.0;
			double sinAngle = Math.sin(Math.toRadians(endAngle / 60000.0));
			double cosAngle = Math.cos(Math.toRadians(endAngle / 60000.0));
			double x1 = xRadius * Math.cos(Math.atan2(xRadius * sinAngle,
					yRadius * cosAngle));
			double y1 = yRadius * Math.sin(Math.atan2(xRadius * sinAngle,
					yRadius * cosAngle));

			endX = width / 2.0 + x1 - 0.0;
			endY = height / 2.0 + y1 - 0.0;
		}

		midX = (startX + endX) / 2.0;
		midY = (startY + endY) / 2.0;
		// With the default angles this gives 6750000 + 2700000 - 10800000 = -1350000.
		midAngle = (sweepAngle * 1.0 / 2.0) + startAngle - 10800000.0;

		{
			double sinA = width / 2.0 * Math.cos(Math.toRadians(45.0));
			double cosA = height / 2.0 * Math.sin(Math.toRadians(45.0));

			textLeft = width / 2.0 + 0.0 - sinA;
			textRight = width / 2.0 + sinA - 0.0;

			textTop = height / 2.0 + 0.0 - cosA;
			textBottom = height / 2.0 + cosA - 0.0;
		}

	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) textLeft, (int) textTop, (int) textRight,
				(int) textBottom);
	}

	@Override
	public final List getCommands() {
		List ret = new ArrayList();
		{
			Path2 path2 = new Path2();

			path2.addCommand(new MoveTo(startX, startY));
			// The arc runs from the start point by the positive sweep to the end point, and
			// ClosePath draws the straight chord back to the start.
			path2.addCommand(new ArcToCommand(width / 2.0, height / 2.0,
					startAngle, sweepAngle));
			path2.addCommand(new ClosePath());

			ret.add(path2);

		}
		return ret;
	}

}
