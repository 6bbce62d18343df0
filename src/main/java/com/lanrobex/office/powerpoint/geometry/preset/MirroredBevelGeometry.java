/*
 * Builds the ribbon of BevelGeometry flipped top to bottom: the ends span bottomY..height, the
 * middle band spans 0..adjHeight and the curled folds sit along the bottom. onSizeChanged clamps
 * the two adjust values and fills every coordinate field from the inherited width and height.
 * getPath and getCommands only read those fields, so onSizeChanged must run after any size or
 * adjust change and before them, or every coordinate is 0.0. The field names match
 * BevelGeometry's, but several vertical ones hold reflected values.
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
 * preset shape geometry: the ribbon of {@link BevelGeometry} mirrored
 * vertically, its middle part raised at the top
 */
public class MirroredBevelGeometry extends Geometry {

	// adjust values as given by the shape
	private double adj1Value = 16667;

	/**
	 * adj1 scales the height and adj2 the width, both in 1/100000 units; adj2 50000 makes the
	 * middle band half the width.
	 */
	private double adj2Value = 50000;

	// coordinates of the outline
	private double halfAdjY;

	/**
	 * Bottom edge of the middle band, height - height*adj1/100000; 499.998 for height 600 and adj1
	 * 16667.
	 */
	private double adjHeight;

	private double leftArmX;

	private double rightArmX;

	private double innerLeftX;

	private double innerRightX;

	private double midY;

	private double thirdHeight;

	/**
	 * x of the notch tip on the right end, width/8 in from the right edge.
	 */
	private double rightEdgeX;

	private double leftInnerX;

	private double rightInnerX;

	private double topInnerX;

	private double rightInnerY;

	/**
	 * Top edge of the two ends, height*adj1/100000 below the top.
	 */
	private double bottomY;

	private double lowerBottomY;

	private double innerBottomY;

	/**
	 * Constructor.
	 */
	public MirroredBevelGeometry() {
		super();
	}

	/**
	 * Constructor with explicit adjust values.
	 */
	public MirroredBevelGeometry(double adj1, double adj2) {
		this();
		// The values are stored unclamped; onSizeChanged clamps copies on each call.
		adj1Value = adj1;
		adj2Value = adj2;
	}

	/**
	 * Constructor reading the adjust values "adj1" and "adj2" from the given
	 * map; missing keys keep their defaults.
	 * 
	 * @param gt
	 *            adjust values by name
	 */
	public MirroredBevelGeometry(Map gt) {
		this();

		// A null map throws NullPointerException and a non-Double value throws ClassCastException;
		// a key mapped to null counts as missing.
		Double temp = (Double) gt.get("adj1");
		if (temp != null)
			adj1Value = temp.doubleValue();
		temp = (Double) gt.get("adj2");
		if (temp != null)
			adj2Value = temp.doubleValue();
	}

	/**
	 * Computes the guide values and coordinates from the adjust values and
	 * the current size.
	 */
	@Override
	public final void onSizeChanged() {
		// clamp the adjust values

		// adj1:
		double adjValue = adj1Value;
		// adj1 is limited to 0..33333, so bottomY, the ends' top edge, stays within about a third
		// of the height from the top.
		if (adjValue < 0.0) {
			adjValue = 0.0;
		} else if (adjValue > 33333.0) {
			adjValue = 33333.0;
		}
		double adj1 = adjValue;

		// adj2:
		adjValue = adj2Value;
		// adj2 is limited to 25000..75000, so the band spans a quarter to three quarters of the
		// width.
		if (adjValue < 25000.0) {
			adjValue = 25000.0;
		} else if (adjValue > 75000.0) {
			adjValue = 75000.0;
		}
		double adj2 = adjValue;

		// horizontal coordinates
		rightEdgeX = ((width + 0.0) - (width / 8.0));
		// For width 800 and the defaults: rightEdgeX 700, leftArmX 200, rightArmX 600.
		leftArmX = ((width / 2.0) - ((adj2 * width) / 200000.0));
		rightArmX = ((((adj2 * width) / 200000.0) + (width / 2.0)) - 0.0);

		// innerLeftX 225 and innerRightX 575 lie one horizontal arc radius, width/32, inside the
		// band; leftInnerX 300, rightInnerX 500, topInnerX 275 and rightInnerY 525 follow as in
		// BevelGeometry.
		innerLeftX = ((leftArmX + (width / 32.0)) - 0.0);

		innerRightX = ((rightArmX + 0.0) - (width / 32.0));

		leftInnerX = ((leftArmX + (width / 8.0)) - 0.0);

		rightInnerX = ((rightArmX + 0.0) - (width / 8.0));

		topInnerX = ((leftInnerX + 0.0) - (width / 32.0));

		rightInnerY = ((rightInnerX + (width / 32.0)) - 0.0);

		// vertical coordinates
		halfAdjY = ((0.0 + height) - ((height * adj1) / 200000.0));

		// For height 600 and adj1 16667: halfAdjY 549.999 and adjHeight 499.998 are
		// BevelGeometry's values measured up from the bottom, bottomY 100.002, midY 350.001
		// halfway from bottomY to the bottom, and thirdHeight 25.0005 is the vertical arc radius.
		adjHeight = ((0.0 + height) - ((height * adj1) / 100000.0));

		bottomY = ((((height * adj1) / 100000.0) + 0.0) - 0.0);

		midY = ((bottomY + height) / 2.0);

		thirdHeight = ((adj1 * height) / 400000.0);

		// Same formula as in BevelGeometry, 574.9995 here; it is the lower end of the fold regions
		// and fold lines.
		lowerBottomY = ((0.0 + height) - thirdHeight);

		// halfAdjY - thirdHeight = 524.9985, the lower end of the lines at the band's edges.
		innerBottomY = ((halfAdjY + 0.0) - thirdHeight);

	}

	/**
	 * Returns the inner rectangle of this shape.
	 * 
	 * @return the rectangle
	 */
	@Override
	public final Rect2 getPath() {
		// Truncated to int: 200,0 to 600,499 in the example, the band above its bottom folds.
		return new Rect2((int) leftArmX, 0, (int) rightArmX, (int) adjHeight);
	}

	/**
	 * Returns the paths that draw this shape, in a new list on each call: the
	 * filled outline, the darker folds and the unfilled outline with the fold
	 * lines.
	 * 
	 * @return command object list
	 */
	@Override
	public final List getCommands() {
		List commands = new ArrayList();

		Path2 command1 = new Path2();
		command1.setExtrusionOk(false);
		// The filled outline has no stroke; the third path draws the edges.
		command1.setStroke(false);
		// Bottom edge: from (0,600) to (275,600), then 25 by 25 arcs curl up through halfAdjY 550
		// at x 225 and along adjHeight 500 to x 575, then back down to (525,600) before reaching
		// (800,600); angles are in 1/60000 degree, 10800000 being a half turn.
		command1.addCommand(new MoveTo(0.0, height));
		command1.addCommand(new LineTo(topInnerX, height));
		command1.addCommand(new ArcToCommand((width / 32.0), thirdHeight, 5400000.0, -10800000.0));
		command1.addCommand(new LineTo(innerLeftX, halfAdjY));
		command1.addCommand(new ArcToCommand((width / 32.0), thirdHeight, 5400000.0, 10800000.0));
		command1.addCommand(new LineTo(innerRightX, adjHeight));
		command1.addCommand(new ArcToCommand((width / 32.0), thirdHeight, 16200000.0, 10800000.0));
		command1.addCommand(new LineTo(rightInnerY, halfAdjY));
		command1.addCommand(new ArcToCommand((width / 32.0), thirdHeight, 16200000.0, -10800000.0));
		command1.addCommand(new LineTo(width, height));
		// Right notch: in to (700,350) at midY, then out to (800,100).
		command1.addCommand(new LineTo(rightEdgeX, midY));
		command1.addCommand(new LineTo(width, bottomY));
		command1.addCommand(new LineTo(rightArmX, bottomY));
		// Band's upper corners: up to (600,25), a quarter turn to (575,0), along the top to
		// (225,0), a quarter turn down to (200,25), then down to bottomY 100.
		command1.addCommand(new LineTo(rightArmX, thirdHeight));
		command1.addCommand(new ArcToCommand((width / 32.0), thirdHeight, 0.0, -5400000.0));
		command1.addCommand(new LineTo(innerLeftX, 0.0));
		command1.addCommand(new ArcToCommand((width / 32.0), thirdHeight, 16200000.0, -5400000.0));
		command1.addCommand(new LineTo(leftArmX, bottomY));
		command1.addCommand(new LineTo(0.0, bottomY));
		command1.addCommand(new LineTo((width / 8.0), midY));
		command1.addCommand(new ClosePath());
		commands.add(command1);

		Path2 command2 = new Path2();
		command2.setExtrusionOk(false);
		command2.setFill(FillMode.DarkenLess);
		command2.setStroke(false);
		// Left fold region: from (300,575) an arc to (275,550), across to (225,550), a curl up to
		// (225,500), then back to (300,500).
		command2.addCommand(new MoveTo(leftInnerX, lowerBottomY));
		command2.addCommand(new ArcToCommand((width / 32.0), thirdHeight, 0.0, -5400000.0));
		command2.addCommand(new LineTo(innerLeftX, halfAdjY));
		command2.addCommand(new ArcToCommand((width / 32.0), thirdHeight, 5400000.0, 10800000.0));
		command2.addCommand(new LineTo(leftInnerX, adjHeight));
		command2.addCommand(new ClosePath());
		// Right fold mirrors the left: (500,575) to (525,550), (575,550), (575,500), back to
		// (500,500).
		command2.addCommand(new MoveTo(rightInnerX, lowerBottomY));
		command2.addCommand(new ArcToCommand((width / 32.0), thirdHeight, 10800000.0, 5400000.0));
		command2.addCommand(new LineTo(innerRightX, halfAdjY));
		command2.addCommand(new ArcToCommand((width / 32.0), thirdHeight, 5400000.0, -10800000.0));
		command2.addCommand(new LineTo(rightInnerX, adjHeight));
		command2.addCommand(new ClosePath());
		commands.add(command2);

		Path2 command3 = new Path2();
		command3.setExtrusionOk(false);
		command3.setFill(FillMode.None);
		// With fill turned off, this traces the same boundary as command1 in the opposite
		// direction, starting at (0,600) and going up the left notch first.
		command3.addCommand(new MoveTo(0.0, height));
		command3.addCommand(new LineTo((width / 8.0), midY));
		command3.addCommand(new LineTo(0.0, bottomY));
		command3.addCommand(new LineTo(leftArmX, bottomY));
		command3.addCommand(new LineTo(leftArmX, thirdHeight));
		// Quarter-turn arcs round the band's top corners: (200,25) to (225,0), then (575,0) to
		// (600,25).
		command3.addCommand(new ArcToCommand((width / 32.0), thirdHeight, 10800000.0, 5400000.0));
		command3.addCommand(new LineTo(innerRightX, 0.0));
		command3.addCommand(new ArcToCommand((width / 32.0), thirdHeight, 16200000.0, 5400000.0));
		command3.addCommand(new LineTo(rightArmX, bottomY));
		command3.addCommand(new LineTo(rightArmX, bottomY));
		command3.addCommand(new LineTo(width, bottomY));
		command3.addCommand(new LineTo(rightEdgeX, midY));
		command3.addCommand(new LineTo(width, height));
		command3.addCommand(new LineTo(rightInnerY, height));
		// Bottom curls right to left: (525,600) up to (525,550), across to 575, up to (575,500),
		// across to 225, down to (225,550), on to (275,600); ClosePath then returns to (0,600).
		command3.addCommand(new ArcToCommand((width / 32.0), thirdHeight, 5400000.0, 10800000.0));
		command3.addCommand(new LineTo(innerRightX, halfAdjY));
		command3.addCommand(new ArcToCommand((width / 32.0), thirdHeight, 5400000.0, -10800000.0));
		command3.addCommand(new LineTo(innerLeftX, adjHeight));
		command3.addCommand(new ArcToCommand((width / 32.0), thirdHeight, 16200000.0, -10800000.0));
		command3.addCommand(new LineTo(topInnerX, halfAdjY));
		command3.addCommand(new ArcToCommand((width / 32.0), thirdHeight, 16200000.0, 10800000.0));
		command3.addCommand(new ClosePath());
		// Fold lines at x 300 and 500 from 500 to 575, then band edge lines at x 200 and 600 from
		// 525 up to 100, each begun with MoveTo.
		command3.addCommand(new MoveTo(leftInnerX, adjHeight));
		command3.addCommand(new LineTo(leftInnerX, lowerBottomY));
		command3.addCommand(new MoveTo(rightInnerX, lowerBottomY));
		command3.addCommand(new LineTo(rightInnerX, adjHeight));
		command3.addCommand(new MoveTo(leftArmX, innerBottomY));
		command3.addCommand(new LineTo(leftArmX, bottomY));
		command3.addCommand(new MoveTo(rightArmX, bottomY));
		command3.addCommand(new LineTo(rightArmX, innerBottomY));
		commands.add(command3);

		return commands;
	}
}
