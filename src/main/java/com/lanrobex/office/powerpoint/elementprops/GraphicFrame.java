package com.lanrobex.office.powerpoint.elementprops;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

/**
 * A connector (ECMA-376 p:cxnSp), with the shapes its ends are glued to.
 */
public class GraphicFrame extends StyledShape {
	ConnectionSite endConnection;
	ConnectionSite placeholder;

	GraphicFrame(PPTContext context, UniqueKey id, String name) {
		super(context, id, name);
	}
}
