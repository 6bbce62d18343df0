/*
 * Builds the outline of a horizontal arrow with a head at each end, its shaft crossed by a
 * vertical band of full height. onSizeChanged clamps the four adjustments in order, each cap
 * depending on the aspect ratio or on an earlier clamped value, and turns them into coordinates
 * kept in fields. getCommands draws the outline from those fields, and getPath returns the band's
 * rectangle.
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
 * Left-right arrow crossed by a vertical band that spans the full height.
 */
public class StemmedArrow extends Geometry {

	private double adj1 = 25000d;
	private double adj2 = 25000d;
	private double adj3 = 25000d;
	private double adj4 = 48123d;

	private double headRightX; // right
	private double stemLeftX; // left
	private double stemRightX; // right
	private double headInset; // left
	private double stemTopY; // top
	private double lowerStemTop; // top
	private double lowerStemBottom; // bottom
	private double upperStemY;
	private double maxStemHeight;
	private double maxHeadLength;
	private double adjustedHeight;
	private double maxAdj4;

	public StemmedArrow() {}

	public StemmedArrow(double adj1, double adj2, double adj3, double adj4) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}

	public StemmedArrow(Map map) {
		this();
		Double p;
		if ((p = (Double) map.get("adj1")) != null)
			this.adj1 = p.doubleValue();
		if ((p = (Double) map.get("adj2")) != null)
			this.adj2 = p.doubleValue();
		if ((p = (Double) map.get("adj3")) != null)
			this.adj3 = p.doubleValue();
		if ((p = (Double) map.get("adj4")) != null)
			this.adj4 = p.doubleValue();
	}	

	@Override
	public final void onSizeChanged() {
		// Caps adj2 so the head's half-height dy2 is at most height / 2, which keeps the head
		// inside the box.
		maxStemHeight = 50000.0d * height / Math.min(width, height);

        double tCd2 = adj2;
        if (tCd2 < 0d)
            tCd2 = 0d;
        else if (tCd2 > maxStemHeight)
            tCd2 = maxStemHeight;

        // adj1 may be at most twice adj2, so the shaft's half-height never exceeds the head's.
        adjustedHeight = 2d * tCd2 / 1;

        double tCd1 = adj1;
        if (tCd1 < 0d)
            tCd1 = 0d;
        else if (tCd1 > adjustedHeight)
            tCd1 = adjustedHeight;

        // Keeps headInset, each head's length, at or below width / 2.
        maxHeadLength = 50000d * width / Math.min(width, height);
        double tCd3 = adj3;
        if (tCd3 < 0d)
            tCd3 = 0d;
        else if (tCd3 > maxHeadLength)
            tCd3 = maxHeadLength;

        // Equals 100000 * (width - 2 * headInset) / width, so the band stays between the two
        // heads' bases; 200 by 100 with adj3 at 25000 gives 75000.
        maxAdj4 = 100000d - Math.min(width, height) * tCd3 / (width / 2d);
        double tCd4 = adj4;
        if (tCd4 < 0d)
            tCd4 = 0d;
        else if (tCd4 > maxAdj4)
            tCd4 = maxAdj4;

        // With width 200, height 100 and the defaults: dy2 is 25 and the shaft half-height 12.5,
        // so the heads span y 25 to 75 and the shaft 37.5 to 62.5.
        double dy2 = tCd2 * Math.min(width, height) / 100000d;
        double ss = tCd1 * Math.min(width, height) / 200000d;
        stemTopY = height / 2d + 0d - dy2;
        lowerStemTop = height / 2d + 0d - ss;
        lowerStemBottom = ss + height / 2d - 0d;
        upperStemY = dy2 + height / 2d - 0d;

        double insetLength = Math.min(width, height) * tCd3 / 100000d;
        headInset = insetLength;
        headRightX = width + 0d - headInset;

        // ss is reused as the band's half-width: 200 * 48123 / 200000 = 48.123 places the band at
        // x 51.877 to 148.123, inside the head bases at 25 and 175.
        ss = width * tCd4 / 200000d;
        stemLeftX = width / 2d + 0d - ss;
        stemRightX = ss  +  width / 2d - 0d;
	}

	@Override
	public final Rect2 getPath() {
        // The x edges are truncated by the int casts.
        return new Rect2((int) stemLeftX, 0, (int) stemRightX, (int) height);
    }

    @Override
    public final List getCommands() {
        List commands = new ArrayList();
        Path2 path = new Path2();
        // Starts at the left tip, goes over the left head and the top of the band to the right
        // tip, then returns beneath; ClosePath joins the last corner to the start.
        path.addCommand(new MoveTo(0d, height / 2d));
        path.addCommand(new LineTo(headInset, stemTopY));
        path.addCommand(new LineTo(headInset, lowerStemTop));
        path.addCommand(new LineTo(stemLeftX, lowerStemTop));
        path.addCommand(new LineTo(stemLeftX, 0d));
        path.addCommand(new LineTo(stemRightX, 0d));
        path.addCommand(new LineTo(stemRightX, lowerStemTop));
        path.addCommand(new LineTo(headRightX, lowerStemTop));
        path.addCommand(new LineTo(headRightX, stemTopY));
        path.addCommand(new LineTo(width, height / 2d));
        path.addCommand(new LineTo(headRightX, upperStemY));
        path.addCommand(new LineTo(headRightX, lowerStemBottom));
        path.addCommand(new LineTo(stemRightX, lowerStemBottom));
        path.addCommand(new LineTo(stemRightX, height));
        path.addCommand(new LineTo(stemLeftX, height));
        path.addCommand(new LineTo(stemLeftX, lowerStemBottom));
        path.addCommand(new LineTo(headInset, lowerStemBottom));
        path.addCommand(new LineTo(headInset, upperStemY));
        path.addCommand(new ClosePath());
        commands.add(path);
        return commands;
    }
}
