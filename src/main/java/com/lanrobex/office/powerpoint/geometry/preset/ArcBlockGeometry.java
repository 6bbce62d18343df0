/*
 * Builds a curved band between two concentric ellipses that ends in a pointed tip, sized from the
 * inherited width and height and five adjustment values. onSizeChanged clamps the adjustments,
 * works out the band radii, the tip and the points where the tip's base line meets the outer and
 * inner ellipses, and stores every result in fields. getPath and getCommands only read those
 * fields, so onSizeChanged must run after any change to size or adjustments and before either is
 * called. Angles are in 60000ths of a degree, so 21600000 is a full turn.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArcBlockGeometry extends Geometry {

	/**
	 * Defaults used when a constructor leaves an adjustment unset; corner and thickness are in
	 * 100000ths of the shorter side, and the three angle adjustments are in 60000ths of a degree.
	 */
	private double cornerRadiusAdj = 12500;
	private double sweepAdj = 1142319;
	private double angleAdj = 20457681;
	private double endAngleAdj = 10800000;
	private double thicknessAdj = 12500;
	private double maxSweep;
	private double maxCornerAdj;
	private double rectLeft;
	private double rectTop;
	private double rectRight;
	private double rectBottom;
	private double endAngle;
	private double sweepAngle;
	private double tangentX;
	private double tangentY;
	private double tangentAngle;
	private double tangentSweep;
	private double secondX;
	private double secondY;
	private double pathStartX;
	private double pathStartY;
	private double arcPointX;
	private double arcPointY;
	private double leftCornerX;
	private double leftCornerY;
	private double outerStartX;
	private double outerStartY;
	private double pathMidX;
	private double pathMidY;
	private double innerX2;
	private double innerY2;
	private double radiusX;
	private double radiusY;
	private double innerRadiusX;
	private double innerRadiusY;
	private double angleOffsetA;
	private double angleOffsetB;
	private double sweepEndAngle;
	private double swingAngle;

	public ArcBlockGeometry(double cornerRadiusAdj, double sweepAdj,
			double angleAdj, double endAngleAdj, double thicknessAdj) {
		this();
		this.cornerRadiusAdj = cornerRadiusAdj;
		this.sweepAdj = sweepAdj;
		this.angleAdj = angleAdj;
		this.endAngleAdj = endAngleAdj;
		this.thicknessAdj = thicknessAdj;
	}

	/**
	 * Keys adj1 to adj5 map to the five adjustments in field order; a missing key keeps the
	 * default, and a value that is not a Double fails the cast with ClassCastException.
	 */
	public ArcBlockGeometry(Map adjMap) {
		this();
		Double tempVar = (Double) adjMap.get("adj1");
		if (tempVar != null) {
			cornerRadiusAdj = tempVar;
		}
		Double tempVar2 = (Double) adjMap.get("adj2");
		if (tempVar2 != null) {
			sweepAdj = tempVar2;
		}
		Double tempVar3 = (Double) adjMap.get("adj3");
		if (tempVar3 != null) {
			angleAdj = tempVar3;
		}
		Double tempVar4 = (Double) adjMap.get("adj4");
		if (tempVar4 != null) {
			endAngleAdj = tempVar4;
		}
		Double tempVar5 = (Double) adjMap.get("adj5");
		if (tempVar5 != null) {
			thicknessAdj = tempVar5;
		}
	}

	public ArcBlockGeometry() {
		super();
	}

	@Override
	public final void onSizeChanged() {

		final double tmAdj2 = (thicknessAdj < 0.0 ? 0.0 : (thicknessAdj > 25000.0 ? 25000.0
				: thicknessAdj)) ;

		// The corner adjustment may be at most twice the clamped thickness, so the default
		// thickness of 12500 allows a corner of up to 25000.
		maxCornerAdj = 2 * tmAdj2 / 1.0;
		final double crAdj2 = (cornerRadiusAdj < 0.0 ? 0.0 : ((cornerRadiusAdj > maxCornerAdj) ? maxCornerAdj
				: cornerRadiusAdj)) ;
		final double stAdg2 = angleAdj < 1.0 ? 1.0 : (angleAdj > 21599999.0 ? 21599999.0
				: angleAdj);
		
		endAngle = (endAngleAdj < 0.0) ? 0.0 : ((endAngleAdj > 21599999.0) ? 21599999.0
				: endAngleAdj);

		// Both sizes scale from the shorter side: for width 200 and height 100 with both
		// adjustments at 12500, cr and tmAdj are each 12.5, radiusX is 100 + 6.25 - 12.5 = 93.75
		// and radiusY is 43.75.
		double cr = ((crAdj2 * Math.min(width, height)) / 100000.0) ;
		double tmAdj = ((tmAdj2 * Math.min(width, height)) / 100000.0) ;

		// r
		radiusX = width / 2.0 + (cr * 1.0 / 2.0) - tmAdj;
		radiusY = height / 2.0 + (cr * 1.0 / 2.0) - tmAdj;

		// iR
		innerRadiusX = radiusX - cr;
		// The band is cr thick, so with the numbers above the inner radii are 81.25 and 31.25 and
		// the middle-ellipse radii are 87.5 and 37.5.
		innerRadiusY = radiusY - cr;

		// radii of the ellipse through the middle of the band
		double innerOffsetX = innerRadiusX + (cr * 1.0 / 2.0) - 0.0;
		double innerOffsetY = (cr * 1.0 / 2.0) + innerRadiusY - 0.0;

		double minRi = Math.min(innerRadiusX, innerRadiusY);
		double eiX;
		double eiY;
		{
			double ans2X = Math.sin(Math.toRadians(stAdg2 / 60000.0)) * innerOffsetX;
			double ans2Y = Math.cos(Math.toRadians(stAdg2 / 60000.0)) * innerOffsetY;
			// Passing sin times one radius and cos times the other to atan2 gives the parametric
			// angle whose ellipse point lies on the ray from the centre at the requested angle;
			// the same trick places every point on an ellipse below.
			double ans2 = Math.atan2(ans2X, ans2Y);

			double ei1X = Math.cos(ans2) * innerOffsetX;
			double ei1Y = Math.sin(ans2) * innerOffsetY;

			eiX = width / 2.0 + ei1X - 0.0;
			eiY = height / 2.0 + ei1Y - 0.0;

			double pd1 = ei1X * ei1X / 1.0;
			double ySq = ei1Y * ei1Y / 1.0;
			double pd2 = minRi * minRi / 1.0;
			double pd3 = 0.0 + pd1 - pd2;

			// Uses the middle-ellipse point at the start angle and the smaller inner radius to
			// derive an angle that becomes the upper bound on the sweep.
			double approxB = Math.sqrt(1.0 - (ySq - pd2) * pd3 / pd1 / ySq);

			double minAdj = Math.toDegrees(Math.atan2((approxB + 1.0) / (pd3 / ei1X / ei1Y), 1.0)) * 60000.0;

			// check if the result angle is within the first rotation
			minAdj = (minAdj > 0.0 ? minAdj : (21600000.0 + minAdj));

			// After the two wraps the value lies in (0, 21600000]; the fold then maps anything
			// above half a turn to its negative, so abs keeps maxSweep within 0 to 10800000, and
			// 15000000 becomes -6600000 and then 6600000.
			minAdj = 0.0 + minAdj - stAdg2;

			// check if the result angle is within the second rotation
			minAdj = (minAdj > 0 ? minAdj : (21600000.0 + minAdj - 0.0));

			// fold into the range around zero and keep the magnitude
			minAdj = (0.0 + minAdj - (10800000.0) > 0 ? 0.0 + minAdj
					- 21600000.0 : minAdj);

			minAdj = Math.abs(minAdj);
			maxSweep = minAdj;
		}

		// The sweep is clamped after maxSweep exists, so this step depends on the block above.
		double sweepAdg2 = (sweepAdj < 0.0 ? 0.0 : (sweepAdj > maxSweep ? maxSweep
				: sweepAdj));

		// swingAngle is the start angle plus the clamped sweep, and the tip secondX, secondY is
		// placed on the middle ellipse at that angle.
		swingAngle = sweepAdg2 + stAdg2 - 0.0;

		{
			double sinX = Math.sin(Math.toRadians(swingAngle / 60000.0)) * innerOffsetX;
			double cosY = Math.cos(Math.toRadians(swingAngle / 60000.0)) * innerOffsetY;

			double iRX = Math.cos(Math.atan2(sinX, cosY)) * innerOffsetX;
			double iRY = Math.sin(Math.atan2(sinX, cosY)) * innerOffsetY;

			secondX = width / 2.0 + iRX - 0.0;
			secondY = iRY + height / 2.0 - 0.0;
		}

		{
			double sinX = Math.sin(Math.toRadians(endAngle / 60000.0));
			double cosY = Math.cos(Math.toRadians(endAngle / 60000.0));
			double ans2 = Math.atan2(radiusX * sinX, radiusY * cosY);
			// Start of the drawn outline, on the outer ellipse at endAngle.
			pathStartX = width / 2.0 + (radiusX * Math.cos(ans2)) - 0.0;
			pathStartY = height / 2.0 + (radiusY * Math.sin(ans2)) - 0.0;
		}

		// ends of the arrowhead base, centred on the band's middle ellipse
		double centerX = eiX + Math.cos(Math.toRadians(swingAngle / 60000.0))
				* tmAdj;
		double centerY = eiY + Math.sin(Math.toRadians(swingAngle / 60000.0))
				* tmAdj;

		// leftCornerX, leftCornerY and centerX, centerY sit tmAdj on either side of the
		// middle-ellipse start point along the direction of swingAngle, and the segment between
		// them is intersected with both ellipses.
		leftCornerX = eiX - Math.cos(Math.toRadians(swingAngle / 60000.0)) * tmAdj;
		leftCornerY = eiY - Math.sin(Math.toRadians(swingAngle / 60000.0)) * tmAdj;

		double relStartX = leftCornerX + 0.0 - width / 2.0;
		double relStartY = leftCornerY + 0.0 - height / 2.0;
		double relEndX = 0.0 + centerX - width / 2.0;
		double relEndY = 0.0 + centerY - height / 2.0;

		double signDt;
		double tkX2;
		double tkY2;
		{
			// intersection of the arrowhead base line with the outer ellipse
			double minR = Math.min(radiusX, radiusY);
			// Scaling each coordinate by minR over its radius turns the outer ellipse into a
			// circle of radius minR, so the standard line and circle intersection formula applies;
			// results are scaled back further down.
			double arg = relStartX * minR / radiusX;
			double b = relStartY * minR / radiusY;

			double arg2 = relEndX * minR / radiusX;
			double b2 = relEndY * minR / radiusY;

			double dt = arg2 + 0.0 - arg;
			double dt2 = b2 + 0.0 - b;

			double dr = Math.sqrt((dt * dt) + (dt2 * dt2) + 0.0);
			double D2 = arg * b2 - arg2 * b;
			double D3 = (dr * dr);
			// A negative discriminant means the line misses the circle; clamping it to zero makes
			// both roots the same single point instead of NaN.
			double delt = Math.max((minR * minR * D3 - D2 * D2), 0.0);
			delt = Math.sqrt(delt);
			
			// signDt is -1 when dt2 is negative and 1 otherwise, so a zero dt2 counts as positive.
			signDt = (-1.0 * dt2 / 1.0 > 0.0) ? -1.0 : 1.0;
			double sgnTerm = signDt * dt / 1.0 * delt / 1.0;
			double cDt2 = D2 * dt2 / 1.0;
			double ni1x = (cDt2 + sgnTerm) / D3;
			double ni2x = (cDt2 + 0.0 - sgnTerm) * 1.0 / D3;

			double absTerm = Math.abs(dt2) * delt / 1.0;
			double cDt = D2 * dt / -1.0;
			double ni1y = (cDt + absTerm) / D3;
			double ni2y = (cDt - absTerm) / D3;

			// keep the intersection nearer to the line's end point
			double x1 = arg2 - ni1x;
			double y1 = b2 - ni1y;

			double x2 = arg2 - ni2x;
			double y2 = b2 - ni2y;

			double nr1 = Math.sqrt(x1 * x1 + y1 * y1 + 0.0);
			double nr2 = Math.sqrt(x2 * x2 + y2 * y2 + 0.0) + 0.0;
			
			// When both roots are equally near, the second root is kept.
			double tkX = (!(nr2 - nr1 > 0.0) ? ni2x : ni1x);
			double tkY = (!(nr2 - nr1 > 0.0) ? ni2y : ni1y);
				
			tkX2 = (radiusX * tkX / minR);
			tkY2 = (tkY * radiusY / minR);
				
			arcPointX = width / 2.0 + tkX2 - 0.0;
			arcPointY = height / 2.0 + tkY2 - 0.0;
		}

		{
			// intersection of the same line with the inner ellipse
			double arg = relStartX * minRi / innerRadiusX;
			double b = relStartY * minRi / innerRadiusY;

			double arg2 = relEndX * minRi / innerRadiusX;
			double b2 = relEndY * minRi / innerRadiusY;
			
			double dt = arg2 + 0.0 - arg;
			double dt2 = b2 + 0.0 - b;

			double dr = Math.sqrt(dt * dt + dt2 * dt2 + 0.0);
			double D2 = arg * b2 - arg2 * b;
			double D3 = dr * dr;
			double delt = Math.sqrt(Math.max((minRi * minRi * D3 - D2 * D2),
					0.0));
		
			// signDt is reused from the outer block; both dt2 values are the same segment's y
			// difference scaled by a positive ratio of radii, so the sign matches for positive
			// radii.
			double sgnTerm = signDt * dt * delt;
			double cDt2 = D2 * dt2;
			double nix1 = (cDt2 + sgnTerm) / D3;
			double nix2 = (cDt2 - sgnTerm) / D3;

			double absTerm = Math.abs(dt2) * delt;
			double cDt = D2 * dt / -1.0;
			double niy1 = (cDt + absTerm) / D3;
			double niy2 = (cDt - absTerm) * 1.0 / D3;

			// Unlike the outer block, distances here are measured from the line's start point, so
			// the inner hit nearer leftCorner is kept.
			double x1 = arg - nix1;
			double y1 = b - niy1;
			double nr1 = Math.sqrt(x1 * x1 + y1 * y1);

			double x2 = arg - nix2;
			double y2 = b - niy2;
			double nr2 = Math.sqrt(x2 * x2 + y2 * y2) + 0.0;
			
			double tkX = (!(nr2 - nr1 > 0.0) ? nix2 : nix1);
			double tkY = (!(nr2 - nr1 > 0.0) ? niy2 : niy1);
				
			double innerTkX2 = (innerRadiusX * tkX / minRi);
			double innerTkY2 = (tkY * innerRadiusY / minRi);
				
			tangentX = width / 2.0 + innerTkX2 - 0.0;
			tangentY = height / 2.0 + innerTkY2 - 0.0;

			tangentAngle = Math.toDegrees(Math.atan2(innerTkY2, innerTkX2)) * 60000.0;
			tangentAngle = (tangentAngle > 0 ? tangentAngle
					: (21600000.0 + tangentAngle - 0.0));

			tangentSweep = endAngle + 0.0 - tangentAngle;
			// A positive difference drops by a full turn, so the inner arc always runs in the
			// negative direction toward endAngle: tangentAngle 3000000 with endAngle 10800000
			// gives 7800000 and then -13800000.
			tangentSweep = (tangentSweep > 0 ? (tangentSweep - 21600000.0)
					: tangentSweep);
		}

		// fall back to the base ends when the arrowhead is narrower than the band
		double ddt = arcPointX - tangentX;
		double ddt2 = arcPointY - tangentY;
		// ddr is half the gap between the two ellipse hits minus tmAdj; with hits 30 apart and
		// tmAdj 12.5 it is 2.5, so the tip's base ends move out to the ellipse hits.
		double ddr = Math.sqrt(ddt * ddt + ddt2 * ddt2) / 2.0 - tmAdj;

		pathMidX = (ddr > 0.0 ? arcPointX : centerX);
		pathMidY = (ddr > 0.0 ? arcPointY : centerY);
		innerX2 = (ddr > 0.0 ? tangentX : leftCornerX);
		innerY2 = (ddr > 0.0 ? tangentY : leftCornerY);

		{
			double sweep = (60000.0 * Math.toDegrees(Math.atan2(tkY2, tkX2)));
			// The outer hit's angle from the centre is wrapped to be positive, and its offset from
			// endAngle is wrapped into (0, 21600000]: a hit at 2000000 with endAngle 10800000
			// gives -8800000 and then a sweep of 12800000.
			sweep = (sweep > 0) ? sweep : (21600000.0 + sweep);
			sweep = sweep + 0.0 - endAngle;
			sweep = (sweep > 0) ? sweep : (21600000.0 + sweep - 0.0);
			sweepAngle = sweep;
		}

		{
			double sinX = Math.sin(Math.toRadians(endAngle / 60000.0)) * innerOffsetX;
			double cosY = Math.cos(Math.toRadians(endAngle / 60000.0)) * innerOffsetY;
			
			double iRX = Math.cos(Math.atan2(sinX,cosY)) * innerOffsetX;
			double iRY = Math.sin(Math.atan2(sinX,cosY)) * innerOffsetY;
			
			outerStartX = width / 2.0 + iRX - 0.0;
			outerStartY = iRY + height / 2.0 - 0.0;

			angleOffsetA = endAngle + 0.0 - 5400000.0;
			angleOffsetB = swingAngle + 5400000.0 - 0.0;
			sweepEndAngle = swingAngle + 10800000.0 - 0.0;

		}

		
		{
			// The points at 45 degrees on the outer ellipse bound the rectangle inscribed in it;
			// with radii 93.75 and 43.75 in a 200 by 100 shape the offsets are about 66.29 and
			// 30.94, giving left 33.71 and right 166.29.
			double sinX = radiusX * Math.cos(Math.toRadians(45.0));
			double cosY = radiusY * Math.sin(Math.toRadians(45.0));
			
			rectLeft = width / 2.0 - sinX;
			rectRight = width / 2.0 + sinX;
			rectTop = height / 2.0 + 0.0 - cosY;
			rectBottom = height / 2.0 + cosY - 0.0;
		}
		
	}

	@Override
	public final Rect2 getPath() {
		// The int casts drop each fraction toward zero.
		return new Rect2((int) rectLeft, (int) rectTop, (int) rectRight,
				(int) rectBottom);
	}

	@Override
	public final List getCommands() {
		List ret = new ArrayList();
		{
			Path2 path2 = new Path2();

			// The outline runs along the outer arc, out to one base end, to the tip, back to the
			// other base end, down to the inner ellipse hit, and along the inner arc before
			// closing.
			path2.addCommand(new MoveTo(pathStartX, pathStartY));
			path2.addCommand(new ArcToCommand(radiusX, radiusY, endAngle, sweepAngle));
			path2.addCommand(new LineTo(pathMidX, pathMidY));
			path2.addCommand(new LineTo(secondX, secondY));
			path2.addCommand(new LineTo(innerX2, innerY2));
			path2.addCommand(new LineTo(tangentX, tangentY));
			path2.addCommand(new ArcToCommand(innerRadiusX, innerRadiusY, tangentAngle, tangentSweep));
			path2.addCommand(new ClosePath());

			ret.add(path2);

		}
		return ret;

	}

}
