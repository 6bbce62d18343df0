/*
 * Each pattern constant carries the lower-case value used for it in the XML. That stored value
 * differs from the constant's Java name.
 */
package com.lanrobex.office.powerpoint.properties.values;

/**
 * The preset patterns of a pattern fill (ECMA-376 ST_PresetPatternVal).
 */
public enum ImageSource {
	/**
	 * Enum.valueOf with the XML value "pct5" would fail because the constant is named Pct5. A
	 * lookup must therefore compare against getName, not name().
	 */
	Pct5("pct5"),
	Pct10("pct10"),
	Pct20("pct20"),
	Pct25("pct25"),
	Pct30("pct30"),
	Pct40("pct40"),
	Pct50("pct50"),
	Pct60("pct60"),
	Pct70("pct70"),
	Pct75("pct75"),
	Pct80("pct80"),
	Pct90("pct90"),
	Horizontal("horz"),
	Vertical("vert"),
	LightHorizontal("ltHorz"),
	LightVertical("ltVert"),
	DarkHorizontal("dkHorz"),
	DarkVertical("dkVert"),
	NarrowHorizontal("narHorz"),
	NarrowVertical("narVert"),
	DashedHorizontal("dashHorz"),
	DashedVertical("dashVert"),
	Cross("cross"),
	DownwardDiagonal("dnDiag"),
	UpwardDiagonal("upDiag"),
	LightDownwardDiagonal("ltDnDiag"),
	LightUpwardDiagonal("ltUpDiag"),
	DarkDownwardDiagonal("dkDnDiag"),
	DarkUpwardDiagonal("dkUpDiag"),
	WideDownwardDiagonal("wdDnDiag"),
	WideUpwardDiagonal("wdUpDiag"),
	DashedDownwardDiagonal("dashDnDiag"),
	DashedUpwardDIagonal("dashUpDiag"),
	DiagonalCross("diagCross"),
	SmallCheckerBoard("smCheck"),
	LargeCheckerBoard("lgCheck"),
	SmallGrid("smGrid"),
	LargeGrid("lgGrid"),
	DottedGrid("dotGrid"),
	SmallConfetti("smConfetti"),
	LargeConfetti("lgConfetti"),
	HorizontalBrick("horzBrick"),
	DiagonalBrick("diagBrick"),
	SolidDiamond("solidDmnd"),
	OpenDiamond("openDmnd"),
	DottedDiamond("dotDmnd"),
	Plaid("plaid"),
	Sphere("sphere"),
	Weave("weave"),
	Divot("divot"),
	Shingle("shingle"),
	Wave("wave"),
	Trellis("trellis"),
	ZigZag("zigZag");

	/**
	 * Enum.name() is final and still returns the Java constant name. This separate field holds the
	 * XML value that getName returns.
	 */
	private final String name;

	/**
	 * Enum constructors are implicitly private, so only the constants above can supply names.
	 */
	ImageSource(String name) {
		this.name = name;
	}

	/** The pattern's name in ECMA-376, which also names its bitmap. */
	public final String getName() {
		return name;
	}
}
