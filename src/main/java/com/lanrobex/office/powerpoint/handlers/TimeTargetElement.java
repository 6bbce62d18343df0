/*
 * Chooses what a timing condition targets: a slide (sldTgt), a sound (sndTgt), a shape (spTgt) or
 * ink (inkTgt), each stored in its own field. Code reading it can tell which target was present by
 * checking which field is non-null; if several appear, each is kept.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.drawing.dml.EmbeddedWavAudioFile;

import org.xml.sax.Attributes;

public final class TimeTargetElement extends ElementHandler {

    public EmptyElement slideTarget;

    public EmbeddedWavAudioFile soundTarget;

    public ShapeTimeTarget shapeTarget;

    public SubShapeId inkTarget;

    @Override
    public final void readAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler createChild(String localName) {
        if ("sldTgt".equals(localName)) {
            slideTarget = new EmptyElement();
            return slideTarget;
        }
        if ("sndTgt".equals(localName)) {
            soundTarget = new EmbeddedWavAudioFile();
            return soundTarget;
        }
        if ("spTgt".equals(localName)) {
            shapeTarget = new ShapeTimeTarget();
            return shapeTarget;
        }
        if ("inkTgt".equals(localName)) {
            // inkTgt reuses SubShapeId, so the ink target's identifier ends up in
            // inkTarget.shapeId, taken from its spid attribute.
            inkTarget = new SubShapeId();
            return inkTarget;
        }
        throw new RuntimeException("Element 'CT_TLTimeTargetElement' sholdn't have child element '" + localName + "'!");
    }

}
