/*
 * Holds the sound child (snd, parsed as EmbeddedWavAudioFile) and the loop flag for a start-sound
 * action.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.drawing.dml.EmbeddedWavAudioFile;

import org.xml.sax.Attributes;

public final class TransitionStartSoundAction extends ElementHandler {

    public EmbeddedWavAudioFile sound;

    public boolean loop = false;//loop

    @Override
    public final void readAttributes(Attributes attributes) {
        final String loop = attributes.getValue("loop");
        if (loop != null) {
            // loop becomes true for "1" or any casing of "true", and false for other values such
            // as "0"; without the attribute it stays false.
            this.loop = Boolean.parseBoolean(loop) || "1".equals(loop);
        }
    }

    @Override
    public final ElementHandler createChild(String localName) {
        if ("snd".equals(localName)) {
            sound = new EmbeddedWavAudioFile();
            return sound;
        }
        throw new RuntimeException("Element 'CT_TransitionStartSoundAction' sholdn't have child element '" + localName + "'!");
    }

}
