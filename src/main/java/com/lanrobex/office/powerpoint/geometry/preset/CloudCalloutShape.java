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
import java.util.Map;

/**
 * preset shape geometry: cloud callout, a cloud with three bubbles running to the point (adj1, adj2)
 */
public class CloudCalloutShape extends Geometry {
	private double adj1 = -20833;
	private double adj2 = 62500;

	private double xPos;
	private double yPos;
	private double smallRadius;
	private double middleX;
	private double middleY;
	private double middleRadius;
	private double largeX;
	private double largeY;
	private double largeRadius;

	public CloudCalloutShape() {
	}

	public CloudCalloutShape(Map adjs) {
		this();
		Double value = (Double) adjs.get("adj1");
		if (value != null) {
			adj1 = value;
		}
		value = (Double) adjs.get("adj2");
		if (value != null) {
			adj2 = value;
		}
	}

	@Override
	public final void onSizeChanged() {
		double ss = Math.min(width, height);
		double dxPos = width * adj1 / 100000;
		double dyPos = height * adj2 / 100000;
		xPos = width / 2 + dxPos;
		yPos = height / 2 + dyPos;
		// the point on the ellipse in the direction of the callout point
		double angle = Math.atan2(dyPos, dxPos);
		double ht = height / 2 * Math.cos(angle);
		double wt = width / 2 * Math.sin(angle);
		double edgeAngle = Math.atan2(wt, ht);
		double dx = width / 2 + width / 2 * Math.cos(edgeAngle) - xPos;
		double dy = height / 2 + height / 2 * Math.sin(edgeAngle) - yPos;
		double distance = Math.sqrt(dx * dx + dy * dy);
		double step = (distance - ss * 6600 / 21600) / 3;
		largeRadius = ss * 1800 / 21600;
		middleRadius = ss * 1200 / 21600;
		smallRadius = ss * 600 / 21600;
		double middle = step + largeRadius;
		middleX = middle * dx / distance + xPos;
		middleY = middle * dy / distance + yPos;
		double large = ss * 4800 / 21600 + step * 2;
		largeX = large * dx / distance + xPos;
		largeY = large * dy / distance + yPos;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) (width * 2977 / 21600), (int) (height * 3262 / 21600),
				(int) (width * 17087 / 21600), (int) (height * 17337 / 21600));
	}

	@Override
	public final List getCommands() {
		List commands = new ArrayList();

		Path2 cloud = new Path2();
		cloud.setWidth(43200.0);
		cloud.setHeight(43200.0);
		cloud.addCommand(new MoveTo(3900.0, 14370.0));
		cloud.addCommand(new ArcToCommand(6753.0, 9190.0, -11429249.0, 7426832.0));
		cloud.addCommand(new ArcToCommand(5333.0, 7267.0, -8646143.0, 5396714.0));
		cloud.addCommand(new ArcToCommand(4365.0, 5945.0, -8748475.0, 5983381.0));
		cloud.addCommand(new ArcToCommand(4857.0, 6595.0, -7859164.0, 7034504.0));
		cloud.addCommand(new ArcToCommand(5333.0, 7273.0, -4722533.0, 6541615.0));
		cloud.addCommand(new ArcToCommand(6775.0, 9220.0, -2776035.0, 7816140.0));
		cloud.addCommand(new ArcToCommand(5785.0, 7867.0, 37501.0, 6842000.0));
		cloud.addCommand(new ArcToCommand(6752.0, 9215.0, 1347096.0, 6910353.0));
		cloud.addCommand(new ArcToCommand(7720.0, 10543.0, 3974558.0, 4542661.0));
		cloud.addCommand(new ArcToCommand(4360.0, 5918.0, -16496525.0, 8804134.0));
		cloud.addCommand(new ArcToCommand(4345.0, 5945.0, -14809710.0, 9151131.0));
		cloud.addCommand(new ClosePath());
		commands.add(cloud);

		Path2 bubbles = new Path2();
		bubbles.addCommand(new MoveTo(xPos + smallRadius, yPos));
		bubbles.addCommand(new ArcToCommand(smallRadius, smallRadius, 0, 21600000));
		bubbles.addCommand(new ClosePath());
		bubbles.addCommand(new MoveTo(middleX + middleRadius, middleY));
		bubbles.addCommand(new ArcToCommand(middleRadius, middleRadius, 0, 21600000));
		bubbles.addCommand(new ClosePath());
		bubbles.addCommand(new MoveTo(largeX + largeRadius, largeY));
		bubbles.addCommand(new ArcToCommand(largeRadius, largeRadius, 0, 21600000));
		bubbles.addCommand(new ClosePath());
		commands.add(bubbles);

		Path2 lines = new Path2();
		lines.setExtrusionOk(false);
		lines.setFill(FillMode.None);
		lines.setWidth(43200.0);
		lines.setHeight(43200.0);
		lines.addCommand(new MoveTo(4693.0, 26177.0));
		lines.addCommand(new ArcToCommand(4345.0, 5945.0, 5204520.0, 1585770.0));
		lines.addCommand(new MoveTo(6928.0, 34899.0));
		lines.addCommand(new ArcToCommand(4360.0, 5918.0, 4416628.0, 686848.0));
		lines.addCommand(new MoveTo(16478.0, 39090.0));
		lines.addCommand(new ArcToCommand(6752.0, 9215.0, 8257449.0, 844866.0));
		lines.addCommand(new MoveTo(28827.0, 34751.0));
		lines.addCommand(new ArcToCommand(6752.0, 9215.0, 387196.0, 959901.0));
		lines.addCommand(new MoveTo(34129.0, 22954.0));
		lines.addCommand(new ArcToCommand(5785.0, 7867.0, -4217541.0, 4255042.0));
		lines.addCommand(new MoveTo(41798.0, 15354.0));
		lines.addCommand(new ArcToCommand(5333.0, 7273.0, 1819082.0, 1665090.0));
		lines.addCommand(new MoveTo(38324.0, 5426.0));
		lines.addCommand(new ArcToCommand(4857.0, 6595.0, -824660.0, 891534.0));
		lines.addCommand(new MoveTo(29078.0, 3952.0));
		lines.addCommand(new ArcToCommand(4857.0, 6595.0, -8950887.0, 1091722.0));
		lines.addCommand(new MoveTo(22141.0, 4720.0));
		lines.addCommand(new ArcToCommand(4365.0, 5945.0, -9809656.0, 1061181.0));
		lines.addCommand(new MoveTo(14000.0, 5192.0));
		lines.addCommand(new ArcToCommand(6753.0, 9190.0, -4002417.0, 739161.0));
		lines.addCommand(new MoveTo(4127.0, 15789.0));
		lines.addCommand(new ArcToCommand(6753.0, 9190.0, 9459261.0, 711490.0));
		commands.add(lines);

		return commands;
	}
}
