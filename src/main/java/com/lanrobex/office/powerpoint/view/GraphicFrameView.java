package com.lanrobex.office.powerpoint.view;

import com.lanrobex.office.powerpoint.elementprops.GraphicFrame;
import com.lanrobex.office.powerpoint.fontscheme.ThemeElement;
import com.lanrobex.office.powerpoint.view.text2.ViewHost;

/*
 * The view of a connector: its geometry with its line.
 */
public final class GraphicFrameView extends GeometryView {
    public GraphicFrameView(ViewHost host, ThemeElement document, GraphicFrame frame, ViewContext context) {
        super(host, document, frame, context);
    }
}
