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
 * Guide 
   Path.extrusionOk = false;
   Path.MoveTo(0 0) LineTo(w 0) LineTo(w h) LineTo(0 h) Close;

   Path.extrusionOk = false;
   Path.fill = none;
   Path.MoveTo(x1 y1) LineTo(x2 y2);
   
   V = adj1 = 18750
   H = adj2 = -8333
   rV = adj3 = 112500
   rH = adj4 = -38333
   
   Truth {
      x1: "w*H/100000"
      y1: "h*V/100000"

      x2: "w*rH/100000"
      y2: "h*rV/100000"
   }
 */
public class TwoTabGeometryAlt extends Geometry{

	private double x1;

	private double y1;
	
	private double x2;
	
	private double y2;
	
	/**
	 * The second pair places the end point and the first pair the start point. All are shares in
	 * 100000ths and are never pinned.
	 */
	private double secondVerticalAdjust = 112500.0;// adjust3 default: 112500 Vertical Position
	
	private double secondHorizontalAdjust = -38333.0;// adjust4 default: -38333 Horizontal Position
	
	private double verticalAdjust = 18750.0; // adjust1 default: 18750 Vertical Position

	private double horizontalAdjust = -8333.0;// adjust2 default: -8333  Horizontal Position
	
	public TwoTabGeometryAlt() {
		super();
	}
	
	/**
	 * verticalAdjust:          adjust1, Vertical Position;        default: 18750
	 * horizontalAdjust:        adjust2, Horizontal Position;      default: -8333
	 * secondVerticalAdjust:    adjust3, Vertical Position;        default: 112500
	 * secondHorizontalAdjust:  adjust4, Horizontal Position;      default: -38333
	 */
	public TwoTabGeometryAlt (double verticalAdjust, double horizontalAdjust, double secondVerticalAdjust, double secondHorizontalAdjust){
		this();
		// Parameters map in adj order: verticalAdjust is adj1 and secondHorizontalAdjust is adj4.
		this.verticalAdjust = verticalAdjust;
		this.horizontalAdjust = horizontalAdjust;
		this.secondVerticalAdjust = secondVerticalAdjust;
		this.secondHorizontalAdjust = secondHorizontalAdjust;
	}

	/**
	 * adjustValues.size() <= 4 
	 */
	public TwoTabGeometryAlt (Map<String,Double> adjustValues){
		this();
		// Keys adj1 to adj4 are read. A missing key keeps its default and other keys are ignored.
		Double a1 = adjustValues.get("adj1");
		if(a1 != null){
			this.verticalAdjust = a1.doubleValue();
		}
		a1 = adjustValues.get("adj2");
		if(a1 != null){
			this.horizontalAdjust = a1.doubleValue();
		}
		Double a2 = adjustValues.get("adj3");
		if(a2 != null){
			this.secondVerticalAdjust = a2.doubleValue();
		}
		Double a3 = adjustValues.get("adj4");
		if(a3 != null){
			this.secondHorizontalAdjust = a3.doubleValue();
		}
	}

	@Override
	public final void onSizeChanged() {
		// Example: w=1000 and h=400 with the defaults give (x1, y1) = (-83.33, 75) and (x2, y2) =
		// (-383.33, 450), left of and below the box.
		this.y1 = height * verticalAdjust / 100000.0D;
		this.x1 = width * horizontalAdjust / 100000.0D;
		this.y2 = height * secondVerticalAdjust/ 100000.0D;
		this.x2 = width * secondHorizontalAdjust/ 100000.0D;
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

		// Open single segment between the two points, with no fill.
		Path2 line = new Path2();
		line.setExtrusionOk(false);
		line.setFill(FillMode.None);
		line.addCommand(new MoveTo(x1, y1));
		line.addCommand(new LineTo(x2, y2));
		cmds.add(line);
		
		return cmds;
	}
}
