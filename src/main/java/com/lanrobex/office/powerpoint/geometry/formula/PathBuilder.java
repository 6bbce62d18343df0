/*
 * A fluent builder that records paths of operations, named guides and an optional text rectangle
 * into a ShapeGeometryBuilder. Each startPath call files the path in progress and opens a new one.
 * The drawing and property calls act on that open path, so startPath must come first or they throw
 * NullPointerException. build files the last open path, supplies a default text rectangle if none
 * was set, and returns the geometry. Operations hold unevaluated expressions, and their numbers
 * come later from ShapeGeometryBuilder.
 */
package com.lanrobex.office.powerpoint.geometry.formula;

import com.lanrobex.office.powerpoint.geom.FillMode;

@SuppressWarnings("unchecked")
public final class PathBuilder {
    private ShapeGeometryBuilder geometry = new ShapeGeometryBuilder();
    /**
     * Null until the first startPath; it is not in geometry.paths until the next startPath or
     * build.
     */
    private PathData currentPath;

    public PathBuilder() {
    }

    public final PathBuilder startPath() {
        // Skips the null left before the first call, so no empty placeholder path is added.
        if (this.currentPath != null) {
            this.geometry.paths.add(this.currentPath);
        }

        this.currentPath = new PathData();
        return this;
    }

    public final PathBuilder setWidth(double w) {
        this.currentPath.width = w;
        return this;
    }

    public final PathBuilder setHeight(double h) {
        this.currentPath.height = h;
        return this;
    }

    public final PathBuilder setFillMode(FillMode fillMode) {
        this.currentPath.fillMode = fillMode;
        return this;
    }

    public final PathBuilder setFill(boolean fill) {
        this.currentPath.fill = fill;
        return this;
    }

    public final PathBuilder setStroke(boolean b) {
        this.currentPath.stroke = b;
        return this;
    }

    public final PathBuilder setExtrusionOk(boolean b) {
        this.currentPath.extrusionOk = b;
        return this;
    }

    /**
     * Operations are kept in call order, which is the order in which getCommands emits them.
     */
    public final PathBuilder moveTo(Expression x, Expression y) {
        this.currentPath.operations.add(new MoveToOperation(x, y));
        return this;
    }

    public final PathBuilder lineTo(Expression x, Expression y) {
        this.currentPath.operations.add(new LineToOperation(x, y));
        return this;
    }

    public final PathBuilder arcTo(Expression wR, Expression hR, Expression stAng, Expression swAng) {
        this.currentPath.operations.add(new ArcToOperation(wR, hR, stAng, swAng));
        return this;
    }

    public final PathBuilder quadBezTo(Expression x1, Expression y1, Expression x2, Expression y2) {
        this.currentPath.operations.add(new QuadBezToOperation(x1, y1, x2, y2));
        return this;
    }

    public final PathBuilder cubicBezTo(Expression x1, Expression y1, Expression x2, Expression y2, Expression x3, Expression y3) {
        this.currentPath.operations.add(new CubicBezToOperation(x1, y1, x2, y2, x3, y3));
        return this;
    }

    public final PathBuilder closePath() {
        this.currentPath.operations.add(new ClosePathOperation((byte)0));
        return this;
    }

    /**
     * Adjust guides are evaluated before all shape guides, each list in insertion order, so a
     * formula sees only w, h and names added earlier in that sequence.
     */
    public final PathBuilder addAdjustGuide(String name, Formula formula) {
        this.geometry.adjustGuides.add(new Adjustment(name, formula));
        return this;
    }

    public final PathBuilder addGuide(String name, Formula formula) {
        this.geometry.shapeGuides.add(new Adjustment(name, formula));
        return this;
    }

    public final PathBuilder setTextRect(Expression left, Expression top, Expression right, Expression bottom) {
        // The text rectangle must be set before any path is started.
        com.common.util.debug.Debug.assertTrue(this.currentPath == null);
        this.geometry.textRect = new TextRect((byte)0);
        this.geometry.textRect.left = left;
        this.geometry.textRect.top = top;
        this.geometry.textRect.right = right;
        this.geometry.textRect.bottom = bottom;
        return this;
    }

    public final ShapeGeometryBuilder build() {
        // The default text rectangle spans the whole shape: constant 0 for left and top, and
        // references named w and h for right and bottom.
        if (this.geometry.textRect == null) {
            TextRect textRect = new TextRect((byte)0);
            textRect.left = new ConstantFormula(0.0);
            textRect.top = new ConstantFormula(0.0);
            textRect.right = new GuideReference("w");
            textRect.bottom = new GuideReference("h");
            this.geometry.setTextRect(textRect);
        }

        if (this.currentPath != null) {
            this.geometry.paths.add(this.currentPath);
        }

        return this.geometry;
    }

}
