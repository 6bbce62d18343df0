/*
 * Builds one Path2 with three closed subpaths: two arcs of radius waveAmplitude starting on the
 * vertical centre line, and a centred rectangle. onSizeChanged clamps three adjust values into
 * locals and writes the fields that getCommands and getPath read, so it must run after the size is
 * set.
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

public class DoubleWaveGeometry2 extends Geometry {
	private double adj1 = 23520;
	private double adj2 = 5880;
	private double adj3 = 11760;
	private double maxAdj1;
	private double maxAdj2;
	private double topY;
	private double bottomWaveY;
	private double innerTopY;
	private double innerBottomY;
	private double bottomY;
	private double leftX;
	private double centerRightX;
	private double waveAmplitude;
	private double centerLeftX;

	@Override
	public final void onSizeChanged() {
		// The clamps form a chain. adj1 goes to 1000..36745, adj3 to 1000..min((73490 - adj1) / 4,
		// 36745 * width / height), and adj2 to 0..73490 - adj1 - 4 * adj3.
		final double v_adj1 = adj1;
		final double v_adj2 = adj2;
		final double v_adj3 = adj3;
		double adj1 = v_adj1 < 1000 ? 1000
				: (v_adj1 > 36745 ? 36745 : v_adj1);
		maxAdj1 = Math.min((1 * (73490 - adj1)) / (4),
				(1 * (36745 * width)) / (height));
		double adj3 = v_adj3 < 1000 ? 1000
				: (v_adj3 > maxAdj1 ? maxAdj1 : v_adj3);
		// Example at width 200, height 100 with the defaults: maxAdj1 is 12492.5, so adj3 stays
		// 11760, but maxAdj2 is 2930 and the default adj2 of 5880 is cut to 2930.
		maxAdj2 = -4 * adj3 / (1) + 1 * 73490 - adj1;
		double adj2 = v_adj2 < 0 ? 0 : (v_adj2 > maxAdj2 ? maxAdj2 : v_adj2);
		double dif1Y = adj1 * ((height)) / 200000;
		double difY = adj2 * ((height)) / 100000;
		waveAmplitude = adj3 * ((height)) / 100000;
		double difX = (1 * 73490 * (width)) / (200000);
		topY = (height) / 2 + 0 - dif1Y;
		bottomWaveY = ((height) / 2) * 1 + dif1Y * 1 - 0;
		// In the example gapY is 11.76 + 2.93 = 14.69, innerTopY is 23.55, innerBottomY is 11.79
		// and bottomY is 88.21. bottomY lies as far from the bottom as innerBottomY lies from the
		// top.
		double gapY = (waveAmplitude * 1 + difY * 1 - 0);
		innerTopY = (topY * 1 + 0 - gapY);
		innerBottomY = (innerTopY * 1 + 0 - waveAmplitude);
		bottomY = (height + 0 - innerBottomY);
		leftX = (width) / 2 + 0 - difX;
		centerRightX = ((width) / 2) * 1 + difX * 1 - 0;
		centerLeftX = (width) / 2 + 0 - waveAmplitude;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) leftX, (int) topY, (int) centerRightX,
				(int) bottomWaveY);
	}

	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path = new Path2();
		// The first arc's angle arguments evaluate to 16,200,000 and 21,600,000, which are 270 and
		// 360 degrees in that unit. The second arc uses 5,400,000, or 90 degrees, with the same
		// 360.
		path.addCommand(new MoveTo(((width)) / 2, innerBottomY));
		// arc angles are in 1/60000 of a degree
		path.addCommand(new ArcToCommand(waveAmplitude, waveAmplitude,
				300 * 54000, 60 * 360000));
		path.addCommand(new ClosePath());
		path.addCommand(new MoveTo(((width)) / 2, bottomY));
		path.addCommand(new ArcToCommand(waveAmplitude, waveAmplitude,
				100 * 54000, 60 * 360000));
		path.addCommand(new ClosePath());
		path.addCommand(new MoveTo(leftX, topY));
		path.addCommand(new LineTo(centerRightX, topY));
		path.addCommand(new LineTo(centerRightX, bottomWaveY));
		path.addCommand(new LineTo(leftX, bottomWaveY));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}

	public DoubleWaveGeometry2() {
	}

	public DoubleWaveGeometry2(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	/**
	 * A missing or null key keeps its default, and a non-Double value throws ClassCastException.
	 */
	public DoubleWaveGeometry2(Map adj) {
		this();
		Double adj1 = (Double) adj.get("adj1");
		if (adj1 != null) {
			this.adj1 = adj1;
		}
		Double adj2 = (Double) adj.get("adj2");
		if (adj2 != null) {
			this.adj2 = adj2;
		}
		Double adj3 = (Double) adj.get("adj3");
		if (adj3 != null) {
			this.adj3 = adj3;
		}

	}
}
