/*
 * Draws a six-vertex polygon: adj sets how far the slanted corners move in from the left and
 * right, and vf scales the vertical spread of the top and bottom edges. onSizeChanged clamps adj,
 * caches the vertices and a text-box inset, and getCommands and getPath read only those cached
 * fields.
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

public class HexagonGeometry extends Geometry {
	private double adj = 25000;
	private double vf = 115470;

	public HexagonGeometry() {
	}

	public HexagonGeometry(double adj, double vf) {
		this();
		this.adj = adj;
		this.vf = vf;
	}

	public HexagonGeometry(Map adj) {
		this();
		Double adjValue = (Double) adj.get("adj");
		if (adjValue != null)
			this.adj = adjValue;
		Double speedValue = (Double) adj.get("vf");
		if (speedValue != null)
			this.vf = speedValue;
	}

	private double xa;
	private double rd;
	private double rw;
	private double lw;
    private double adjMax;
	
	@Override
	public final void onSizeChanged() {
        // The upper bound grows with the aspect ratio: a 200 by 100 shape allows adj up to 100000.
        adjMax = 50000 * width / Math.min(width, height);
        double adjVal = adj;
        if (adjVal < 0)
            adjVal = 0;
        else if (adjVal > adjMax)
            adjVal = adjMax;
        double shd = height / 2 * vf / 100000;
        // In the example, xa = 100 * 25000 / 100000 = 25 and rw = 175.
        xa = Math.min(width, height) * adjVal / 100000;
        rw = width + 0 - xa;
        // With height 100 and vf 115470, shd is 57.735 and dy is 50.0, so rd is 0 and lw is 100,
        // putting the top and bottom edges on the box.
        double dy = shd * Math.sin(Math.toRadians(60));
        rd = height / 2 + 0 - dy;
        lw = dy + height / 2 - 0;
        // inset factor of the text rectangle, in 24ths of the shape size
        double lw2 = adjMax * -1 / 2;
        double diff = adjVal + lw2 - 0;
        // Traced with adjMax 100000 and adj 25000: lw2 = -50000, diff = -25000, so factor = (25000
        // / -50000 * 2) / -1 + 2 = 3; if diff were positive, the 3 and 4 branch is used instead.
        double factor = (adjVal + (diff > 0 ? lw2 : 0)) / lw2 * (diff > 0 ? 3 : 2) / -1 + (diff > 0 ? 4 : 2) - 0;
        // Factor 3 on 200 by 100 gives lw4 = 25 and rw3 = 12.5.
        lw4 = width * factor / 24;
        rw3 = factor * height / 24;
        rd2 = width + 0 - lw4;
        textBottom = height + 0 - rw3;
	}

    private double lw4;
    private double rw3;
    private double rd2;
    private double textBottom;

	@Override
	public final Rect2 getPath() {
        return new Rect2((int) lw4, (int) rw3, (int) rd2, (int) textBottom);
	}

	@Override
	public final List getCommands() {
        List shapes = new ArrayList();
        Path2 p = new Path2();
        p.addCommand(new MoveTo(0, height / 2));
        p.addCommand(new LineTo(xa, rd));
        p.addCommand(new LineTo(rw, rd));
        p.addCommand(new LineTo(width, height / 2));
        p.addCommand(new LineTo(rw, lw));
        p.addCommand(new LineTo(xa, lw));
        p.addCommand(new ClosePath());
        shapes.add(p);
		return shapes;
	}
}
