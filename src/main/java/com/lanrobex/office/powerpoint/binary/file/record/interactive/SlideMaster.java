package com.lanrobex.office.powerpoint.binary.file.record.interactive;

import com.lanrobex.office.powerpoint.binary.file.record.document.font.EmbeddedFont;
import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;
import com.lanrobex.office.powerpoint.interactive.CharDefaultsAtom;
import com.lanrobex.office.powerpoint.interactive.InteractiveInfo;
import com.lanrobex.office.powerpoint.interactive.ParagraphDefaultsAtom;
import com.lanrobex.office.powerpoint.interactive.PlaceholderAtom;

/**
 * DocumentTextInfoContainer: the default text styles and fonts of the document.
 */
public class SlideMaster extends ContainerRecord {
    public static final int TYPE = 0x03F2;

    public SlideMaster(byte[] data, int offset, int len) {
        readHeader(data, offset);
        this.children = RecordParser.parse(data, offset + 8, len - 8);
    }

    private RecordParser child(Class type) {
        for (int i = 0; i != children.length; i++) {
            if (type.isInstance(children[i])) {
                return children[i];
            }
        }
        return null;
    }

    /** fontCollection: the fonts that the text of the document names by index. */
    public final EmbeddedFont getStyles() {
        return (EmbeddedFont) child(EmbeddedFont.class);
    }

    /** kinsoku: the line breaking rules of East Asian text. */
    public final InteractiveInfo getInteractiveInfo() {
        return (InteractiveInfo) child(InteractiveInfo.class);
    }

    /** textPFDefaultsAtom, which a document may leave out. */
    public final ParagraphDefaultsAtom getParagraphStyle() {
        ParagraphDefaultsAtom atom = (ParagraphDefaultsAtom) child(ParagraphDefaultsAtom.class);
        return atom == null ? new ParagraphDefaultsAtom() : atom;
    }

    /** textCFDefaultsAtom, which a document may leave out. */
    public final CharDefaultsAtom getCharStyle() {
        CharDefaultsAtom atom = (CharDefaultsAtom) child(CharDefaultsAtom.class);
        return atom == null ? new CharDefaultsAtom() : atom;
    }

    /** textMasterStyleAtom: the default text styles of the levels. */
    public final PlaceholderAtom getPlaceholder() {
        return (PlaceholderAtom) child(PlaceholderAtom.class);
    }
}
