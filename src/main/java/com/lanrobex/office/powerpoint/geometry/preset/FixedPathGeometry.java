/*
 * Produces a fixed drawing whose outline commands are constants against a 43200 by 43200 path size
 * and do not depend on the shape's width or height. onSizeChanged only scales fixed fractions of
 * 21600 into the shape's size for the rectangle that getPath returns. getCommands returns two
 * paths, a filled closed outline and a set of separate unfilled strokes.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;

public class FixedPathGeometry extends Geometry {
	private double x1;
	private double y1;
	private double x2;
	private double y2;
	private double x0;
	private double y0;
	private double x6;
	private double y6;

	@Override
	public final void onSizeChanged() {
		// x : 21600
		// y : 21600
		x1 = width * 2977.0 / 21600.0;
		y1 = height * 3262.0 / 21600.0;
		x2 = width * 17087.0 / 21600.0;
		y2 = height * 17337.0 / 21600.0;
		
		x0 = width * 67.0 / 21600.0;
		y6 = height * 21577.0 / 21600.0;
		x6 = width * 21582.0 / 21600.0;
		y0 = height * 1235.0 / 21600.0;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) x1, (int) y1, (int) x2, (int) y2);
	}

	@Override
	public final List getCommands() {
		List ret = new ArrayList();
		{
			Path2 path = new Path2();
			
			path.setWidth(43200.0);
			path.setHeight(43200.0);
			
			// The eleven arcs are chained from the end of the previous one, so their order sets
			// the outline; ClosePath joins the last arc to the start point.
			path.addCommand(new MoveTo(3900.0,14370.0));
			path.addCommand(new ArcToCommand(6753.0,9190.0,-11429249.0,7426832.0));
			path.addCommand(new ArcToCommand(5333.0,7267.0,-8646143.0,5396714.0));
			path.addCommand(new ArcToCommand(4365.0,5945.0,-8748475.0,5983381.0));
			path.addCommand(new ArcToCommand(4857.0,6595.0,-7859164.0,7034504.0));
			path.addCommand(new ArcToCommand(5333.0,7273.0,-4722533.0,6541615.0));
			path.addCommand(new ArcToCommand(6775.0,9220.0,-2776035.0,7816140.0));
			path.addCommand(new ArcToCommand(5785.0,7867.0,37501.0,6842000.0));
			path.addCommand(new ArcToCommand(6752.0,9215.0,1347096.0,6910353.0));
			path.addCommand(new ArcToCommand(7720.0,10543.0,3974558.0,4542661.0));
			path.addCommand(new ArcToCommand(4360.0,5918.0,-16496525.0,8804134.0));
			path.addCommand(new ArcToCommand(4345.0,5945.0,-14809710.0,9151131.0));
			path.addCommand(new ClosePath());
			
			ret.add(path);
			
		}
		{
			Path2 path = new Path2();
			
			// The second path has no fill and has extrusion turned off, so it only adds strokes
			// over the first.
			path.setExtrusionOk(false);
			path.setFill(FillMode.None);
			path.setWidth(43200.0);
			path.setHeight(43200.0);
			
			// Each MoveTo starts a separate open stroke, so the eleven arcs here are drawn as
			// unconnected pieces.
			path.addCommand(new MoveTo(4693.0,26177.0 ));
			path.addCommand(new ArcToCommand(4345.0,5945.0,5204520.0, 1585770.0));
			path.addCommand(new MoveTo(6928.0,34899.0 ));
			path.addCommand(new ArcToCommand(4360.0,5918.0,4416628.0, 686848.0));
			path.addCommand(new MoveTo(16478.0,39090.0 ));
			path.addCommand(new ArcToCommand(6752.0,9215.0,8257449.0, 844866.0));
			path.addCommand(new MoveTo(28827.0,34751.0 ));
			path.addCommand(new ArcToCommand(6752.0,9215.0,387196.0, 959901.0));
			path.addCommand(new MoveTo(34129.0,22954.0 ));
			path.addCommand(new ArcToCommand(5785.0,7867.0,-4217541.0, 4255042.0));
			path.addCommand(new MoveTo(41798.0,15354.0 ));
			path.addCommand(new ArcToCommand(5333.0,7273.0,1819082.0, 1665090.0));
			path.addCommand(new MoveTo(38324.0,5426.0 ));
			path.addCommand(new ArcToCommand(4857.0,6595.0,-824660.0, 891534.0));
			path.addCommand(new MoveTo(29078.0,3952.0 ));
			path.addCommand(new ArcToCommand(4857.0,6595.0,-8950887.0, 1091722.0));
			path.addCommand(new MoveTo(22141.0,4720.0 ));
			path.addCommand(new ArcToCommand(4365.0,5945.0,-9809656.0, 1061181.0));
			path.addCommand(new MoveTo(14000.0,5192.0 ));
			path.addCommand(new ArcToCommand(6753.0,9190.0,-4002417.0, 739161.0));
			path.addCommand(new MoveTo(4127.0,15789.0 ));
			path.addCommand(new ArcToCommand(6753.0,9190.0,9459261.0, 711490.0));
			
			ret.add(path);
		}
		return ret;
	}

}
