package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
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
 * Summary:八个调整多边形
 * Guide: 
 
    Path.extrusionOk = false; 
    Path.MoveTo(0 0) LineTo(w 0) LineTo(w h) LineTo(0 h) Close; 

    v1 = adj1 = 18750
    h1 = adj2 = -8333

    v2 = adj3 = 18750
    h2 = adj4 = -16667

    v3 = adj5 = 100000
    h3 = adj6 = -16667

    v4 = adj7 = 112963;
    h4 = adj8 = -8333; 
    

    Path.extrusionOk = false;
    Path.fill = none;

	Path.MoveTo($h1 $v1) LineTo($h2 $v2) LineTo($h3 $v3) LineTo($h4 $v4);
	
	Truth{
	x1: "w*$h1/100000"   y1: "h*$v1/100000" 
	x2: "w*$h2/100000"   y2: "h*$v2/100000"
	x3: "w*$h3/100000"   y3: "h*$v3/100000"
	x4: "w*$h4/100000"   y4: "h*$v4/100000"

	}
 */
public class EightAdjustGeometry extends Geometry{


	private double x1;

	private double y1;
	
	private double x2;
	
	private double y2;
	
	private double x3;
	
	private double y3;
	
	private double x4;
	
	private double y4;
	
	/**
	 * Odd adjusts are vertical shares of height and even ones horizontal shares of width, in
	 * 100000ths. None are pinned, so the points may fall outside the box.
	 */
	private double adjust1 = 18750.0;// adjust1 default: 18750 

	private double adjust2 = -8333.0; // adjust2 default: -8333  
	
	private double adjust3 = 18750.0;// adjust3 default: 18750 
	
	private double adjust4 = -16667.0;// adjust4 default: -16667
	
	private double adjust5 = 100000.0;// adjust5 default: 100000 
	
	private double adjust6 = -16667.0;// adjust6 default: -16667
	
	private double adjust7 = 112963.0;// adjust7 default: 112963 
	
	private double adjust8 = -8333.0;// adjust8 default: -8333
	
	public EightAdjustGeometry() {
		super();
	}
	
	/**
	 * @param adjust1      default: 18750
	 * @param adjust2      default: -8333
	 * @param adjust3      default: 18750
	 * @param adjust4      default: -16667
	 * @param adjust5      default: 100000
	 * @param adjust6      default: -16667
	 * @param adjust7      default: 112963
	 * @param adjust8      default: -8333
	 */
	public EightAdjustGeometry (double adjust1, double adjust2, double adjust3, double adjust4, double adjust5, double adjust6, double adjust7, double adjust8){
		this();
		this.adjust1 = adjust1;
		this.adjust2 = adjust2;
		this.adjust3 = adjust3;
		this.adjust4 = adjust4;
		this.adjust5 = adjust5;
		this.adjust6 = adjust6;
		this.adjust7 = adjust7;
		this.adjust8 = adjust8;
	}

	/**
	 * adjustValues.size() <= 8 
	 */
	public EightAdjustGeometry (Map<String,Double> adjustValues){
		this();
		// Keys adj1 to adj8 are read. A missing key keeps its default, other keys are ignored, and
		// a null map throws NullPointerException.
		Double a = adjustValues.get("adj1");
		if(a != null){
			this.adjust1 = a.doubleValue();
		}
		a = adjustValues.get("adj2");
		if(a != null){
			this.adjust2 = a.doubleValue();
		}
		a = adjustValues.get("adj3");
		if(a != null){
			this.adjust3 = a.doubleValue();
		}
		a = adjustValues.get("adj4");
		if(a != null){
			this.adjust4 = a.doubleValue();
		}
		a = adjustValues.get("adj5");
		if(a != null){
			this.adjust5 = a.doubleValue();
		}
		a = adjustValues.get("adj6");
		if(a != null){
			this.adjust6 = a.doubleValue();
		}
		a= adjustValues.get("adj7");
		if(a != null){
			this.adjust7 = a.doubleValue();
		}
		a = adjustValues.get("adj8");
		if(a != null){
			this.adjust8 = a.doubleValue();
		}
	}

	@Override
	public final void onSizeChanged() {
		// Example: w=1000 and h=400 with the defaults give y1 = 75 and x1 = -83.33, left of the
		// box. y4 = 451.85 falls below the box.
		this.y1 = height * adjust1 / 100000.0D;
		this.x1 = width * adjust2/ 100000.0D;
		this.y2 = height * adjust3/ 100000.0D;
		this.x2 = width * adjust4/ 100000.0D;
		this.y3 = height * adjust5/ 100000.0D;
		this.x3 = width * adjust6/ 100000.0D;
		this.y4 = height * adjust7/ 100000.0D;
		this.x4 = width * adjust8/ 100000.0D;
	}

	@Override
	public final Rect2 getPath() {
		// The bounds cover only the box, not the line points, which may lie outside it.
		return new Rect2(0, 0, (int) width, (int) height);
	}

	@Override
	public final List getCommands() {
		List cmds = new ArrayList();
		
		// Closed box over the full width and height.
		Path2 rect = new Path2();
		rect.setExtrusionOk(false);
		rect.addCommand(new MoveTo(0.0D, 0.0D));
		rect.addCommand(new LineTo(width, 0.0D));
		rect.addCommand(new LineTo(width, height));
		rect.addCommand(new LineTo(0.0D, height));
		rect.addCommand(new ClosePath());
		cmds.add(rect);

		// Open three-segment line through the four points, with no fill.
		Path2 line = new Path2();
		line.setExtrusionOk(false);
		line.setFill(FillMode.None);
		line.addCommand(new MoveTo(x1, y1));
		line.addCommand(new LineTo(x2, y2));
		line.addCommand(new LineTo(x3, y3));
		line.addCommand(new LineTo(x4, y4));
		cmds.add(line);
		
		return cmds;
	}
}
