/*
 * Maps preset shape names to Geometry subclasses and builds instances by reflection. The static
 * block fills one shared table once, when the class is initialized, and afterwards the table is
 * only read. Both createPreset overloads upper-case the first character of the requested name,
 * look up the class and instantiate it; the second overload first tries a constructor that takes a
 * Map of values and falls back to the no-argument constructor. A lookup miss or a construction
 * failure is logged and yields null, so callers such as ShapeHolder must accept a null Geometry.
 */
package com.lanrobex.office.powerpoint.geom;

import android.util.Log;

import com.lanrobex.office.powerpoint.geometry.preset.ArcBandShape;
import com.lanrobex.office.powerpoint.geometry.preset.ArcBevelGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.ArcBlockGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.ArcGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.ArcPanelShape;
import com.lanrobex.office.powerpoint.geometry.preset.ArcPath;
import com.lanrobex.office.powerpoint.geometry.preset.ArcRingGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.ArcBandShape2;
import com.lanrobex.office.powerpoint.geometry.preset.ArrowCalloutGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.ArrowGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.ArrowGeometry2;
import com.lanrobex.office.powerpoint.geometry.preset.ArrowShape;
import com.lanrobex.office.powerpoint.geometry.preset.AdjustableGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.BentArrowShape;
import com.lanrobex.office.powerpoint.geometry.preset.BevelGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.BevelGeometry2;
import com.lanrobex.office.powerpoint.geometry.preset.BevelNarrowShape;
import com.lanrobex.office.powerpoint.geometry.preset.BevelShape;
import com.lanrobex.office.powerpoint.geometry.preset.BevelShape2;
import com.lanrobex.office.powerpoint.geometry.preset.BevelWideShape;
import com.lanrobex.office.powerpoint.geometry.preset.Bevel;
import com.lanrobex.office.powerpoint.geometry.preset.BlockArcGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.BottomBandGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.BoxCrossGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.BracketGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.BracePath;
import com.lanrobex.office.powerpoint.geometry.preset.CircleArcsGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.CircleCrossShape;
import com.lanrobex.office.powerpoint.geometry.preset.ChamferedCornerRect;
import com.lanrobex.office.powerpoint.geometry.preset.ChordGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.ChordGeometry2;
import com.lanrobex.office.powerpoint.geometry.preset.ChordPath;
import com.lanrobex.office.powerpoint.geometry.preset.CloudCalloutShape;
import com.lanrobex.office.powerpoint.geometry.preset.CloudGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.CompositeSquareGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.CornerArcs;
import com.lanrobex.office.powerpoint.geometry.preset.Corner;
import com.lanrobex.office.powerpoint.geometry.preset.CornerCutGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.CornerCutShape;
import com.lanrobex.office.powerpoint.geometry.preset.CornerFoldRectangleGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.CornerQuadrants;
import com.lanrobex.office.powerpoint.geometry.preset.CornerRectGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.CornerShape;
import com.lanrobex.office.powerpoint.geometry.preset.CornerShape2;
import com.lanrobex.office.powerpoint.geometry.preset.CornerSnapShape;
import com.lanrobex.office.powerpoint.geometry.preset.CornerSquaresGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.CornerTabsShape;
import com.lanrobex.office.powerpoint.geometry.preset.CrossBracketShape;
import com.lanrobex.office.powerpoint.geometry.preset.CrossFrame;
import com.lanrobex.office.powerpoint.geometry.preset.CrossGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.CrossGeometry2;
import com.lanrobex.office.powerpoint.geometry.preset.CrossShape;
import com.lanrobex.office.powerpoint.geometry.preset.Cube;
import com.lanrobex.office.powerpoint.geometry.preset.CubeGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.CubeShape;
import com.lanrobex.office.powerpoint.geometry.preset.CubeShape2;
import com.lanrobex.office.powerpoint.geometry.preset.Cube2;
import com.lanrobex.office.powerpoint.geometry.preset.CurvedArcShape;
import com.lanrobex.office.powerpoint.geometry.preset.CurvedArrowGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.CurvedBandShape;
import com.lanrobex.office.powerpoint.geometry.preset.CurvedConnector2Shape;
import com.lanrobex.office.powerpoint.geometry.preset.CurvedConnector3Shape;
import com.lanrobex.office.powerpoint.geometry.preset.CurvedConnector4Shape;
import com.lanrobex.office.powerpoint.geometry.preset.CurvedConnector5Shape;
import com.lanrobex.office.powerpoint.geometry.preset.CurvedCornerShape;
import com.lanrobex.office.powerpoint.geometry.preset.CurvedDoubleCornerShape;
import com.lanrobex.office.powerpoint.geometry.preset.CurvedRibbonShape;
import com.lanrobex.office.powerpoint.geometry.preset.DetailedBevelShape;
import com.lanrobex.office.powerpoint.geometry.preset.DiagonalCornerGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.DiagonalLineGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.DiagonalLineGeometry2;
import com.lanrobex.office.powerpoint.geometry.preset.DiamondShape;
import com.lanrobex.office.powerpoint.geometry.preset.DoubleEndedArrow;
import com.lanrobex.office.powerpoint.geometry.preset.DoubleWaveGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.DoubleWaveGeometry2;
import com.lanrobex.office.powerpoint.geometry.preset.DoubleWaveShape;
import com.lanrobex.office.powerpoint.geometry.preset.FiveAdjustGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.FixedPathGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.FlowerGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.FoldedCornerGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.FoldedCornerGeometry2;
import com.lanrobex.office.powerpoint.geometry.preset.FrameGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.FrameGeometry2;
import com.lanrobex.office.powerpoint.geometry.preset.FrameGeometry3;
import com.lanrobex.office.powerpoint.geometry.preset.FramePath;
import com.lanrobex.office.powerpoint.geometry.preset.Frame;
import com.lanrobex.office.powerpoint.geometry.preset.FrameShape;
import com.lanrobex.office.powerpoint.geometry.preset.FrameShape2;
import com.lanrobex.office.powerpoint.geometry.preset.FrameShape3;
import com.lanrobex.office.powerpoint.geometry.preset.FlowChartSummingJunction;
import com.lanrobex.office.powerpoint.geometry.preset.GaugeArcGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.GaugeGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.GridSquareShape;
import com.lanrobex.office.powerpoint.geometry.preset.HalfArcGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.HalfRoundGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.HeartGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.HexagonGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.HexagonPartGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.HexagonShape;
import com.lanrobex.office.powerpoint.geometry.preset.HexagonShape2;
import com.lanrobex.office.powerpoint.geometry.preset.HouseShape;
import com.lanrobex.office.powerpoint.geometry.preset.LeftArrowGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.LeftCircularArrow;
import com.lanrobex.office.powerpoint.geometry.preset.Lightning;
import com.lanrobex.office.powerpoint.geometry.preset.LineGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.MarkerShape;
import com.lanrobex.office.powerpoint.geometry.preset.MirroredBevelGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.MultiPathShape;
import com.lanrobex.office.powerpoint.geometry.preset.NotchedArrowGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.NotchedArrowShape;
import com.lanrobex.office.powerpoint.geometry.preset.NotchedTabShape;
import com.lanrobex.office.powerpoint.geometry.preset.Octagon;
import com.lanrobex.office.powerpoint.geometry.preset.Pentagon;
import com.lanrobex.office.powerpoint.geometry.preset.PentagonGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.PentagonPartGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.PentagonShape;
import com.lanrobex.office.powerpoint.geometry.preset.Pie;
import com.lanrobex.office.powerpoint.geometry.preset.Pie2;
import com.lanrobex.office.powerpoint.geometry.preset.PieShape;
import com.lanrobex.office.powerpoint.geometry.preset.Plaque;
import com.lanrobex.office.powerpoint.geometry.preset.PlaqueShape;
import com.lanrobex.office.powerpoint.geometry.preset.PresetBevelGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.Quadrant;
import com.lanrobex.office.powerpoint.geometry.preset.QuadCornerGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.RectangleGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.RectangleShape;
import com.lanrobex.office.powerpoint.geometry.preset.RectangleShape2;
import com.lanrobex.office.powerpoint.geometry.preset.RibbonShape;
import com.lanrobex.office.powerpoint.geometry.preset.RibbonShape2;
import com.lanrobex.office.powerpoint.geometry.preset.RightArrowShape;
import com.lanrobex.office.powerpoint.geometry.preset.RightTriangleShape;
import com.lanrobex.office.powerpoint.geometry.preset.RingArcShape;
import com.lanrobex.office.powerpoint.geometry.preset.RingGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.RoundedCornerShape;
import com.lanrobex.office.powerpoint.geometry.preset.RoundedRectGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.RoundRect;
import com.lanrobex.office.powerpoint.geometry.preset.Round1Rect;
import com.lanrobex.office.powerpoint.geometry.preset.SealGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.Snip1Rect;
import com.lanrobex.office.powerpoint.geometry.preset.Snip2DiagRect;
import com.lanrobex.office.powerpoint.geometry.preset.Snip2SameRect;
import com.lanrobex.office.powerpoint.geometry.preset.SnipCornerPath;
import com.lanrobex.office.powerpoint.geometry.preset.SplitDiamondGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.SplitQuadGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.Star10Geometry;
import com.lanrobex.office.powerpoint.geometry.preset.Star10Shape;
import com.lanrobex.office.powerpoint.geometry.preset.Star12Geometry;
import com.lanrobex.office.powerpoint.geometry.preset.Star12Shape;
import com.lanrobex.office.powerpoint.geometry.preset.Star16Geometry;
import com.lanrobex.office.powerpoint.geometry.preset.Star32Shape;
import com.lanrobex.office.powerpoint.geometry.preset.Star5Shape;
import com.lanrobex.office.powerpoint.geometry.preset.StarBurstGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.StarBurstShape;
import com.lanrobex.office.powerpoint.geometry.preset.StarGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.StemmedArrow;
import com.lanrobex.office.powerpoint.geometry.preset.SummingJunctionShape;
import com.lanrobex.office.powerpoint.geometry.preset.ThreeAdjustGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.ThreeAdjStepShape;
import com.lanrobex.office.powerpoint.geometry.preset.ThreeStripeGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.TrapezoidArrowGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.TrapezoidGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.TrapezoidPartGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.TrapezoidPath;
import com.lanrobex.office.powerpoint.geometry.preset.TrapezoidShape;
import com.lanrobex.office.powerpoint.geometry.preset.Trapezoid;
import com.lanrobex.office.powerpoint.geometry.preset.TriangleGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.TriangleGeometry2;
import com.lanrobex.office.powerpoint.geometry.preset.TriangleShape;
import com.lanrobex.office.powerpoint.geometry.preset.TwoAdjStepShape;
import com.lanrobex.office.powerpoint.geometry.preset.TwoPointGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.TwoTabGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.TwoTabGeometryAlt;
import com.lanrobex.office.powerpoint.geometry.preset.UnitRectangleGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.UpArrowCalloutShape;
import com.lanrobex.office.powerpoint.geometry.preset.UpArrowGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.UpArrowShape;
import com.lanrobex.office.powerpoint.geometry.preset.Wave;
import com.lanrobex.office.powerpoint.geometry.preset.WaveHorizontal;
import com.lanrobex.office.powerpoint.geometry.preset.WavePath;
import com.lanrobex.office.powerpoint.geometry.preset.WaveShape;
import com.lanrobex.office.powerpoint.geometry.preset.WaveVertical;
import com.lanrobex.office.powerpoint.geometry.preset.WedgeRectCallout;
import com.lanrobex.office.powerpoint.geometry.preset.XGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.SixAdjustGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.SixAdjustGeometry2;
import com.lanrobex.office.powerpoint.geometry.preset.EightAdjustGeometry;
import com.lanrobex.office.powerpoint.geometry.preset.EightAdjustGeometry2;

import java.util.HashMap;
import java.util.Map;

public final class PresetShapeFactory {
	/**
	 * Raw map from String key to Class object, shared by every call to both createPreset
	 * overloads. Keys are matched with String.equals, so case counts in every position after the
	 * first. A second put with an existing key would replace the earlier class; every key below is
	 * distinct. The map is filled during class initialization, before any createPreset call can
	 * run, and nothing writes to it afterwards.
	 */
	private static final Map presets = new HashMap();

    static {
        // Every key is stored in the capitalized form that createPreset produces. A request for
        // "accentBorderCallout1" has its first letter raised to "AccentBorderCallout1" and finds
        // this entry. The trailing digit is part of the key string, so "accentBorderCallout4"
        // finds nothing and yields null.
        presets.put("AccentBorderCallout1", TwoTabGeometry.class);
        presets.put("AccentBorderCallout2", FrameShape.class);
        presets.put("AccentBorderCallout3", AdjustableGeometry.class);
        
        // These three keys share the prefix "AccentCallout" with no "Border" in it. Lookup is
        // exact, so a name is never matched by prefix or by its nearest neighbour, and
        // "accentCallout" without a digit misses.
        presets.put("AccentCallout1", FrameGeometry2.class);
        presets.put("AccentCallout2", FramePath.class);
        presets.put("AccentCallout3", Frame.class);
        
        // Only the first letter is normalized, so the capital B in "ActionButton" must already be
        // in the caller's string. "actionButtonHome" becomes "ActionButtonHome" and hits;
        // "actionbuttonhome" becomes "Actionbuttonhome" and returns null.
        presets.put("ActionButtonBackPrevious", Bevel.class);
        presets.put("ActionButtonBeginning", Cube2.class);
        presets.put("ActionButtonBlank", RectangleShape.class);
        presets.put("ActionButtonDocument", CubeShape2.class);
        presets.put("ActionButtonEnd", BevelWideShape.class);
        presets.put("ActionButtonForwardNext", BevelNarrowShape.class);
        presets.put("ActionButtonHelp", DetailedBevelShape.class);
        presets.put("ActionButtonHome", BevelGeometry2.class);
        presets.put("ActionButtonInformation", ArcBevelGeometry.class);
        presets.put("ActionButtonMovie", PresetBevelGeometry.class);
        presets.put("ActionButtonReturn", BevelShape2.class);
        presets.put("ActionButtonSound", FrameShape2.class);
        
        // Single-word key: "arc" and "Arc" both reach this entry, but "ARC" passes through the
        // first-letter step unchanged and misses.
        presets.put("Arc", PieShape.class);
        
        presets.put("BentArrow", RibbonShape2.class);
        // The connector keys differ only in their digit suffix, 2 to 5. There is no
        // "BentConnector1" or "BentConnector6" entry, so those names produce null rather than a
        // neighbouring connector.
        presets.put("BentConnector2", RectangleShape2.class);
        presets.put("BentConnector3", CornerSnapShape.class);
        presets.put("BentConnector4", TwoAdjStepShape.class);
        presets.put("BentConnector5", ThreeAdjStepShape.class);
        presets.put("BentUpArrow", ArrowShape.class);
        presets.put("Bevel", FrameShape3.class);
        // "BlockArc" and "Arc" are separate keys. A request for "blockArc" becomes "BlockArc" and
        // gets this class, never the one stored under "Arc".
        presets.put("BlockArc", ArcGeometry.class);
        presets.put("BorderCallout1", TwoTabGeometryAlt.class);
        presets.put("BorderCallout2", SixAdjustGeometry.class);
        presets.put("BorderCallout3", EightAdjustGeometry.class);
        // A value class need not share its key's name: createPreset returns whatever class is
        // stored here, so "bracePair" yields a CornerCutGeometry instance.
        presets.put("BracePair", CornerCutGeometry.class);
        presets.put("BracketPair", RoundedRectGeometry.class);
        
        // Each value is a class literal, so a missing or renamed preset class fails at compile
        // time here rather than at lookup time.
        presets.put("Callout1", TwoPointGeometry.class);
        presets.put("Callout2", SixAdjustGeometry2.class);
        presets.put("Callout3", EightAdjustGeometry2.class);
        presets.put("Can", HalfRoundGeometry.class);
        // Chart keys keep their inner capitals: "chartX" becomes "ChartX" and hits, while "chartx"
        // becomes "Chartx" and misses.
        presets.put("ChartPlus", CrossGeometry.class);
        presets.put("ChartStar", XGeometry.class);
        presets.put("ChartX", BoxCrossGeometry.class);
        presets.put("Chevron", NotchedArrowGeometry.class);
        presets.put("Chord", ChordGeometry.class);
        presets.put("CircularArrow", ArcBlockGeometry.class);
        presets.put("Cloud", FixedPathGeometry.class);
        // "Cloud" and "CloudCallout" are separate entries. The whole string is compared, so
        // "cloud" never returns the CloudCallout class, and the reverse is also true.
        presets.put("CloudCallout", CloudCalloutShape.class);
        presets.put("Corner", CornerShape.class);
        presets.put("CornerTabs", CornerTabsShape.class);
        presets.put("Cube", CubeShape.class);
        // Like the bent connectors, the curved connectors exist only for suffixes 2 to 5; any
        // other number yields null.
        presets.put("CurvedConnector2", CurvedConnector2Shape.class);
        presets.put("CurvedConnector3", CurvedConnector3Shape.class);
        presets.put("CurvedConnector4", CurvedConnector4Shape.class);
        presets.put("CurvedConnector5", CurvedConnector5Shape.class);
        presets.put("CurvedDownArrow", ArcBandShape.class);
        presets.put("CurvedLeftArrow", CurvedRibbonShape.class);
        presets.put("CurvedRightArrow", CurvedBandShape.class);
        presets.put("CurvedUpArrow", CurvedArcShape.class);
        
        presets.put("Decagon", PentagonShape.class);
        presets.put("DiagStripe", CornerCutShape.class);
        presets.put("Diamond", DiamondShape.class);
        presets.put("Dodecagon", StarBurstShape.class);
        presets.put("Donut", CrossShape.class);
        presets.put("DoubleWave", BentArrowShape.class);
        presets.put("DownArrow", UpArrowCalloutShape.class);
        presets.put("DownArrowCallout", WedgeRectCallout.class);
        
        // Three keys start with "Ellipse". "ellipseRibbon2" becomes "EllipseRibbon2" and resolves
        // to WaveVertical, not to the entry for plain "Ellipse".
        presets.put("Ellipse", FlowChartSummingJunction.class);
        presets.put("EllipseRibbon", WaveHorizontal.class);
        presets.put("EllipseRibbon2", WaveVertical.class);
        
        // The flow-chart keys spell "FlowChart" with a capital C. "flowChartProcess" becomes
        // "FlowChartProcess" and finds UnitRectangleGeometry; "flowchartProcess" becomes
        // "FlowchartProcess" and misses.
        presets.put("FlowChartAlternateProcess", ChamferedCornerRect.class); 
        presets.put("FlowChartCollate", QuadCornerGeometry.class);
        presets.put("FlowChartConnector", ArcRingGeometry.class);
        presets.put("FlowChartDecision", SplitDiamondGeometry.class);
        presets.put("FlowChartDelay", HalfArcGeometry.class);
        presets.put("FlowChartDisplay", TrapezoidPartGeometry.class); 
        presets.put("FlowChartDocument", CurvedArrowGeometry.class);
        presets.put("FlowChartExtract", SplitQuadGeometry.class);
        presets.put("FlowChartInputOutput", PentagonPartGeometry.class);
        presets.put("FlowChartInternalStorage", CompositeSquareGeometry.class);
        presets.put("FlowChartMagneticDisk", ThreeStripeGeometry.class);
        presets.put("FlowChartMagneticDrum", HexagonPartGeometry.class);
        presets.put("FlowChartMagneticTape", SummingJunctionShape.class);
        presets.put("FlowChartManualInput", CornerShape2.class);
        presets.put("FlowChartManualOperation", TrapezoidShape.class);
        presets.put("FlowChartMerge", TriangleShape.class);
        presets.put("FlowChartMultidocument", MultiPathShape.class);
        presets.put("FlowChartOfflineStorage", MarkerShape.class);
        presets.put("FlowChartOffpageConnector", HouseShape.class);
        presets.put("FlowChartOnlineStorage", ArcBandShape2.class);
        
        presets.put("FlowChartOr", CircleCrossShape.class);
        presets.put("FlowChartPredefinedProcess", GridSquareShape.class);
        presets.put("FlowChartPreparation", HexagonShape.class);
        presets.put("FlowChartProcess", UnitRectangleGeometry.class);
        presets.put("FlowChartPunchedCard", BottomBandGeometry.class);
        presets.put("FlowChartPunchedTape", GaugeGeometry.class);
        presets.put("FlowChartSort", CornerSquaresGeometry.class);
        // Keys and class names are independent. This key yields CircleArcsGeometry, while the
        // class named FlowChartSummingJunction is the value stored under "Ellipse".
        presets.put("FlowChartSummingJunction", CircleArcsGeometry.class);
        presets.put("FlowChartTerminator", ArrowGeometry.class);
        
        presets.put("FoldedCorner", CornerFoldRectangleGeometry.class);
        presets.put("Frame", FrameGeometry.class);
        presets.put("Funnel", GaugeArcGeometry.class);
        
        // Digit-suffixed like the connectors: only "Gear6" and "Gear9" exist, so "gear7" returns
        // null.
        presets.put("Gear6", CloudGeometry.class);
        presets.put("Gear9", BlockArcGeometry.class);
        
        presets.put("HalfFrame", FoldedCornerGeometry.class);
        presets.put("Heart", HeartGeometry.class);
        presets.put("Heptagon", DoubleWaveGeometry.class);
        presets.put("Hexagon", HexagonGeometry.class);
        presets.put("HomePlate", PentagonGeometry.class);
        presets.put("HorizontalScroll", CubeGeometry.class);
        
        // Two numbered seal keys. "irregularSeal2" becomes "IrregularSeal2" and resolves to
        // SealGeometry.
        presets.put("IrregularSeal1", StarBurstGeometry.class);
        presets.put("IrregularSeal2", SealGeometry.class);
        
        // Many keys share the "Left" prefix. HashMap compares whole strings, so "leftArrow" never
        // returns the class stored for LeftArrowCallout or LeftRightArrow.
        presets.put("LeftArrow", LeftArrowGeometry.class);
        presets.put("LeftArrowCallout", UpArrowGeometry.class);
        presets.put("LeftBrace", DiagonalCornerGeometry.class);
        presets.put("LeftBracket", FoldedCornerGeometry2.class);
        // Key and value class share a name; the value is the LeftCircularArrow class from the
        // preset package, named by its explicit import.
        presets.put("LeftCircularArrow", LeftCircularArrow.class);
        presets.put("LeftRightArrow", DoubleEndedArrow.class);
        presets.put("LeftRightArrowCallout", StemmedArrow.class);
        presets.put("LeftRightCircularArrow", FiveAdjustGeometry.class);
        presets.put("LeftRightRibbon", ThreeAdjustGeometry.class);
        presets.put("LeftRightUpArrow", BracketGeometry.class);
        presets.put("LeftUpArrow", ArrowGeometry2.class);
        presets.put("LightningBolt", StarGeometry.class);
        presets.put("Line", LineGeometry.class);
        // "LineInv" is a separate key from "Line"; "lineInv" becomes "LineInv" and gets
        // DiagonalLineGeometry.
        presets.put("LineInv", DiagonalLineGeometry.class);
        
        // Six Math keys, each looked up whole. For example, "mathPlus" becomes "MathPlus" and
        // yields a SnipCornerPath instance.
        presets.put("MathDivide", DoubleWaveGeometry2.class);
        presets.put("MathEqual", FrameGeometry3.class);
        presets.put("MathMinus", CornerRectGeometry.class);
        presets.put("MathMultiply", TriangleGeometry.class);
        presets.put("MathNotEqual", WavePath.class);
        presets.put("MathPlus", SnipCornerPath.class);
        presets.put("Moon", ChordPath.class);
        
        // Mixed-case keys need their inner capitals from the caller: "noSmoking" hits, while
        // "nosmoking" becomes "Nosmoking" and misses.
        presets.put("NonIsoscelesTrapezoid", TrapezoidPath.class);
        presets.put("NoSmoking", ArcPath.class);
        presets.put("NotchedRightArrow", BracePath.class);
        
        presets.put("Octagon", Octagon.class);
        
        // "Parallelogram" and the "Trapezoid" key further down map to two different classes,
        // Trapezoid and TrapezoidGeometry.
        presets.put("Parallelogram", Trapezoid.class);
        presets.put("Pentagon", Pentagon.class);
        presets.put("Pie", Pie.class);
        presets.put("PieWedge", Quadrant.class);
        presets.put("Plaque", RoundRect.class);
        presets.put("PlaqueTabs", CornerArcs.class);
        presets.put("Plus", Corner.class);
        
        presets.put("QuadArrow", CrossFrame.class);
        presets.put("QuadArrowCallout", CrossGeometry2.class);
        
        // The most basic example: "rect" becomes "Rect" and yields a new RectangleGeometry.
        presets.put("Rect", RectangleGeometry.class);
        presets.put("Ribbon", BevelGeometry.class);
        presets.put("Ribbon2", MirroredBevelGeometry.class);
        presets.put("RightArrow", RightArrowShape.class);
        presets.put("RightArrowCallout", NotchedArrowShape.class);
        presets.put("RightBrace", DoubleWaveShape.class);
        presets.put("RightBracket", WaveShape.class);
        // Key "Round1Rect" maps to RoundedCornerShape, while the class named Round1Rect is stored
        // under "SnipRoundRect"; only the key decides the result.
        presets.put("Round1Rect", RoundedCornerShape.class);
        presets.put("Round2DiagRect", CurvedCornerShape.class);
        presets.put("Round2SameRect", CurvedDoubleCornerShape.class);
        presets.put("RoundRect", BevelShape.class);
        // The key is the abbreviation "RtTriangle", so "rightTriangle" finds nothing.
        presets.put("RtTriangle", RightTriangleShape.class);
        
        presets.put("SmileyFace", Cube.class);
        
        // Digits inside a key are compared literally; the first-letter step never touches later
        // characters, so "snip2DiagRect" becomes "Snip2DiagRect" and hits.
        presets.put("Snip1Rect", Snip1Rect.class);
        presets.put("Snip2DiagRect", Snip2DiagRect.class);
        presets.put("Snip2SameRect", Snip2SameRect.class);
        presets.put("SnipRoundRect", Round1Rect.class);
        presets.put("SquareTabs", CornerQuadrants.class);
        // Star keys are compared as text, not parsed as numbers. "star8" becomes "Star8" and hits;
        // "star08" becomes "Star08" and misses. HashMap ignores insertion order, so listing Star4
        // after Star32 has no effect on lookup.
        presets.put("Star10", Star10Geometry.class);
        presets.put("Star12", Star12Geometry.class);
        presets.put("Star16", Star16Geometry.class);
        presets.put("Star24", Star12Shape.class);
        presets.put("Star32", Star32Shape.class);
        presets.put("Star4", PlaqueShape.class);
        presets.put("Star5", Star5Shape.class);
        presets.put("Star6", HexagonShape2.class);
        presets.put("Star7", Star10Shape.class);
        presets.put("Star8", RingGeometry.class);
        // Only the suffix 1 exists for this connector, so "straightConnector2" returns null.
        presets.put("StraightConnector1", DiagonalLineGeometry2.class);
        presets.put("StripedRightArrow", ArrowCalloutGeometry.class);
        presets.put("Sun", FlowerGeometry.class);
        presets.put("SwooshArrow", TrapezoidArrowGeometry.class);
        
        presets.put("Teardrop", ChordGeometry2.class);
        presets.put("Trapezoid", TrapezoidGeometry.class);
        presets.put("Triangle", TriangleGeometry2.class);
        
        // Insertion order has no effect on HashMap lookup, and neither "UpArrowCallout" nor
        // "UpArrow" matches the other.
        presets.put("UpArrowCallout", RibbonShape.class);

        presets.put("UpArrow", UpArrowShape.class);
        presets.put("UpDownArrow", NotchedTabShape.class);
        presets.put("UpDownArrowCallout", CrossBracketShape.class);
        presets.put("UturnArrow", ArcPanelShape.class);
        
        // Pairs with "HorizontalScroll" further up; the two keys map to different classes.
        presets.put("VerticalScroll", RingArcShape.class);
        
        presets.put("Wave", Wave.class);
        presets.put("WedgeEllipseCallout", Pie2.class);
        // The "Wedge" callouts differ only in their middle word; "wedgeRectCallout" becomes
        // "WedgeRectCallout" and yields a Lightning instance.
        presets.put("WedgeRectCallout", Lightning.class);
        presets.put("WedgeRoundRectCallout", Plaque.class);
    }
    
    /**
     * Resolves a preset name to a new Geometry through the no-argument constructor of the
     * registered class. The name must be non-null and non-empty: charAt(0) runs before the try
     * block, so an empty string throws StringIndexOutOfBoundsException and null throws
     * NullPointerException to the caller, rather than returning null.
     */
    public static Geometry createPreset(String type) {
        // Character.toUpperCase(char) plus a String concatenates to a String: "rect" becomes 'R' +
        // "ect" = "Rect". A one-character name such as "x" becomes "X", because substring(1) of a
        // length-1 string is empty.
        type = Character.toUpperCase(type.charAt(0)) + type.substring(1);
        // Map.get returns null for any unregistered name, which skips the try block and reaches
        // the final return; unknown names raise no exception.
        Class cls = (Class)presets.get(type);
        if (cls != null) {
            try {
                // Class.newInstance needs an accessible no-argument constructor and creates a
                // fresh object on each call. Instantiation failures, exceptions thrown by the
                // constructor, and a ClassCastException if the class is not a Geometry are all
                // Exceptions and are caught below.
                return (Geometry)cls.newInstance();
            } catch (Exception ex) {
                // Logged under the tag "DocViewer" with a null message and the exception attached;
                // execution then falls through to return null.
                Log.e("DocViewer", null, ex);
            } catch (Error ex) {
                // Errors are caught too, so an ExceptionInInitializerError raised while the target
                // class initializes is logged instead of propagating, and the result is again
                // null.
                Log.e("DocViewer", "Android bug...", ex);
            }
        }
        // Null means either that the name was unknown or that construction failed; only the log
        // shows which.
        return null;
    }
    
    /**
     * Same lookup as the one-argument version, but it passes the adjustment map to the preset's
     * constructor when the class declares one. The same name precondition holds, because charAt(0)
     * again runs outside the try block.
     */
    public static Geometry createPreset(String type, Map values) {
        type = Character.toUpperCase(type.charAt(0)) + type.substring(1);
        Class cls = (Class)presets.get(type);
        if (cls != null) {
            try {
                try {
                    // getConstructor matches only a public constructor whose single parameter is
                    // declared as exactly java.util.Map; one declared with HashMap or another
                    // subtype is not found and triggers the fallback. values is passed through as
                    // given, including null. If that constructor throws, newInstance wraps the
                    // exception in InvocationTargetException, which skips the fallback and is
                    // logged by the outer catch.
                    return (Geometry)cls.getConstructor(Map.class).newInstance(values);
                } catch (NoSuchMethodException ex) {
                    // no constructor taking the adjust values: fall back to the default one
                    return (Geometry)cls.newInstance();
                }
            } catch (Exception ex) {
                // Catches failures from either path, including a failing no-argument fallback
                // after NoSuchMethodException; the result is null.
                Log.e("DocViewer", null, ex);
            } catch (Error ex) {
                // Same Error handling as in the one-argument overload, again ending in null.
                Log.e("DocViewer", "Android bug...", ex);
            }
        }
        return null;
    }
}
