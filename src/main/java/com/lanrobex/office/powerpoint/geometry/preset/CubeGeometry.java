/*
 * Builds a three-part outline from one adjust value scaled to the shorter side of the shape.
 * onSizeChanged clamps adj, derives the edge and curl offsets and caches them in fields. getPath
 * and getCommands only read those fields, so onSizeChanged must run after every size change and
 * before either of them. getCommands returns an unstroked filled body, a darker-filled path for
 * the curls, and an unfilled outline that is drawn over both.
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
import java.util.Map;

public class CubeGeometry extends Geometry {

	/**
	 * Adjust value in 1/100000 of the shorter side; onSizeChanged clamps it to 0..25000 before
	 * use.
	 */
	private double adj = 12500;

	public CubeGeometry() {
	}

	public CubeGeometry(double adj) {
		this();
		this.adj = adj;
	}

	public CubeGeometry(Map adj) {
		this();
		Double adjValue = (Double) adj.get("adj");
		if (adjValue != null)
			this.adj = adjValue;
	}

	private double x1;
	private double dx1;
	private double dz1;
	private double dz3;
	private double dz4;
	private double dx3;
	private double dx5;
	private double dx4;
	private double dx6;
	private double dx7;

	@Override
	public final void onSizeChanged() {
        // The clamp starts at the 25000 ceiling: negatives become 0 and anything not above 25000
        // is kept, so 30000 ends up as 25000.
        double adjVal = 25000;
        if (adj < 0)
            adjVal = 0;
        else if (!(adj > 25000))
            adjVal = adj;

        // For adj 12500 on a 200 by 100 shape: x1 = 12500 * 100 / 100000 = 12.5, dx1 = 6.25 and
        // dz1 = 3.125.
        this.x1 = adjVal * Math.min(width, height) / 100000;
        // Evaluates as (x1 * 1) / 2 on a double, so nothing is truncated.
        this.dx1 = x1 * 1/2;
        this.dz1 = x1 * 1/4;
        // Continuing 200 by 100 with x1 12.5: dz3 18.75, dz4 25, dx3 87.5, dx5 93.75, dx4 81.25,
        // dx6 187.5 and dx7 193.75.
        this.dz3 = x1 + dx1 - 0;
        this.dz4 = x1 + x1 - 0;
        this.dx3 = height + 0 - x1;
        this.dx5 = height + 0 - dx1;
        this.dx4 = dx3 + 0 - dx1;
        this.dx6 = width + 0 - x1;
        this.dx7 = width + 0 - dx1;
	}

	@Override
	public final Rect2 getPath() {
        // The text box is cut to int, so the example gives 12, 12, 193, 87.
        return new Rect2((int) x1, (int) x1, (int) dx7, (int) dx3);
	}

	@Override
	public final List getCommands() {
        List shapes = new ArrayList();
        Path2 p = new Path2();
        // The body is fill only; the outline path added last supplies the visible edges.
        p.setExtrusionOk(false);
        p.setStroke(false);
        p.addCommand(new MoveTo(width, dx1));
        // Arc angles are in 60000ths of a degree, so 5400000 is a quarter turn and 10800000 a half
        // turn.
        p.addCommand(new ArcToCommand(dx1, dx1, 0, 5400000));
        p.addCommand(new LineTo(dx7, dx1));
        p.addCommand(new ArcToCommand(dz1, dz1, 0, 10800000));
        p.addCommand(new LineTo(dx6, x1));
        p.addCommand(new LineTo(dx1, x1));
        // A start angle of 21600000 - 5400000 is 270 degrees, swept back by a quarter turn.
        p.addCommand(new ArcToCommand( dx1, dx1, 21600000 -5400000 , -5400000));
        p.addCommand(new LineTo(0, dx5));
        p.addCommand(new ArcToCommand(dx1, dx1, 21600000 -10800000 , -10800000));
        p.addCommand(new LineTo(x1, dx3));

        p.addCommand(new LineTo(dx7, dx3));
        p.addCommand(new ArcToCommand(dx1, dx1, 5400000, -5400000));

        p.addCommand(new ClosePath());
        // This second closed subpath repeats the small curl so the body fill also covers it.
        p.addCommand(new MoveTo(dx1, dz4));
        p.addCommand(new ArcToCommand(dx1, dx1, 5400000, -5400000));
        p.addCommand(new ArcToCommand(dz1, dz1, 0, -10800000));
        p.addCommand(new ClosePath());
        shapes.add(p);

        // Shaded curls
        p = new Path2();
        p.setExtrusionOk(false);
        // DarkenLess tints these curls relative to the body fill.
        p.setFill(FillMode.DarkenLess);
        p.setStroke(false);
        p.addCommand(new MoveTo(dx1, dz4));
        p.addCommand(new ArcToCommand(dx1, dx1, 5400000, -5400000));
        p.addCommand(new ArcToCommand(dz1, dz1, 0, -10800000));
        p.addCommand(new ClosePath());

        p.addCommand(new MoveTo(dx7, x1));
        p.addCommand(new ArcToCommand( dx1, dx1, 5400000, -16200000));

        p.addCommand(new ArcToCommand(dz1, dz1, 10800000, -10800000));
        p.addCommand(new ClosePath());
        shapes.add(p);

        
        // Unfilled outline
        p = new Path2();
        p.setExtrusionOk(false);
        // This is the only path here that does not call setStroke(false); with no fill it
        // contributes just the lines.
        p.setFill(FillMode.None);

        p.addCommand(new MoveTo(0, dz3));
        p.addCommand(new ArcToCommand(dx1, dx1, 10800000, 5400000));

        p.addCommand(new LineTo(dx6, x1));
        p.addCommand(new LineTo(dx6, dx1));
        p.addCommand(new ArcToCommand( dx1, dx1, 10800000, 10800000));
        
        p.addCommand(new LineTo(width, dx4));
        p.addCommand(new ArcToCommand( dx1, dx1, 0, 5400000));
        
        p.addCommand(new LineTo(x1, dx3));
        p.addCommand(new LineTo(x1, dx5));
        p.addCommand(new ArcToCommand( dx1, dx1, 0, 10800000));
        p.addCommand(new ClosePath());

        // Each MoveTo below starts a separate open stroke for the inner curl edges, none of which
        // is closed.
        p.addCommand(new MoveTo(dx6, x1));
        p.addCommand(new LineTo(dx7, x1));
        p.addCommand(new ArcToCommand( dx1, dx1, 5400000, -5400000));

        p.addCommand(new MoveTo(dx7, x1));
        p.addCommand(new LineTo(dx7, dx1));

        p.addCommand(new ArcToCommand( dz1, dz1, 0, 10800000));

        p.addCommand(new MoveTo(dx1, dz4));
        p.addCommand(new LineTo(dx1, dz3));

        p.addCommand(new ArcToCommand( dz1, dz1,  10800000, 10800000));

        p.addCommand(new ArcToCommand( dx1, dx1, 0, 10800000));

        p.addCommand(new MoveTo(x1, dz3));
        p.addCommand(new LineTo(x1, dx3));
        shapes.add(p);
        return shapes;
	}
}
