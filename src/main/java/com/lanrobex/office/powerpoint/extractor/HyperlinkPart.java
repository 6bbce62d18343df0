package com.lanrobex.office.powerpoint.extractor;

/**
 * An external hyperlink of a part, kept under the part's name and the relationship's id.
 */
public final class HyperlinkPart extends Entity {
	private String target;

	public HyperlinkPart(PartName partName) {
		super(partName);
	}

	public final void setTarget(String target) {
		this.target = target;
	}
}
