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
 * Summary 六个调整的几何图形
 * Guide
    Path.extrusionOk = false; 
    Path.MoveTo(0 0) LineTo(w 0) LineTo(w h) LineTo(0 h) Close; 
    
    v1 = adj1 = 18750;
    h1 = adj2 = -8333
    
    v2 = adj3 = 18750
    h2 = adj4 = -16667
    
    v3 = adj5 = 112500;
    h3 = adj6 = -46667;
      
    Path.extrusionOk = false;
    Path.fill = none;
	Path.MoveTo($h1 $v1) LineTo($h2 $v2) LineTo($h3 $v3); 
	Truth{
			x1: "w*$h1/100000"   y1: "h*$v1/100000" 
			x2: "w*$h2/100000"   y2: "h*$v2/100000"
			x3: "w*$h3/100000"   y3: "h*$v3/100000"
      }
 */
public class SixAdjustGeometry extends Geometry{

	private double x1;// h1

	private double y1;// v1
	
	private double x2;// h2
	
	private double y2; // v2
	
	private double x3;// h3
	
	private double y3;// v3
	
	/**
	 * Odd adjusts are vertical shares of height and even ones horizontal shares of width, in
	 * 100000ths. None are pinned, so the points may fall outside the box.
	 */
	private double adjust1 = 18750.0;// adjust1 

	private double adjust2 = -8333.0;// adjust2  
	
	private double adjust3 = 18750.0;// adjust3 
	
	private double adjust4 = -16667.0;// adjust4 
	
	private double adjust5 = 112500.0;// adjust5 
	
	private double adjust6 = -46667.0;// adjust6 
	
	public SixAdjustGeometry() {
		super();
	}
	
	/**
	 * @param adjust1   default: 18750
	 * @param adjust2   default: -8333
	 * @param adjust3   default: 18750
	 * @param adjust4   default: -16667
	 * @param adjust5   default: 112500
	 * @param adjust6   default: -46667
	 */
	public SixAdjustGeometry (double adjust1, double adjust2, double adjust3, double adjust4, double adjust5, double adjust6){
		this();
		this.adjust1 = adjust1;
		this.adjust2 = adjust2;
		this.adjust3 = adjust3;
		this.adjust4 = adjust4;
		this.adjust5 = adjust5;
		this.adjust6 = adjust6;
	}

	/**
	 * adjustValues.size() <= 6 
	 */
	public SixAdjustGeometry (Map<String,Double> adjustValues){
		this();
		// Keys adj1 to adj6 are read. A missing key keeps its default and other keys are ignored.
		Double a1 = adjustValues.get("adj1");
		if(a1 != null){
			this.adjust1 = a1.doubleValue();
		}
		a1 = adjustValues.get("adj2");
		if(a1 != null){
			this.adjust2 = a1.doubleValue();
		}
		Double a2 = adjustValues.get("adj3");
		if(a2 != null){
			this.adjust3 = a2.doubleValue();
		}
		Double a3 = adjustValues.get("adj4");
		if(a3 != null){
			this.adjust4 = a3.doubleValue();
		}
		a3 = adjustValues.get("adj5");
		if(a3 != null){
			this.adjust5 = a3.doubleValue();
		}
		a3 = adjustValues.get("adj6");
		if(a3 != null){
			this.adjust6 = a3.doubleValue();
		}
		
	}

	@Override
	public final void onSizeChanged() {
		// Example: w=1000 and h=400 with the defaults give (x1, y1) = (-83.33, 75) and (x3, y3) =
		// (-466.67, 450), left of and below the box.
		this.y1= height * adjust1 / 100000.0D;
		this.x1= width * adjust2/ 100000.0D;
		this.y2= height * adjust3/ 100000.0D;
		this.x2= width * adjust4/ 100000.0D;
		this.y3= height * adjust5/ 100000.0D;
		this.x3= width * adjust6/ 100000.0D;
	}

	@Override
	public final Rect2 getPath() {
		// The bounds cover only the box, not the line points.
		return new Rect2(0, 0, (int) width, (int) height);
	}

	@Override
	public final List getCommands() {
		List cmds = new ArrayList();
		
		Path2 rect = new Path2();
		rect.setExtrusionOk(false);
		rect.addCommand(new MoveTo(0.0D, 0.0D));
		rect.addCommand(new LineTo(width, 0.0D));
		rect.addCommand(new LineTo(width, height));
		rect.addCommand(new LineTo(0.0D, height));
		rect.addCommand(new ClosePath());
		cmds.add(rect);

		// Open two-segment line through the three points, with no fill.
		Path2 line = new Path2();
		line.setExtrusionOk(false);
		line.setFill(FillMode.None);
		line.addCommand(new MoveTo(x1, y1));
		line.addCommand(new LineTo(x2, y2));
		line.addCommand(new LineTo(x3, y3));
		cmds.add(line);
		
		return cmds;
	}
}
