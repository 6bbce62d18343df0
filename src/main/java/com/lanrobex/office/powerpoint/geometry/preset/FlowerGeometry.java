/*
 * Builds a flower-like outline: eight narrow triangles whose tips reach the four edge midpoints
 * and four fixed diagonal points, around a centred ellipse that shrinks as the single adjustment
 * grows. onSizeChanged clamps a copy of the adjustment to 12500..46875 and works out fractions of
 * the size scaled by 100000. It caches them as coordinates. getCommands emits one Path2 of nine
 * closed subpaths, and getPath returns the text box; both read only the cache, so onSizeChanged
 * must run first.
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

public class FlowerGeometry extends Geometry {
	private double adjustment = 25000;
	public FlowerGeometry() {

	}
	
	public FlowerGeometry(final double value) {
		this();
		this.adjustment = value;
	}
	
	public FlowerGeometry(Map data) {
		this();
		Double adj = (Double) data.get("adj");
        this.adjustment = adj == null ? 25000 : adj;
	}

	private double xLeftEdge, yLeftEdge, xLeftPetal, yLeftPetal;
	private double cosAdjist, sinAdjist, innerCosAdjist, innerSinAdjist;
	private double rayX1, rayX2, rayX3, rayX4, rayX5, rayX6, rayX7, rayX8;
	private double rayY1, rayY2, rayY3, rayY4, rayY5, rayY6, rayY7, rayY8;
	private double halfCenterX, centerRadiusX, centerRadiusY;
	
	@Override
	public final void onSizeChanged() {
		double adj = adjustment;
		// Only this copy is limited; the stored adjustment stays raw and is clamped again on every
		// size change.
		if (adj < 12500) {
			adj = 12500;
		} else if (adj > 46875) {
			adj = 46875;
		}

		// fractions of the shape size, scaled by 100000; 23170 / 32768 is about cos(45 degrees)
		double radius = 50000 - adj;
		// With adj 25000, radius is 25000 and diagonal about 17677, giving textStart about 32323
		// and textEnd about 67677, so the text box corners land on the centre ellipse.
		double diagonal = 23170 * radius / 32768;
		double textEnd = 50000 + diagonal - 0;
		double textStart = 50000 - diagonal;
		// For adj 25000 these give rayFrac1 about 20177 and rayEdge about 30325, so rayFrac2,
		// rayFrac3 and rayFrac4 come to about 23839, 33987 and 42825.
		double rayFrac1 = (50000 - 30274 * radius / 32768) * 3 / 4;
		double rayEdge = (50000 - 12540 * radius / 32768) * 3 / 4;
		double rayFrac2 = 3662 + rayFrac1 - 0;
		double rayFrac3 = 3662 + rayEdge - 0;
		double rayFrac4 = rayEdge + 12500 - 0;
		// Each far fraction mirrors a near one about 50000, keeping opposite rays symmetric:
		// rayFrac4 42825 pairs with rayFrac5 57175.
		double rayFrac8 = 100000 - rayFrac1;
		double rayFrac7 = 100000 - rayFrac2;
		double rayFrac6 = 100000 - rayFrac3;
		double rayFrac5 = 100000 - rayFrac4;

		// These four fixed fractions of 21600 place the diagonal ray tips and do not depend on the
		// adjustment.
		cosAdjist = width * 18436 / 21600;
		sinAdjist = height * 3163 / 21600;
		innerCosAdjist = width * 3163 / 21600;
		innerSinAdjist = height * 18436 / 21600;
		xLeftPetal = width * textEnd / 100000;
		xLeftEdge = width * textStart / 100000;
		rayX1 = width * rayFrac1 / 100000;
		rayX2 = width * rayFrac2 / 100000;
		rayX3 = width * rayFrac3 / 100000;
		rayX4 = width * rayFrac4 / 100000;
		rayX8 = width * rayFrac8 / 100000;
		rayX7 = width * rayFrac7 / 100000;
		rayX6 = width * rayFrac6 / 100000;
		rayX5 = width * rayFrac5 / 100000;
		// halfCenterX is the ellipse's leftmost point; adding centerRadiusX gives adj*width/100000
		// + (50000 - adj)*width/100000 = width/2, so the ellipse is centred for every adjustment.
		halfCenterX = adj * width / 100000;
		centerRadiusX = width * radius / 100000;
		centerRadiusY = height * radius / 100000;
		yLeftPetal = height * textEnd / 100000;
		yLeftEdge = height * textStart / 100000;
		rayY1 = height * rayFrac1 / 100000;
		rayY2 = height * rayFrac2 / 100000;
		rayY3 = height * rayFrac3 / 100000;
		rayY4 = height * rayFrac4 / 100000;
		rayY8 = height * rayFrac8 / 100000;
		rayY7 = height * rayFrac7 / 100000;
		rayY6 = height * rayFrac6 / 100000;
		rayY5 = height * rayFrac5 / 100000;
	}

	@Override
	public final Rect2 getPath() {
	    return new Rect2((int) xLeftEdge, (int) yLeftEdge,
                (int) xLeftPetal, (int) yLeftPetal);
	}

	@Override
	public final List getCommands() {
		List actions = new ArrayList<>();
		Path2 path = new Path2();
		actions.add(path);
		// With width 100 and adj 25000, the first ray's tip is the right midpoint and its base is
		// the vertical segment at x about 79.8 from y 57.2 to 42.8.
		path.addCommand(new MoveTo(width, height / 2));
		path.addCommand(new LineTo(rayX8, rayY5));
		path.addCommand(new LineTo(rayX8, rayY4));
		path.addCommand(new ClosePath());
		
		path.addCommand(new MoveTo(cosAdjist, sinAdjist));
		path.addCommand(new LineTo(rayX7, rayY3));
		path.addCommand(new LineTo(rayX6, rayY2));
		path.addCommand(new ClosePath());

		path.addCommand(new MoveTo(width / 2, 0));
		path.addCommand(new LineTo(rayX5, rayY1));
		path.addCommand(new LineTo(rayX4, rayY1));
		path.addCommand(new ClosePath());
		
		path.addCommand(new MoveTo(innerCosAdjist, sinAdjist));
		path.addCommand(new LineTo(rayX3, rayY2));
		path.addCommand(new LineTo(rayX2, rayY3));
		path.addCommand(new ClosePath());

		path.addCommand(new MoveTo(0, height / 2));
		path.addCommand(new LineTo(rayX1, rayY4));
		path.addCommand(new LineTo(rayX1, rayY5));
		path.addCommand(new ClosePath());
		
		path.addCommand(new MoveTo(innerCosAdjist, innerSinAdjist));
		path.addCommand(new LineTo(rayX2, rayY6));
		path.addCommand(new LineTo(rayX3, rayY7));
		path.addCommand(new ClosePath());
		
		path.addCommand(new MoveTo(width / 2, height));
		path.addCommand(new LineTo(rayX4, rayY8));
		path.addCommand(new LineTo(rayX5, rayY8));
		path.addCommand(new ClosePath());
		
		path.addCommand(new MoveTo(cosAdjist, innerSinAdjist));
		path.addCommand(new LineTo(rayX6, rayY7));
		path.addCommand(new LineTo(rayX7, rayY6));
		path.addCommand(new ClosePath());

		path.addCommand(new MoveTo(halfCenterX, height / 2));
		// The centre ellipse starts at its leftmost point and sweeps 21600000, a full turn in
		// 60000ths of a degree, as its own closed subpath.
		path.addCommand(new ArcToCommand(centerRadiusX, centerRadiusY, 10800000, 21600000));
		path.addCommand(new ClosePath());

		return actions;
	}
}
