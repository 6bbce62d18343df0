/*
 * Builds a closed 12-point outline, symmetric about both centre lines, with arms running along the
 * two diagonals of the box; adj1 sets the arm thickness. onSizeChanged derives every coordinate
 * from the diagonal's angle and length. It stores them in fields that getCommands and getPath
 * read.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TriangleGeometry extends Geometry {
	private double adj1 = 23520;
	private double cornerOffset;
	private double halfBaseX;
	private double halfBaseY;
	private double dy;
	private double dx;
	private double topY;
	private double leftX;
	private double ctrlY;
	private double apexX;
	private double rightEdgeX;
	private double bottomEdgeY;
	private double tailX;
	private double ctrlX;
	private double bottomY;
	private double tailY;
	private double rightX;
	private double tailBottomX;

	@Override
	public final void onSizeChanged() {
		final double v_adj1 = adj1;
		double adj1 = v_adj1 < 0 ? 0 : (v_adj1 > 51965 ? 51965 : v_adj1);
		// adj1 has been clamped to 0..51965, and this scales it by the shorter side, giving 23.52
		// for a 100 x 100 box.
		cornerOffset = adj1 * Math.min(width, height) / 100000;
		double angle;
		double tanA;
		double cosA;
		double sinA;

		// angle of the diagonal, in 1/60000 of a degree
		angle = Math.atan2(height, width);
		angle = Math.toDegrees(angle);
		angle = 1 * 60000 * angle;
		// Converting to 60000ths of a degree and back leaves the angle as it was, apart from
		// rounding. So sinA is height / diagonal, cosA is width / diagonal and tanA is height /
		// width.
		sinA = 1 * Math.sin(Math.toRadians(angle / 60000));
		cosA = 1 * Math.cos(Math.toRadians(angle / 60000));
		tanA = 1 * Math.tan(Math.toRadians(angle / 60000));
		double diagonal;
		double span;
		diagonal = Math.sqrt(width * width + height * height + 0);
		// span keeps 48035/100000 of the diagonal, so halfBaseX and halfBaseY come to 0.240175
		// times width and height, 24.0175 each for a 100 x 100 box.
		span = diagonal + 0 - 51965 * diagonal / 100000;
		halfBaseX = (cosA * span) / 2;
		halfBaseY = (span * sinA) / 2;
		// Example for 100 x 100: both offsets are 8.32, giving leftX and topY 15.70, dx and dy
		// 32.33, ctrlY 33.37, rightEdgeX 84.30 and tailX 66.63.
		double xOffset = (sinA * cornerOffset) / 2;
		double yOffset = (cosA * cornerOffset) / 2;
		leftX = (halfBaseX + 0 - xOffset);
		dy = (halfBaseY + yOffset - 0);
		dx = (xOffset + halfBaseX - 0);
		topY = (halfBaseY + 0 - yOffset);
		ctrlY = ((((width) / 2) + 0 - dx) * (tanA) / (1) + topY + 0);
		apexX = (width + 0 - dx);
		rightEdgeX = (width + 0 - leftX);
		double tailXOffset = (((height) / 2) + 0 - dy) * (1) / (tanA);
		tailX = (rightEdgeX + 0 - tailXOffset);
		tailBottomX = (tailXOffset + leftX - 0);
		tailY = (height + 0 - dy);
		bottomEdgeY = (height + 0 - topY);
		// ctrlX is height - ctrlY, and it is used as the y of the lower centre point.
		ctrlX = (height + 0 - ctrlY);
		rightX = (width + 0 - halfBaseX);
		bottomY = (height + 0 - halfBaseY);
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) leftX, (int) topY, (int) rightEdgeX,
				(int) bottomEdgeY);
	}

	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(leftX, dy));
		path.addCommand(new LineTo(dx, topY));
		path.addCommand(new LineTo(width / 2, ctrlY));
		path.addCommand(new LineTo(apexX, topY));
		path.addCommand(new LineTo(rightEdgeX, dy));
		path.addCommand(new LineTo(tailX, height / 2));
		path.addCommand(new LineTo(rightEdgeX, tailY));
		path.addCommand(new LineTo(apexX, bottomEdgeY));
		path.addCommand(new LineTo(width / 2, ctrlX));
		path.addCommand(new LineTo(dx, bottomEdgeY));
		path.addCommand(new LineTo(leftX, tailY));
		path.addCommand(new LineTo(tailBottomX, height / 2));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}

	public TriangleGeometry() {
	}

	public TriangleGeometry(double adj1) {
		this();
		this.adj1 = adj1;
	}

	/**
	 * A missing or null "adj1" keeps 23520.
	 */
	public TriangleGeometry(Map adj) {
		this();
		Double adj1 = (Double) adj.get("adj1");
		if (adj1 != null) {
			this.adj1 = adj1;
		}

	}
}
