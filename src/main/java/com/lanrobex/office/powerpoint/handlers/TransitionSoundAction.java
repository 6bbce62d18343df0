/*
 * Records a transition's sound action: a stSnd child becomes a TransitionStartSoundAction with its
 * own sound and loop flag, while endSnd is only an EmptyElement, so the one thing kept for it is
 * that it was present (endSound non-null).
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TransitionSoundAction extends ElementHandler {

    public TransitionStartSoundAction startSound;

    public EmptyElement endSound;

    @Override
    public final void readAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler createChild(String localName) {
        if ("stSnd".equals(localName)) {
            startSound = new TransitionStartSoundAction();
            return startSound;
        }
        if ("endSnd".equals(localName)) {
            endSound = new EmptyElement();
            return endSound;
        }
        throw new RuntimeException("Element 'CT_TransitionSoundAction' sholdn't have child element '" + localName + "'!");
    }

}
