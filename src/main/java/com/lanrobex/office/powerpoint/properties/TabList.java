package com.lanrobex.office.powerpoint.properties;

import java.util.List;

/**
 * The tab stops of a paragraph, a list of {@link RunStyleMapping}s.
 */
public final class TabList implements Property {
	private final List tabs;

	public TabList(List tabs) {
		this.tabs = tabs;
	}

	public final List getTabs() {
		return tabs;
	}

	@Override
	public final boolean matches(Property property) {
		return property instanceof TabList && tabs.equals(((TabList) property).tabs);
	}
}
