/*
 * Collects a slide's animation timing: a time node list, a build list and an extension list, each
 * created by createChild when its child element appears.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class SlideTiming extends ElementHandler {
	public TimeNodeList timeNodeList;
	public BuildList buildList;
	public CommentExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attr) {
	}

	@Override
	public final ElementHandler createChild(String uri) {
		ElementHandler handler;
		if ("tnLst".equals(uri)) {
			timeNodeList = new TimeNodeList();
			handler = timeNodeList;
		} else if ("bldLst".equals(uri)) {
			buildList = new BuildList();
			handler = buildList;
		} else if ("extLst".equals(uri)) {
			// The extension list here is a CommentExtensionList, unlike the ExtensionList used by
			// the view and master handlers.
			extensionList = new CommentExtensionList();
			handler = extensionList;
		} else {
			throw new RuntimeException(
					"Element 'CT_SlideTiming' sholdn't have child element '"
							+ uri + "'!");
		}
		return handler;
	}
}
