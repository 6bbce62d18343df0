/*
 * Builds a single filled path for a ribbon with a rounded left fold and a pointed tip at the
 * right, sized by four adjust values in 100000ths of the smaller side. onSizeChanged clamps them
 * in order, each limit depending on the one before, and caches coordinates that getCommands reads,
 * so it must run after every size change.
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

public class RibbonShape2 extends Geometry {
	
	private double ribbonInset, foldLeftX, foldRightX, topEdgeY, lowerEdgeY, curlSize;
	private double foldTopY;
	private double bottomEdgeY;
	private double sideEdgeX;
	private double maxDepth;
	private double halfInset;
	private double ribbonDepth;
	private double maxAdjust;
	
	

	/**
	 * Defaults; the Map constructor overrides each only when its adj1 to adj4 key is present.
	 */
	private double adjustOne = 25000, adjustTwo = 25000, adjustThree = 25000, adjustFour = 43750;

	public RibbonShape2() {
	}

	public RibbonShape2(double paramOne, double paramTwo, double paramThree,
                        double paramFour) {
		this.adjustOne = paramOne;
		this.adjustTwo = paramTwo;
		this.adjustThree = paramThree;
		this.adjustFour = paramFour;
	}

	public RibbonShape2(Map adjs) {
		Double adjone = (Double) adjs.get("adj1");
		if (adjone != null) {
			this.adjustOne = adjone;
		}
		Double adjtwo = (Double) adjs.get("adj2");
		if (adjtwo != null) {
			this.adjustTwo = adjtwo;
		}
		Double adjthree = (Double) adjs.get("adj3");
		if (adjthree != null) {
			this.adjustThree = adjthree;
		}
		Double adjfour = (Double) adjs.get("adj4");
		if (adjfour != null) {
			this.adjustFour = adjfour;
		}
	}

	@Override
	public final void onSizeChanged() {


		double adjTwo = adjustTwo < 0 ? 0 : (adjustTwo > 50000 ? 50000 : adjustTwo);
		// adjOne is capped at twice adjTwo so halfInset never exceeds ribbonDepth and topEdgeY
		// stays at or above 0.
		maxAdjust = 2 * adjTwo / 1;

		double adjOne = adjustOne < 0 ? 0 : (adjustOne > maxAdjust ? maxAdjust : adjustOne);

		double adjThree = adjustThree < 0 ? 0 : (adjustThree > 50000 ? 50000
				: adjustThree);

		this.ribbonInset = (adjOne * Math.min(this.width, this.height)) / 100000.0;
		this.ribbonDepth = (adjTwo * Math.min(this.width, this.height)) / 100000.0;
		this.halfInset = (ribbonInset * 1.0) / 2.0;

		this.topEdgeY = 0 + this.ribbonDepth - this.halfInset;

		double rightEdgeInset = (Math.min(this.width, this.height) * adjThree) / 100000.0;

		double maxSpan = Math.min(0 + this.width - rightEdgeInset,
				0 + this.height - this.topEdgeY);

		// maxDepth caps adjFour so foldLeftX fits both left of foldRightX and below topEdgeY,
		// keeping bottomEdgeY within the height. For a 200 by 200 shape with the defaults,
		// ribbonInset is 50, topEdgeY 25, maxSpan is min(150, 175) = 150 and maxDepth 75000.
		this.maxDepth = maxSpan * 100000 / Math.min(this.width, this.height);

		double adjFour = adjustFour < 0 ? 0 : (adjustFour > maxDepth ? maxDepth
				: adjustFour);

		// Continuing the example, foldLeftX is 87.5, curlSize 37.5, sideEdgeX 87.5, foldRightX
		// 150, lowerEdgeY 75, foldTopY 100 and bottomEdgeY 112.5.
		this.foldLeftX = (adjFour * Math.min(this.width, this.height)) / 100000.0;
		this.curlSize = Math.max(0 + this.foldLeftX - this.ribbonInset, 0);
		this.sideEdgeX = this.ribbonInset + this.curlSize - 0;
		this.foldRightX = 0 + this.width - rightEdgeInset;
		this.lowerEdgeY = this.topEdgeY + this.ribbonInset - 0;
		this.foldTopY = this.lowerEdgeY + this.topEdgeY - 0;
		this.bottomEdgeY = this.topEdgeY + this.foldLeftX - 0;

		double lowerEdgeOri = this.lowerEdgeY;
		double curlSizeOri = this.curlSize;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2(0, 0, (int) this.width, (int) this.height);
	}

	@Override
	public final List getCommands() {
		ArrayList comms = new ArrayList();
		{
			Path2 path = new Path2();
			
			path.addCommand(new MoveTo(0, this.height));
			path.addCommand(new LineTo(0, this.bottomEdgeY));
			
			// From (0, bottomEdgeY) a quarter arc of radius foldLeftX ends at (foldLeftX,
			// topEdgeY), (87.5, 25) in the example, where the next line starts.
			path.addCommand(new ArcToCommand(
					this.foldLeftX, 
					this.foldLeftX,
					10800000, 
					5400000));
			
			path.addCommand(new LineTo(this.foldRightX, this.topEdgeY));
			path.addCommand(new LineTo(this.foldRightX, 0));
			path.addCommand(new LineTo(this.width, this.ribbonDepth));
			path.addCommand(new LineTo(this.foldRightX, this.foldTopY));
			path.addCommand(new LineTo(this.foldRightX, this.lowerEdgeY));
			path.addCommand(new LineTo(this.sideEdgeX, this.lowerEdgeY));
			// The curl arc sweeps back a quarter turn from (sideEdgeX, lowerEdgeY) to
			// (ribbonInset, bottomEdgeY), (50, 112.5) in the example, before the line down to the
			// bottom edge.
			path.addCommand(new ArcToCommand(
					this.curlSize, 
					this.curlSize, 
					16200000, -5400000));
			
			path.addCommand(new LineTo(this.ribbonInset, this.height));
			path.addCommand(new ClosePath());
			comms.add(path);
		}
		return comms;
	}

}
