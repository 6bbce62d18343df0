/*
 * Reads a drawing container and its nested records into a list of children, recursing through
 * DrawingReader for inner containers. Accessors then find a child by its record type and decode
 * shape data from it: the shape type name, the shape id, the property tables, and bounds taken
 * from anchor or group records. A missing child gives null, except in getOptions, which returns an
 * empty table instead.
 */
package com.lanrobex.office.drawing.escher.records;

import com.lanrobex.office.common.LittleEndian;
import com.lanrobex.office.drawing.common.Bounds;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A container record (version 0xF): OfficeArtDggContainer, OfficeArtBStoreContainer,
 * OfficeArtDgContainer, OfficeArtSpgrContainer, OfficeArtSpContainer, OfficeArtSolverContainer.
 */
public class EscherContainer extends DrawingObject {
	/**
	 * These are shorts because getRecordType returns a short. For example 0xF001 becomes negative,
	 * and only the same cast makes the comparison in findChild match.
	 */
	public static final short BSTORE_CONTAINER = (short) 0xF001;
	public static final short SPGR_CONTAINER = (short) 0xF003;
	public static final short SP_CONTAINER = (short) 0xF004;
	public static final short FSPGR = (short) 0xF009;
	public static final short CLIENT_TEXTBOX = (short) 0xF00D;
	public static final short CHILD_ANCHOR = (short) 0xF00F;
	public static final short CLIENT_ANCHOR = (short) 0xF010;

	private final ArrayList children = new ArrayList();

	@Override
	public int read(byte[] data, int offset, DrawingReader reader) {
		// end is the first byte after this container, found from the 8-byte header plus the length
		// it declares.
		int end = offset + 8 + readHeader(data, offset);
		int pos = offset + 8;
		// A child is read only while a whole 8-byte header fits before end. The reader picks the
		// child's class, and the child's read returns the bytes it took, header included.
		while (pos + 8 <= end) {
			DrawingObject child = reader.read(data, pos);
			pos += child.read(data, pos, reader);
			children.add(child);
		}
		// The value returned is always 8 plus the declared length, so trailing bytes too short for
		// a header are skipped.
		return end - offset;
	}

	@Override
	public final ArrayList getChildren() {
		return children;
	}

	/**
	 * Searches only direct children and returns the first one of the type, or null.
	 */
	private DrawingObject findChild(short recordType) {
		for (int i = 0; i != children.size(); i++) {
			DrawingObject child = (DrawingObject) children.get(i);
			if (child.getRecordType() == recordType) {
				return child;
			}
		}
		return null;
	}

	public final Iterator childIterator() {
		return children.iterator();
	}

	/**
	 * The shape types (MSOSPT) by number, named as their ECMA-376 presets where one matches;
	 * Rectangle, RoundRectangle and Arrow keep their MS-ODRAW names.
	 */
	private static final String[] SHAPE_TYPES = (
			"NotPrimitive Rectangle RoundRectangle Ellipse Diamond Triangle RtTriangle Parallelogram Trapezoid Hexagon "
			+ "Octagon Plus Star5 Arrow RightArrow HomePlate Cube WedgeRoundRectCallout Star16 Arc Line Plaque Can "
			+ "Donut TextSimple TextOctagon TextHexagon TextCurve TextWave TextRing TextOnCurve TextOnRing "
			+ "StraightConnector1 BentConnector2 BentConnector3 BentConnector4 BentConnector5 CurvedConnector2 "
			+ "CurvedConnector3 CurvedConnector4 CurvedConnector5 Callout1 Callout2 Callout3 AccentCallout1 "
			+ "AccentCallout2 AccentCallout3 BorderCallout1 BorderCallout2 BorderCallout3 AccentBorderCallout1 "
			+ "AccentBorderCallout2 AccentBorderCallout3 Ribbon Ribbon2 Chevron Pentagon NoSmoking Star8 Star16 Star32 "
			+ "WedgeRectCallout WedgeRoundRectCallout WedgeEllipseCallout Wave FoldedCorner LeftArrow DownArrow UpArrow "
			+ "LeftRightArrow UpDownArrow IrregularSeal1 IrregularSeal2 LightningBolt Heart PictureFrame QuadArrow "
			+ "LeftArrowCallout RightArrowCallout UpArrowCallout DownArrowCallout LeftRightArrowCallout "
			+ "UpDownArrowCallout QuadArrowCallout Bevel LeftBracket RightBracket LeftBrace RightBrace LeftUpArrow "
			+ "BentUpArrow BentArrow Star24 StripedRightArrow NotchedRightArrow BlockArc SmileyFace VerticalScroll "
			+ "HorizontalScroll CircularArrow CircularArrow UturnArrow CurvedRightArrow CurvedLeftArrow CurvedUpArrow "
			+ "CurvedDownArrow CloudCallout EllipseRibbon EllipseRibbon2 FlowChartProcess FlowChartDecision "
			+ "FlowChartInputOutput FlowChartPredefinedProcess FlowChartInternalStorage FlowChartDocument "
			+ "FlowChartMultidocument FlowChartTerminator FlowChartPreparation FlowChartManualInput "
			+ "FlowChartManualOperation FlowChartConnector FlowChartPunchedCard FlowChartPunchedTape "
			+ "FlowChartSummingJunction FlowChartOr FlowChartCollate FlowChartSort FlowChartExtract FlowChartMerge "
			+ "FlowChartOfflineStorage FlowChartOnlineStorage FlowChartMagneticTape FlowChartMagneticDisk "
			+ "FlowChartMagneticDrum FlowChartDisplay FlowChartDelay TextPlainText TextStop TextTriangle "
			+ "TextTriangleInverted TextChevron TextChevronInverted TextRingInside TextRingOutside TextArchUpCurve "
			+ "TextArchDownCurve TextCircleCurve TextButtonCurve TextArchUpPour TextArchDownPour TextCirclePour "
			+ "TextButtonPour TextCurveUp TextCurveDown TextCascadeUp TextCascadeDown TextWave1 TextWave2 TextWave3 "
			+ "TextWave4 TextInflate TextDeflate TextInflateBottom TextDeflateBottom TextInflateTop TextDeflateTop "
			+ "TextDeflateInflate TextDeflateInflateDeflate TextFadeRight TextFadeLeft TextFadeUp TextFadeDown "
			+ "TextSlantUp TextSlantDown TextCanUp TextCanDown FlowChartAlternateProcess FlowChartOffpageConnector "
			+ "Callout1 AccentCallout1 BorderCallout1 AccentBorderCallout1 LeftRightUpArrow Sun Moon BracketPair "
			+ "BracePair Star4 DoubleWave ActionButtonBlank ActionButtonHome ActionButtonHelp ActionButtonInformation "
			+ "ActionButtonForwardNext ActionButtonBackPrevious ActionButtonEnd ActionButtonBeginning "
			+ "ActionButtonReturn ActionButtonDocument ActionButtonSound ActionButtonMovie HostControl Rect").split(" ");

	/** The name of the shape's type (MSOSPT). */
	public final String getShapeType() {
		int type = getShapeAtom().getShapeType();
		// A type beyond the table maps to index 0, "NotPrimitive". For example type 1 gives
		// "Rectangle".
		return type < SHAPE_TYPES.length ? SHAPE_TYPES[type] : SHAPE_TYPES[0];
	}

	public final int getShapeId() {
		return getShapeAtom().getShapeId();
	}

	/** OfficeArtClientTextbox: the text records of a shape, kept as bytes. */
	public final DrawingObject getTextbox() {
		return findChild(CLIENT_TEXTBOX);
	}

	public final ShapeAtom getShapeAtom() {
		return (ShapeAtom) findChild(ShapeAtom.TYPE_ID);
	}

	/** OfficeArtFOPT: a shape without one has no property set, as an empty table. */
	public final ShapeOptions getOptions() {
		// A fresh empty table stands in when the child is missing, so callers need not check for
		// null. Changes made to that fresh table are not kept in the container.
		ShapeOptions options = (ShapeOptions) findChild(ShapeOptions.TYPE_ID);
		return options == null ? new ShapeOptions() : options;
	}

	public final SecondaryOptions getSecondaryOptions() {
		return (SecondaryOptions) findChild(SecondaryOptions.TYPE_ID);
	}

	public final ClientData getClientData() {
		return (ClientData) findChild(ClientData.TYPE_ID);
	}

	/** The OfficeArtSpgrContainer of a drawing. */
	public final EscherContainer getGroupContainer() {
		return (EscherContainer) findChild(SPGR_CONTAINER);
	}

	/** The background shape of a drawing: its OfficeArtSpContainer child. */
	public final EscherContainer getBackground() {
		// This finds the same first OfficeArtSpContainer child as getShape; the name only says how
		// the result is used.
		return (EscherContainer) findChild(SP_CONTAINER);
	}

	/** The OfficeArtBStoreContainer of a drawing group. */
	public final EscherContainer getBlipStore() {
		return (EscherContainer) findChild(BSTORE_CONTAINER);
	}

	/** The first shape of a group container: the group shape itself. */
	public final EscherContainer getShape() {
		return (EscherContainer) findChild(SP_CONTAINER);
	}

	/** OfficeArtFSPGR: the coordinate space of the children of a group. */
	public final Bounds getGroupBounds() {
		DrawingObject rec = findChild(FSPGR);
		return rec == null ? null : rect(rec.getData());
	}

	/** OfficeArtChildAnchor: the bounds of a shape in its group. */
	public final Bounds getChildBounds() {
		DrawingObject rec = findChild(CHILD_ANCHOR);
		return rec == null ? null : rect(rec.getData());
	}

	/**
	 * OfficeArtClientAnchor of a slide: top, left, right, bottom as 2-byte values, or 4-byte ones in 16 bytes;
	 * a shape in a group has its OfficeArtChildAnchor instead.
	 */
	public final Bounds getBounds() {
		// Without a client anchor, the result comes from the child anchor, or is null when there
		// is neither.
		DrawingObject rec = findChild(CLIENT_ANCHOR);
		if (rec == null) {
			return getChildBounds();
		}
		byte[] b = rec.getData();
		// The 4-byte form is read in the order top, left, right, bottom. Width and height are
		// right minus left and bottom minus top.
		if (b.length >= 16) {
			int top = LittleEndian.getInt(b, 0);
			int left = LittleEndian.getInt(b, 4);
			return new Bounds(left, top, LittleEndian.getInt(b, 8) - left, LittleEndian.getInt(b, 12) - top);
		}
		// The 2-byte form has the same order. For example top 100, left 50, right 250, bottom 300
		// gives Bounds(50, 100, 200, 200).
		int top = LittleEndian.getShort(b, 0);
		int left = LittleEndian.getShort(b, 2);
		return new Bounds(left, top, LittleEndian.getShort(b, 4) - left, LittleEndian.getShort(b, 6) - top);
	}

	/**
	 * These records order their values left, top, right, bottom, unlike the client anchor. For
	 * example 10, 20, 110, 70 gives Bounds(10, 20, 100, 50).
	 */
	private static Bounds rect(byte[] b) {
		int left = LittleEndian.getInt(b, 0);
		int top = LittleEndian.getInt(b, 4);
		return new Bounds(left, top, LittleEndian.getInt(b, 8) - left, LittleEndian.getInt(b, 12) - top);
	}
}
