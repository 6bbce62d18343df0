/*
 * Builds the outline of a horizontal arrow with a head at each end, sized to the shape's width and
 * height. onSizeChanged clamps the two adjustments and turns them into coordinates kept in fields.
 * getCommands and getPath read those fields, so they reflect the last onSizeChanged call; before
 * the first call every derived field is zero.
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
 * Double-ended straight arrow that points to both the left and the right.
 */
public class DoubleEndedArrow extends Geometry {

	private double adj1 = 50000;
	private double adj2 = 50000;
	private double stemWidth;
	private double stemTop;
	private double headBaseX;
	private double headLeftX;
	private double headTipX;
	private double stemBottom;
	private double maxStemWidth;

	public DoubleEndedArrow() {}

	public DoubleEndedArrow(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public DoubleEndedArrow(Map map) {
		this();
		Double p;
		if ((p = (Double) map.get("adj1")) != null)
			this.adj1 = p.doubleValue();
		if ((p = (Double) map.get("adj2")) != null)
			this.adj2 = p.doubleValue();
	}	

	@Override
	public final void onSizeChanged() {
		// Caps adj2 so that stemWidth, the x where the left head meets the shaft, is at most width
		// / 2 and the two heads cannot overlap; a 200 by 100 shape gives 100000.
		maxStemWidth = 50000.0d * width / Math.min(width, height);

        double tCd1 = adj1;
        if (tCd1 < 0d)
            tCd1 = 0d;
        else if (tCd1 > 100000)
            tCd1 = 100000;

        double tCd2 = adj2;
        if (tCd2 < 0d)
            tCd2 = 0d;
        else if (tCd2 > maxStemWidth)
            tCd2 = maxStemWidth;

        // With width 200, height 100 and both defaults: stemWidth 50, headBaseX 150, halfShaft 25,
        // stemTop 25, stemBottom 75.
        stemWidth = tCd2 * Math.min(width, height) / 100000d;
        headBaseX = width + 0d - stemWidth;
        double halfShaft = tCd1 * height / 200000d;
        stemTop = height / 2d + 0d - halfShaft;
        stemBottom = halfShaft + height / 2d - 0d;

        // insetOffset scales stemWidth by stemTop / (height / 2), here 25 * 50 / 50 = 25, giving
        // headLeftX 25 and headTipX 175.
        double insetOffset = stemTop * stemWidth / (height / 2d);
        headLeftX = stemWidth + 0d - insetOffset;
        headTipX = insetOffset + headBaseX - 0d;
	}

	@Override
	public final Rect2 getPath() {
        return new Rect2((int)headLeftX, (int)stemTop, (int)headTipX, (int)stemBottom);
    }

    @Override
    public final List getCommands() {
        List commands = new ArrayList();
        Path2 path = new Path2();
        // Starts at the left tip, runs along the top of the shaft to the right tip and back
        // beneath it; ClosePath joins the last head corner to the start.
        path.addCommand(new MoveTo(0d, height / 2d));
        path.addCommand(new LineTo(stemWidth, 0d));
        path.addCommand(new LineTo(stemWidth, stemTop));
        path.addCommand(new LineTo(headBaseX, stemTop));
        path.addCommand(new LineTo(headBaseX, 0d));
        path.addCommand(new LineTo(width, height / 2d));
        path.addCommand(new LineTo(headBaseX, height));
        path.addCommand(new LineTo(headBaseX, stemBottom));
        path.addCommand(new LineTo(stemWidth, stemBottom));
        path.addCommand(new LineTo(stemWidth, height));
        path.addCommand(new ClosePath());
        commands.add(path);
        return commands;
    }
}
