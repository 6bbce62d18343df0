package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.style.LevelStyleChain;

/**
 * The last link of every level style chain: the default list style, with no parent.
 */
final class DefaultLevelStyleChain extends LevelStyleChain {

	DefaultLevelStyleChain(LineProperties defaults) {
		super(defaults);
		setParent(null);
	}
}
