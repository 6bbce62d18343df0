/*
 * Holds the two coordinate pairs of a quadratic Bézier path segment; the fields are set only in
 * the constructor and are read through getters, so an instance does not change after creation.
 */
package com.lanrobex.office.powerpoint.geom;

public final class QuadBezToCommand extends PathCommand {
    private double x1;
    private double y1;
    private double x2;
    private double y2;

    /**
     * No validation is done, so NaN or infinite coordinates are stored as given.
     */
    public QuadBezToCommand(double x1, double y1, double x2, double y2) {

        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public final double getX1() {
        return this.x1;
    }

    public final double getY1() {
        return this.y1;
    }

    public final double getX2() {
        return this.x2;
    }

    public final double getY2() {
        return this.y2;
    }

    @Override
    public final String toString() {
        return "QuadBezToCommand [x1=" + this.x1 + ", y1=" + this.y1 + ", x2=" + this.x2 + ", y2=" + this.y2 + "]";
    }

}
