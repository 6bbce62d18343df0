package com.lanrobex.office.powerpoint.view;

import com.lanrobex.office.powerpoint.elementprops.LineShape;
import com.lanrobex.office.powerpoint.fontscheme.ThemeElement;
import com.lanrobex.office.powerpoint.view.text2.ViewHost;

/*
 * The view of a picture shape: its geometry filled with its picture.
 */
public final class PictureView extends GeometryView {
    public PictureView(ViewHost host, ThemeElement document, LineShape shape, ViewContext context) {
        super(host, document, shape, context);
    }
}
