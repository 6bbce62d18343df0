package com.lanrobex.office.powerpoint.view;

import com.lanrobex.office.powerpoint.elementprops.GroupShape;
import com.lanrobex.office.powerpoint.fontscheme.ThemeElement;
import com.lanrobex.office.powerpoint.view.text2.ViewHost;

/*
 * The view of a whole shape tree, drawn at a scale of 1.
 */
public final class GroupView extends GroupShapeView {
    public GroupView(ViewHost host, ThemeElement document, GroupShape group) {
        super(host, document, group, new UnitScale());
    }
}
