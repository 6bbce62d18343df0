/*
 * Builds a rectangle whose corners, and the middle of each side, are cut in by arcs, drawn as one
 * filled path and one separate outline path. The constructors store only the raw adjust value;
 * onSizeChanged clamps it and turns the current width and height into coordinates kept in fields.
 * getPath and getCommands only read those fields, so onSizeChanged must run after each size change
 * and before either is called.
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

/**
 * Guide 
   a=adj=8333  (pin 0 $a 25000)
   Truth {
   r: "min(w,h)*$a/100000"
   dx2: "min(w,h)*$a/50000"
   rpox: "0+$w-$dx2"
   rpox2: "0+$w-$r"
   rpoy3: "0+$h/2-$r"
   y21: "0+$h/2+$r"
   bpox: "0+$h-$r"
   dx: "$r*29289/100000"
   lpox: "$r+$dx"
   rx2: "0+$w-$lpox"
   ry2: "0+$h-$dx"
   }
 */
public class CornerCutGeometry extends Geometry{

	private double rx2;
	
	private double ry2;
	
	private double lpox;
	
	private double bpox;
	
	private double rpoy3;
	
	private double rpox;

	private double rpox2;

	/**
	 * Kept as given, even out of range; onSizeChanged clamps it to 0..25000.
	 */
	private double adjust = 8333.0D;// adj ： 0-25000

	private double dx2;
	private double y21;
	private double r;
	
	public CornerCutGeometry() {
		super();
	}
	
	/**
	 * @param adjust  default: 8333    0-25000
	 */
	public CornerCutGeometry (double adjust){
		this();
		this.adjust = adjust;
	}

	/**
	 * @param adjustValues    adjustValues.size() <= 1 
	 */
	public CornerCutGeometry (Map<String,Double> adjustValues){
		this();
		// A missing "adj" key keeps the default 8333; the map itself must not be null.
		Double t = adjustValues.get("adj");
		if(t != null)
			this.adjust = t.doubleValue();
	}

	
	@Override
	public final void onSizeChanged() {
		// For example 30000 becomes 25000 and -5 becomes 0.
		double a = adjust < 0 ? 0 : adjust > 25000 ? 25000 : adjust;// pin a = 25000 if a is large 25000 else if a is small 0
		// For w=200, h=100, a=8333: r = 100*8333/100000 ≈ 8.33 and dx2 = 2r ≈ 16.67, so rpox2 ≈
		// 191.67, rpoy3 ≈ 41.67, y21 ≈ 58.33 and bpox ≈ 91.67.
		r = Math.min(width, height) * a/100000;// 0 <= a <= 25000
		dx2 = a * Math.min(width, height) / 50000.0;
        
		rpox = width + 0 - dx2;
		rpox2 = width + 0 - r;
		rpoy3 = height/2 + 0 - r;
		y21 = height/2 + r - 0;
		bpox = height + 0 - r;
		// inset of the text rectangle
		double offset = r * 29289.0 / 100000.0;
		// 29289/100000 ≈ 1 - cos 45°; with r ≈ 8.33 the offset is ≈ 2.44, so lpox ≈ 10.77, rx2 ≈
		// 189.23 and ry2 ≈ 97.56.
		lpox = r + offset - 0;
		rx2 = width + 0 - lpox;
		ry2 = 0 + height - offset;
	}

	@Override
	public final Rect2 getPath() {
		// The text box is cut to int coordinates; its top reuses lpox, not offset, so top and
		// bottom insets differ.
		return new Rect2((int) lpox, (int) lpox, (int) rx2, (int) ry2);
	}

	@Override
	public final List getCommands() {
		List cmds = new ArrayList();
		Path2 rect = new Path2();
		// This path is fill only: no stroke and no extrusion; the outline comes from the second
		// path.
		rect.setExtrusionOk(false);
		rect.setStroke(false);
		rect.addCommand(new MoveTo(0 + dx2, height + 0-0));
		rect.addCommand(new ArcToCommand(r, r, 5400000, 5400000));// angle:5400000  sweepAngle:5400000
		rect.addCommand(new LineTo(r,  y21));
		rect.addCommand(new ArcToCommand(r, r, 0, -5400000));
		rect.addCommand(new ArcToCommand(r, r, 5400000, -5400000));
		rect.addCommand(new LineTo(r,r));
		rect.addCommand(new ArcToCommand(r, r, 10800000, 5400000));
		rect.addCommand(new LineTo(rpox, 0));
		rect.addCommand(new ArcToCommand(r, r, 16200000, 5400000));
		rect.addCommand(new LineTo(rpox2, rpoy3));
		rect.addCommand(new ArcToCommand(r, r, 10800000, -5400000));
		rect.addCommand(new ArcToCommand(r, r, 16200000, -5400000));
		rect.addCommand(new LineTo(rpox2, bpox));
		rect.addCommand(new ArcToCommand(r, r, 0, 5400000));
		rect.addCommand(new ClosePath());
		cmds.add(rect);

		// Same route as the fill path, but not filled and not closed, so no segment is drawn back
		// to the start.
		Path2 rectStroke = new Path2();
		rectStroke.setFill(FillMode.None);
		rectStroke.addCommand(new MoveTo(0 + dx2, height + 0-0));
		rectStroke.addCommand(new ArcToCommand(r, r, 5400000, 5400000));// angle:5400000  sweepAngle:5400000
		rectStroke.addCommand(new LineTo(r,  y21));
		rectStroke.addCommand(new ArcToCommand(r, r, 0, -5400000));
		rectStroke.addCommand(new ArcToCommand(r, r, 5400000, -5400000));
		rectStroke.addCommand(new LineTo(r,r));
		rectStroke.addCommand(new ArcToCommand(r, r, 10800000, 5400000));
		// MoveTo instead of LineTo leaves the top edge up to rpox out of the outline.
		rectStroke.addCommand(new MoveTo(rpox, 0));
		rectStroke.addCommand(new ArcToCommand(r, r, 16200000, 5400000));
		rectStroke.addCommand(new LineTo(rpox2, rpoy3));
		rectStroke.addCommand(new ArcToCommand(r, r, 10800000, -5400000));
		rectStroke.addCommand(new ArcToCommand(r, r, 16200000, -5400000));
		rectStroke.addCommand(new LineTo(rpox2, bpox));
		rectStroke.addCommand(new ArcToCommand(r, r, 0, 5400000));
		cmds.add(rectStroke);
		return cmds;
	}
}
