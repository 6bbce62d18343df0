package com.lanrobex.office.powerpoint.extractor;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.ElementStackHandler;
import com.lanrobex.office.powerpoint.parser.PartType;

/**
 * An XML part of the package, kept parsed: the handler that read it holds the part's root element.
 */
public final class Part extends Entity {
	private ElementStackHandler content;
	private PartType type;

	public Part(PartName partName) {
		super(partName);
	}

	/**
	 * The root element of the part, or null when the part was not there (a theme without relationships).
	 */
	public final ElementHandler getContent() {
		return content != null ? content.root : null;
	}

	public final void setContent(ElementStackHandler content) {
		this.content = content;
	}

	public final void setType(PartType type) {
		this.type = type;
	}
}
