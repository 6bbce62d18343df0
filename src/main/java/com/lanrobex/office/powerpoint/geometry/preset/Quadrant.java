/*
 * Builds a quarter-ellipse outline. It starts at the bottom-left corner, draws an arc with radii
 * width and height from 180 degrees through a quarter turn, then draws a line to the bottom-right
 * corner and closes. onSizeChanged caches only the text box's top-left corner, and getPath needs
 * it to have run.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;

public class Quadrant extends Geometry
{
	public Quadrant()
	{
	}

	private double textX;
	private double textY;

	@Override
	public final void onSizeChanged()
	{
		double ta = Math.toRadians(225);
		// 文本框左上角x坐标的偏移量
		double tx = width * Math.cos(ta);
		// 文本框左上角y坐标的偏移量
		double ty = height * Math.sin(ta);

		// cos and sin of 225° are both about -0.7071, so the text box starts that fraction of the
		// size back from the bottom-right corner: 200 by 100 gives (58, 29, 200, 100).
		textX = 0 + width + tx - 0;

		textY = 0 + height + ty - 0;
	}

	@Override
	public final Rect2 getPath()
	{
		return new Rect2((int) textX, (int) textY,  (int) width, (int)height );
	}

	@Override
	public final List getCommands()
	{
		List<Path2> commands = new ArrayList<Path2>();
		Path2 path0 = new Path2();
		// The arc uses Pie's angle units, so 10800000 is 180 degrees and 5400000 is a quarter
		// turn.
		path0.addCommand(new MoveTo(0, height));

		path0.addCommand(new ArcToCommand(width, height, 10800000, 5400000));

		path0.addCommand(new LineTo(width, height));
		path0.addCommand(new ClosePath());
		commands.add(path0);
		return commands;
	}

}
