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
   Path.MoveTo(x1 0) Close LineTo(x1 h);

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
public class TwoTabGeometry extends Geometry{

	private double x1;

	private double y1;
	
	private double x2;
	
	private double y2;
	
	/**
	 * rV and rH place the second point, and V and H the first. All are shares in 100000ths and are
	 * never pinned.
	 */
	private double rV = 112500.0;// adjust3 default: 112500 Vertical Position
	
	private double rH = -38333.0;// adjust4 default: -38333 Horizontal Position
	
	private double V = 18750.0; // adjust1 default: 18750 Vertical Position

	private double H = -8333.0;// adjust2 default: -8333  Horizontal Position
	
	public TwoTabGeometry() {
		super();
	}
	
	/**
	 * @param adjust1         Vertical Position;        default: 18750
	 * @param adjust2         Horizontal Position;      default: -8333
	 * @param adjust3         Vertical Position;        default: 112500
	 * @param adjust4         Horizontal Position;      default: -38333
	 */
	public TwoTabGeometry (double adjust1, double adjust2, double adjust3, double adjust4){
		this();
		// Parameters are assigned by name, so adjust1 sets V and adjust3 sets rV whatever the
		// field order.
		this.rV = adjust3;// adjust3:  Vertical         default: 112500 
		this.rH = adjust4;// adjust4:  Horizontal       default: -38333
		this.V = adjust1; // adjust1:  Vertical         default: 18750 
		this.H = adjust2; // adjust2:  Horizontal       default: -8333
	}

	/**
	 * @param adjustValues    adjustValues.size() <= 4 
	 */
	public TwoTabGeometry (Map<String,Double> adjustValues){
		this();
		// Keys adj1 to adj4 are read. A missing key keeps its default and other keys are ignored.
		Double a1 = adjustValues.get("adj1");
		if(a1 != null){
			V = a1.doubleValue();
		}
		a1 = adjustValues.get("adj2");
		if(a1 != null){
			H = a1.doubleValue();
		}
		Double a2 = adjustValues.get("adj3");
		if(a2 != null){
			rV = a2.doubleValue();
		}
		Double a3 = adjustValues.get("adj4");
		if(a3 != null){
			rH = a3.doubleValue();
		}
	}

	@Override
	public final void onSizeChanged() {
		// Example: w=1000 and h=400 with the defaults give (x1, y1) = (-83.33, 75) and (x2, y2) =
		// (-383.33, 450), both left of the box.
		this.y1 = height * V / 100000.0D;
		this.x1 = width * H / 100000.0D;
		this.y2 = height * rV/ 100000.0D;
		this.x2 = width * rH/ 100000.0D;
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

		Path2 line0 = new Path2();
		line0.setExtrusionOk(false);
		line0.setFill(FillMode.None);
		// Vertical line at x1 over the full height. The ClosePath sits between the MoveTo and the
		// LineTo in the order the guide lists.
		line0.addCommand(new MoveTo(x1, 0));
		line0.addCommand(new ClosePath());
		line0.addCommand(new LineTo(x1, this.height));
		cmds.add(line0);
		
		Path2 line = new Path2();
		line.setExtrusionOk(false);
		line.setFill(FillMode.None);
		// Open single segment from the first point to the second, with no fill.
		line.addCommand(new MoveTo(x1, y1));
		line.addCommand(new LineTo(x2, y2));
		cmds.add(line);
		
		return cmds;
	}
}
