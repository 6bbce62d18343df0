package com.lanrobex.office.powerpoint.geometry.formula;

import com.lanrobex.office.powerpoint.geom.FillMode;

import java.util.ArrayList;
import java.util.List;

/** One path of a custom geometry; the flags default as in CT_Path2D. */
final class PathData {
    double width;
    double height;
    FillMode fillMode = FillMode.Norm;
    boolean fill = true;
    boolean stroke = true;
    boolean extrusionOk = true;
    List operations = new ArrayList();
}
