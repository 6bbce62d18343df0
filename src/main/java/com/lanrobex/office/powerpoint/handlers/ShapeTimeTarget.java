/*
 * Describes an animation target within a shape: the required spid attribute names the shape, and
 * createChild fills one field per child name (bg, subSp, oleChartEl, txEl, graphicEl), leaving a
 * field null if that child never appears.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.drawing.dml.AnimationElementChoice;

import org.xml.sax.Attributes;

public final class ShapeTimeTarget extends ElementHandler {

    public String shapeId;//spid

    public EmptyElement background;

    public SubShapeId subShape;

    public OleChartElement oleChart;

    public TextTimeTarget textTarget;

    public AnimationElementChoice graphicElement;

    @Override
    public final void readAttributes(Attributes attributes) {
        final String spid = attributes.getValue("spid");
        // spid is required; when it is missing, getValue returns null and the String constructor
        // throws NullPointerException.
        shapeId = new String(spid);
    }

    @Override
    public final ElementHandler createChild(String localName) {
        if ("bg".equals(localName)) {
            background = new EmptyElement();
            return background;
        }
        if ("subSp".equals(localName)) {
            subShape = new SubShapeId();
            return subShape;
        }
        if ("oleChartEl".equals(localName)) {
            oleChart = new OleChartElement();
            return oleChart;
        }
        if ("txEl".equals(localName)) {
            textTarget = new TextTimeTarget();
            return textTarget;
        }
        // graphicEl uses AnimationElementChoice from the drawing package, while the other children
        // use handlers from this package.
        if ("graphicEl".equals(localName)) {
            graphicElement = new AnimationElementChoice();
            return graphicElement;
        }
        throw new RuntimeException("Element 'CT_TLShapeTargetElement' sholdn't have child element '" + localName + "'!");
    }

}
