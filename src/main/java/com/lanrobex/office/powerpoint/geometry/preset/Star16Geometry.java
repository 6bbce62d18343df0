/*
 * Builds a sixteen-point star as one closed path of 32 vertices within the shape's width and
 * height. One adjustment sets how deep the inner vertices reach. onSizeChanged derives all
 * coordinates from that adjustment and the inherited width and height, and stores them in fields.
 * getPath and getCommands only read those fields, so onSizeChanged must run after sizing and
 * before either reader; until then every coordinate is 0.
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

public class Star16Geometry extends Geometry {
	/**
	 * Inner-vertex depth on a 0 to 50000 scale, clamped only in onSizeChanged, never in the
	 * constructors.
	 */
	private double adjustment = 37500;

	public Star16Geometry() {
	}

	public Star16Geometry(double adj) {
		this();
		adjustment = adj;
	}

	/**
	 * A missing "adj" key keeps the default, and a value that is not a Double throws
	 * ClassCastException.
	 */
	public Star16Geometry(Map gdVariable) {
		this();
		Double adj = (Double) gdVariable.get("adj");
		if (adj != null) {
			adjustment = adj;
		}
	}

	private double innerRightY2;
	private double innerRightX5;
	private double innerRightX4;
	private double innerRightX3;
	private double innerBottomY5;
	private double innerLeftX1;
	private double innerLeftX2;
	private double innerRightX6;
	private double innerRightX7;
	private double innerRightX2;
	private double innerBottomY4;
	private double innerRightX1;
	private double innerRightY1;
	private double innerTopY1;
	private double innerTopY2;
	private double innerTopY3;
	private double innerRightY4;
	private double innerBottomY;
	private double innerLeftY1;
	private double outerRightY2;
	private double outerLeftY2;
	private double outerLeftY1;
	private double outerLeftX1;
	private double outerRightX1;
	private double outerRightX2;
	private double outerRightX3;
	private double outerRightY3;
	private double outerLeftX2;
	private double outerLeftX3;
	private double outerLeftY3;
	private double outerLeftX4;
	private double outerRightY4;
	private double outerLeftY4;

	@Override
	public final void onSizeChanged() {
		double adj1 = adjustment;

		if (adj1 < 0) {
			adj1 = 0;
		} else if (adj1 > 50000) {
			adj1 = 50000;
		}

		// The tips lie on the ellipse through the edge midpoints. These three fractions give the
		// offsets of the twelve tips that are off the axes. For width 200 and height 100, they
		// yield x offsets 92.388, 70.711 and 38.268 and y offsets 46.194, 35.355 and 19.134.
		double xXDistance1 = (double) width / 2 * 92388 / 100000;
		double xXDistance2 = (double) width / 2 * 70711 / 100000;
		double xXDistance3 = (double) width / 2 * 38268 / 100000;
		double yYDistance1 = (double) height / 2 * 92388 / 100000;
		double yYDistance2 = (double) height / 2 * 70711 / 100000;
		double yYDistance3 = (double) height / 2 * 38268 / 100000;

		// Example tip x values are 7.61, 29.29, 61.73, 138.27, 170.71 and 192.39, and tip y values
		// are 3.81, 14.64, 30.87, 69.13, 85.36 and 96.19. getCommands uses innerRightX3 and the
		// innerLeftY1, innerRightY and innerTopY fields set here as tip coordinates.
		outerLeftX1 = (double) (0 + width / 2.0 - xXDistance1);
		outerLeftX2 = (double) (0 + width / 2.0 - xXDistance2);
		outerLeftX3 = (double) (0 + width / 2.0 - xXDistance3);
		innerRightX3 = (double) (0 - 0 + xXDistance3 + width / 2.0);
		outerRightX2 = (double) (0 - 0 + xXDistance2 + width / 2.0);
		outerRightX1 = (double) (0 - 0 + xXDistance1 + width / 2.0);
		innerLeftY1 = (double) (0 + height / 2.0 - yYDistance1);
		innerRightY1 = (double) (0 + height / 2.0 - yYDistance2);
		innerRightY2 = (double) (0 + height / 2.0 - yYDistance3);
		innerTopY3 = (double) (0 - 0 + yYDistance3 + height / 2.0);
		innerTopY2 = (double) (0 - 0 + yYDistance2 + height / 2.0);
		innerTopY1 = (double) (0 - 0 + yYDistance1 + height / 2.0);

		// The default 37500 gives knifeLong = 100 * 37500 / 50000 = 75 and knifeWidth = 37.5. At
		// 0, every inner vertex falls on the center; at 50000, the inner vertices reach the tips'
		// ellipse.
		double knifeLong = (double) width / 2 * adj1 / 50000;
		double knifeWidth = (double) height / 2 * adj1 / 50000;

		// Inner vertices sit halfway, in angle, between neighbouring tips. The largest x fraction
		// is paired with the smallest y fraction, so (outerLeftX4, outerLeftY3) is about (26.44,
		// 42.68) in the example.
		double xSinDistance1 = (double) knifeLong * 98079 / 100000;
		double xSinDistance2 = (double) knifeLong * 83147 / 100000;
		double xSinDistance3 = (double) knifeLong * 55557 / 100000;
		double xSinDistance4 = (double) knifeLong * 19509 / 100000;
		double ySinDistance1 = (double) knifeWidth * 98079 / 100000;
		double ySinDistance2 = (double) knifeWidth * 83147 / 100000;
		double ySinDistance3 = (double) knifeWidth * 55557 / 100000;
		double ySinDistance4 = (double) knifeWidth * 19509 / 100000;

		outerLeftX4 = (double) (0 + width / 2.0 - xSinDistance1);
		innerLeftX1 = (double) (0 + width / 2.0 - xSinDistance2);
		innerRightX5 = (double) (0 + width / 2.0 - xSinDistance3);
		innerLeftX2 = (double) (0 + width / 2.0 - xSinDistance4);
		innerRightX4 = (double) (0 - 0 + xSinDistance4 + width / 2.0);
		innerRightX1 = (double) (0 - 0 + xSinDistance3 + width / 2.0);
		innerRightX6 = (double) (0 - 0 + xSinDistance2 + width / 2.0);
		innerRightX7 = (double) (0 - 0 + xSinDistance1 + width / 2.0);
		outerLeftY4 = (double) (0 + height / 2.0 - ySinDistance1);
		outerLeftY1 = (double) (0 + height / 2.0 - ySinDistance2);
		outerLeftY2 = (double) (0 + height / 2.0 - ySinDistance3);
		outerLeftY3 = (double) (0 + height / 2.0 - ySinDistance4);
		outerRightY3 = (double) (0 - 0 + ySinDistance4 + height / 2.0);
		outerRightY4 = (double) (0 - 0 + ySinDistance3 + height / 2.0);
		innerBottomY4 = (double) (0 - 0 + ySinDistance2 + height / 2.0);
		innerBottomY5 = (double) (0 - 0 + ySinDistance1 + height / 2.0);

		// 45度时的值
		double overPointX = (double) knifeLong * Math.cos(Math.toRadians(45));
		double overPointY = (double) knifeWidth * Math.sin(Math.toRadians(45));

		// These four values are read only by getPath. In the example they are about 46.97, 23.48,
		// 153.03 and 76.52.
		outerRightX3 = (double) (0 + width / 2.0 - overPointX);
		outerRightY2 = (double) (0 + height / 2.0 - overPointY);

		innerRightX2 = (double) (0 - 0 + overPointX + width / 2.0);
		innerRightY4 = (double) (0 - 0 + overPointY + height / 2.0);

		// Not read by getPath or getCommands.
		innerBottomY = (double) (0 + height / 2.0 - knifeWidth);
	}

	@Override
	public final Rect2 getPath() {
		// The int casts truncate, so the example rectangle is 46, 23, 153, 76.
		return new Rect2((int) outerRightX3, (int) outerRightY2, (int) innerRightX2, (int) innerRightY4);
	}

	@Override
	public final List getCommands() {
		List commands = new ArrayList();

		Path2 path = new Path2();

		// From the left tip, the path alternates inner vertex and tip up to (width/2, 0), down the
		// right past (width, height/2), and through (width/2, height) back to the left side. Each
		// point's role comes from its place in this sequence, not from its field name.
		path.addCommand(new MoveTo((double) 0, (double) height / 2));

		path.addCommand(new LineTo((double) outerLeftX4, (double) outerLeftY3));
		path.addCommand(new LineTo((double) outerLeftX1, (double) innerRightY2));
		path.addCommand(new LineTo((double) innerLeftX1, (double) outerLeftY2));

		path.addCommand(new LineTo((double) outerLeftX2, (double) innerRightY1));
		path.addCommand(new LineTo((double) innerRightX5, (double) outerLeftY1));
		path.addCommand(new LineTo((double) outerLeftX3, (double) innerLeftY1));
		path.addCommand(new LineTo((double) innerLeftX2, (double) outerLeftY4));
		path.addCommand(new LineTo((double) width / 2, (double) 0));
		path.addCommand(new LineTo((double) innerRightX4, (double) outerLeftY4));
		path.addCommand(new LineTo((double) innerRightX3, (double) innerLeftY1));
		path.addCommand(new LineTo((double) innerRightX1, (double) outerLeftY1));
		path.addCommand(new LineTo((double) outerRightX2, (double) innerRightY1));
		path.addCommand(new LineTo((double) innerRightX6, (double) outerLeftY2));
		path.addCommand(new LineTo((double) outerRightX1, (double) innerRightY2));
		path.addCommand(new LineTo((double) innerRightX7, (double) outerLeftY3));
		path.addCommand(new LineTo((double) width, (double) height / 2));

		path.addCommand(new LineTo((double) innerRightX7, (double) outerRightY3));
		path.addCommand(new LineTo((double) outerRightX1, (double) innerTopY3));
		path.addCommand(new LineTo((double) innerRightX6, (double) outerRightY4));
		path.addCommand(new LineTo((double) outerRightX2, (double) innerTopY2));
		path.addCommand(new LineTo((double) innerRightX1, (double) innerBottomY4));
		path.addCommand(new LineTo((double) innerRightX3, (double) innerTopY1));
		path.addCommand(new LineTo((double) innerRightX4, (double) innerBottomY5));
		path.addCommand(new LineTo((double) width / 2, (double) height));

		path.addCommand(new LineTo((double) innerLeftX2, (double) innerBottomY5));
		path.addCommand(new LineTo((double) outerLeftX3, (double) innerTopY1));
		path.addCommand(new LineTo((double) innerRightX5, (double) innerBottomY4));
		path.addCommand(new LineTo((double) outerLeftX2, (double) innerTopY2));
		path.addCommand(new LineTo((double) innerLeftX1, (double) outerRightY4));
		path.addCommand(new LineTo((double) outerLeftX1, (double) innerTopY3));
		path.addCommand(new LineTo((double) outerLeftX4, (double) outerRightY3));

		// Joins the last inner vertex, (outerLeftX4, outerRightY3), about (26.44, 57.32) in the
		// example, back to the starting tip.
		path.addCommand(new ClosePath());

		commands.add(path);

		return commands;
	}
}
