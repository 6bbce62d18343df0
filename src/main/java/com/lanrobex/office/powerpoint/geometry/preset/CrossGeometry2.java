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

/**
 * preset shape geometry: cross-shaped outline with an arrow head at each of
 * its four ends and a box in the middle
 */
public class CrossGeometry2 extends Geometry {

	// adjust values as given by the shape
	private double adj1Value = 18515;

	private double adj2Value = 18515;

	private double adj3Value = 18515;

	private double adj4Value = 48123;

	// limits and clamped adjust values
	private double maxAdj1;

	private double clampedAdj1;

	private double maxAdj2;

	private double maxAdj3;

	// length of each arrow head, measured from the shape's edge
	private double arrowLength;

	// coordinates of the outline
	private double leftArmX;

	private double rightArmX;

	private double topArmLeftX;

	private double topArmRightX;

	private double innerLeftX;

	private double innerRightX;

	private double rightEdgeX;

	private double bottomEdgeY;

	private double topArmTopY;

	private double topArmBottomY;

	private double leftArmTopY;

	private double rightArmTopY;

	private double leftArmBottomY;

	private double rightArmBottomY;

	/**
	 * Constructor.
	 */
	public CrossGeometry2() {
		super();
	}

	/**
	 * Constructor with explicit adjust values.
	 */
	public CrossGeometry2(double adj1, double adj2, double adj3, double adj4) {
		this();
		adj1Value = adj1;
		adj2Value = adj2;
		adj3Value = adj3;
		adj4Value = adj4;
	}

	/**
	 * Constructor reading the adjust values "adj1" to "adj4" from the given
	 * map; missing keys keep their defaults.
	 * 
	 * @param gt
	 *            adjust values by name
	 */
	public CrossGeometry2(Map gt) {
		this();

		Double temp = (Double) gt.get("adj1");
		if (temp != null)
			adj1Value = temp.doubleValue();
		temp = (Double) gt.get("adj2");
		if (temp != null)
			adj2Value = temp.doubleValue();
		temp = (Double) gt.get("adj3");
		if (temp != null)
			adj3Value = temp.doubleValue();
		temp = (Double) gt.get("adj4");
		if (temp != null)
			adj4Value = temp.doubleValue();
	}

	/**
	 * Computes the guide values and coordinates from the adjust values and
	 * the current size.
	 */
	@Override
	public final void onSizeChanged() {
		// clamp the adjust values

		// adj2:
		double adjValue = adj2Value;
		if (adjValue < 0.0) {
			adjValue = 0.0;
		} else if (adjValue > 50000.0) {
			adjValue = 50000.0;
		}
		double adj2 = adjValue;

		// adj1:
		adjValue = adj1Value;
		// The clamping order matters. adj2 is clamped first because it bounds adj1 and adj3, and
		// adj3 in turn bounds adj4. adj1 ≤ 2 * adj2 keeps guide1 ≤ guide0, so the shaft is never
		// wider than the arrow head.
		maxAdj1 = ((2 * adj2) / 1);
		if (adjValue < 0.0) {
			adjValue = 0.0;
		} else if (adjValue > maxAdj1) {
			adjValue = maxAdj1;
		}
		clampedAdj1 = adjValue;

		// adj3:
		adjValue = adj3Value;
		// adj3 ≤ 50000 - adj2 keeps the arrow length plus the head's half-width within half the
		// shorter side.
		maxAdj2 = (50000.0 - adj2);
		if (adjValue < 0.0) {
			adjValue = 0.0;
		} else if (adjValue > maxAdj2) {
			adjValue = maxAdj2;
		}
		double adj3 = adjValue;

		// Max value for adj4:
		adjValue = 100000.0 - ((2 * adj3) / 1);

		maxAdj3 = adjValue;

		// adj4:
		adjValue = adj4Value;
		// adj4 ≥ adj1 keeps the box half-width (guide3, guide4) no smaller than the shaft
		// half-width guide1.
		if (adjValue < clampedAdj1) {
			adjValue = clampedAdj1;
		} else if (adjValue > maxAdj3) {
			adjValue = maxAdj3;
		}
		double adj4 = adjValue;

		// guide0:
		double guide0Value = ((adj2 * Math.min(width, height)) / 100000.0);

		// guide1:
		double guide1Value = ((Math.min(width, height) * clampedAdj1) / 200000.0);

		// guide2:
		double guide2Value = ((adj3 * Math.min(width, height)) / 100000.0);

		// guide3:
		double guide3Value = ((width * adj4) / 200000.0);

		// guide4:
		double guide4Value = ((adj4 * height) / 200000.0);

		arrowLength = guide2Value;

		// calculate final coordinates:
		rightEdgeX = ((0.0 + width) - guide2Value);

		leftArmX = ((width / 2.0) - guide3Value);

		rightArmX = ((guide3Value + (width / 2.0)) - 0.0);

		topArmLeftX = ((width / 2.0) - guide0Value);

		topArmRightX = ((guide0Value + (width / 2.0)) - 0.0);

		innerLeftX = ((width / 2.0) - guide1Value);

		innerRightX = ((guide1Value + (width / 2.0)) - 0.0);

		bottomEdgeY = ((0.0 + height) - guide2Value);

		topArmTopY = ((height / 2.0) - guide4Value);

		topArmBottomY = ((guide4Value + (height / 2.0)) - 0.0);

		leftArmTopY = ((height / 2.0) - guide0Value);

		rightArmTopY = ((guide0Value + (height / 2.0)) - 0.0);

		leftArmBottomY = ((height / 2.0) - guide1Value);

		rightArmBottomY = ((guide1Value + (height / 2.0)) - 0.0);

	}

	/**
	 * Returns the inner rectangle of this shape.
	 * 
	 * @return the rectangle
	 */
	@Override
	public final Rect2 getPath() {
		// The int casts truncate toward zero. The rectangle is the middle box.
		return new Rect2((int) leftArmX, (int) topArmTopY, (int) rightArmX, (int) topArmBottomY);
	}

	/**
	 * Returns the paths that draw this shape, in a new list on each call.
	 * 
	 * @return command object list
	 */
	@Override
	public final List getCommands() {
		List commands = new ArrayList();

		Path2 roundRectCmd = new Path2();
		// The outline is one closed polygon. It starts at the left tip and passes the top, right
		// and bottom tips in turn.
		roundRectCmd.addCommand(new MoveTo(0.0, height / 2.0));
		roundRectCmd.addCommand(new LineTo(arrowLength, leftArmTopY));
		roundRectCmd.addCommand(new LineTo(arrowLength, leftArmBottomY));
		roundRectCmd.addCommand(new LineTo(leftArmX, leftArmBottomY));
		roundRectCmd.addCommand(new LineTo(leftArmX, topArmTopY));
		roundRectCmd.addCommand(new LineTo(innerLeftX, topArmTopY));
		roundRectCmd.addCommand(new LineTo(innerLeftX, arrowLength));
		roundRectCmd.addCommand(new LineTo(topArmLeftX, arrowLength));
		roundRectCmd.addCommand(new LineTo(width / 2.0, 0.0));
		roundRectCmd.addCommand(new LineTo(topArmRightX, arrowLength));
		roundRectCmd.addCommand(new LineTo(innerRightX, arrowLength));
		roundRectCmd.addCommand(new LineTo(innerRightX, topArmTopY));
		roundRectCmd.addCommand(new LineTo(rightArmX, topArmTopY));
		roundRectCmd.addCommand(new LineTo(rightArmX, leftArmBottomY));
		roundRectCmd.addCommand(new LineTo(rightEdgeX, leftArmBottomY));
		roundRectCmd.addCommand(new LineTo(rightEdgeX, leftArmTopY));
		roundRectCmd.addCommand(new LineTo(width, height / 2.0));
		roundRectCmd.addCommand(new LineTo(rightEdgeX, rightArmTopY));
		roundRectCmd.addCommand(new LineTo(rightEdgeX, rightArmBottomY));
		roundRectCmd.addCommand(new LineTo(rightArmX, rightArmBottomY));
		roundRectCmd.addCommand(new LineTo(rightArmX, topArmBottomY));
		roundRectCmd.addCommand(new LineTo(innerRightX, topArmBottomY));
		roundRectCmd.addCommand(new LineTo(innerRightX, bottomEdgeY));
		roundRectCmd.addCommand(new LineTo(topArmRightX, bottomEdgeY));
		roundRectCmd.addCommand(new LineTo(width / 2.0, height));
		roundRectCmd.addCommand(new LineTo(topArmLeftX, bottomEdgeY));
		roundRectCmd.addCommand(new LineTo(innerLeftX, bottomEdgeY));
		roundRectCmd.addCommand(new LineTo(innerLeftX, topArmBottomY));
		roundRectCmd.addCommand(new LineTo(leftArmX, topArmBottomY));
		roundRectCmd.addCommand(new LineTo(leftArmX, rightArmBottomY));
		roundRectCmd.addCommand(new LineTo(arrowLength, rightArmBottomY));
		roundRectCmd.addCommand(new LineTo(arrowLength, rightArmTopY));
		roundRectCmd.addCommand(new ClosePath());
		commands.add(roundRectCmd);

		return commands;
	}
}
