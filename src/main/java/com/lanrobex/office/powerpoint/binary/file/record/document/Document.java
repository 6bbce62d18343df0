package com.lanrobex.office.powerpoint.binary.file.record.document;

import com.lanrobex.office.powerpoint.format.ppt.record.base.DocumentRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;
import com.lanrobex.office.powerpoint.format.ppt.record.container.headerfooter.HeaderFooterContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.container.shapelist.ShapeListContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.container.sound.SoundCollectionContainer;
import com.lanrobex.office.powerpoint.binary.file.record.document.font.EmbeddedFont;
import com.lanrobex.office.powerpoint.binary.file.record.environment.Environment;
import com.lanrobex.office.powerpoint.binary.file.record.shapes.ProgTags;
import com.lanrobex.office.powerpoint.c.a.b.shapes.TextHeaderAtom;
import com.lanrobex.office.powerpoint.interaction.ColorRecord;
import com.lanrobex.office.powerpoint.binary.file.record.interaction.ExObjList;
import com.lanrobex.office.powerpoint.binary.file.record.interactive.SlideMaster;

/**
 * A document container.
 */
public class Document extends DocumentRecord {
    /**
     * The record type for PPT records.
     */
    public final static int TYPE = 0x03E8;

    /**
     * Set only from children[0]; never null once the constructor returns.
     */
    private DocumentAtom documentAtom;
    private Environment environment;
    private SlideMaster slideMaster;
    private SoundCollectionContainer slideShowInfo;
    private DocumentProgTags summaryInfo;
    private ShapeListContainer slideTextStyle;
    private ShapeListContainer masterTextStyle;
    private ShapeListContainer notesTextStyle;
    @SuppressWarnings("unused")
    private HeaderFooterContainer slideSchemeColors;
    private HeaderFooterContainer notesSchemeColors;
    private SlideContainer slideContainer;
    private ColorRecord headerData;
    private ExObjList exObjList;
    private EmbeddedFont embeddedFont;
    private TextHeaderAtom editInfo;
    @SuppressWarnings("unused")
    private EmbedInfo embedInfo;
    @SuppressWarnings("unused")
    private ProgTags progTags;
    private VbaInfo vbaInfo;

    /**
     * Parses the document container and sorts its children by type.
     *
     * @throws IllegalStateException
     *             if the first child is not a DocumentAtom
     */
    public Document(byte[] buf, int start, int len) {
        // Create the Container with all the children

        // Grab the header
        readHeader(buf, start);

        // Set the children to be the correct types
        children = RecordParser.parse(buf, start + 8, len - 8);

        // The parser gets only the body: the record header is 8 bytes and len includes it, so
        // parsing starts at start + 8 and covers len - 8 bytes. The DocumentAtom must be the first
        // child. A DocumentAtom at any later index is skipped by the loop and never replaces this
        // one.
        if (children[0] instanceof DocumentAtom) {
            documentAtom = (DocumentAtom) children[0];
        } else {
            // First must be the document atom
            throw new IllegalStateException("The first child of a Document must be a DocumentAtom");
        }

        // Starts at 1 because children[0] is already taken. If a type occurs more than once, the
        // last one wins, because each match overwrites its field.
        for (int i = 1; i != children.length; i++) {
            // Only the first branch that matches applies, so a record passing more than one
            // instanceof test is stored under the earliest of them.
            if (children[i] instanceof Environment) {
                //The environment
                environment = (Environment) children[i];
            } else if (children[i] instanceof SlideMaster) {
                //The master
                slideMaster = (SlideMaster) children[i];
            } else if (children[i] instanceof SoundCollectionContainer) {
                //The sound collection
                slideShowInfo = (SoundCollectionContainer) children[i];
            } else if (children[i] instanceof DocumentProgTags) {
                // Meta info
                summaryInfo = (DocumentProgTags) children[i];
            } else if (children[i] instanceof ShapeListContainer) {
                //The text styles
                ShapeListContainer shapeList = (ShapeListContainer) children[i];

                //work out which one it is
                switch (shapeList.getInstance()) {
                // Only instances 0, 1 and 2 are kept in a field. A ShapeListContainer with any
                // other instance stays reachable only through children.
                case 0:
                    slideTextStyle = shapeList;
                    break;
                case 1:
                    masterTextStyle = shapeList;
                    break;
                case 2:
                    notesTextStyle = shapeList;
                    break;
                default:
                    break;
                }
            } else if (children[i] instanceof HeaderFooterContainer) {
                //The scheme colors
                HeaderFooterContainer headerFooter = (HeaderFooterContainer) children[i];

                //work out which one it is
                switch (headerFooter.getInstance()) {
                // Only instances 3 and 4 are kept in a field. Any other instance stays only in
                // children.
                case 3:
                    slideSchemeColors = headerFooter;
                    break;
                case 4:
                    notesSchemeColors = headerFooter;
                    break;
                default:
                    break;
                }
            } else if (children[i] instanceof SlideContainer) {
                slideContainer = (SlideContainer) children[i];
            } else if (children[i] instanceof ColorRecord) {
                headerData = (ColorRecord) children[i];
            } else if (children[i] instanceof ExObjList) {
                exObjList = (ExObjList) children[i];
            } else if (children[i] instanceof EmbeddedFont) {
                embeddedFont = (EmbeddedFont) children[i];
            } else if (children[i] instanceof TextHeaderAtom) {
                editInfo = (TextHeaderAtom) children[i];
            } else if (children[i] instanceof EmbedInfo) {
                embedInfo = (EmbedInfo) children[i];
            } else if (children[i] instanceof ProgTags) {
                progTags = (ProgTags) children[i];
            } else if (children[i] instanceof VbaInfo) {
                vbaInfo = (VbaInfo) children[i];
            }
        }
    }

    // Methods to get at our core bits

    /**
     * Return the only DocumentAtom.
     */
    public final DocumentAtom getDocumentAtom() {
        // Never null, because the constructor throws rather than leave it unset.
        return documentAtom;
    }

    /**
     * Return the only SlideMaster.
     */
    public final SlideMaster getSlideMaster() {
        // Null when no SlideMaster child was found.
        return slideMaster;
    }

    /**
     * Return the only SlideShowInfo, if one exists.
     */
    public final SoundCollectionContainer getSlideShowInfo() {
        // Null when no SoundCollectionContainer child was found.
        return slideShowInfo;
    }

    /**
     * Return the only summary information.
     */
    public final DocumentProgTags getSummaryInfo() {
        // Null when no DocumentProgTags child was found.
        return summaryInfo;
    }

    /**
     * Gets the master text style container, or null if not found.
     */
    public final ShapeListContainer getMasterTextStyle() {
        // Null unless a ShapeListContainer with instance 1 was found.
        return masterTextStyle;
    }

    /**
     * Gets the slide text style container, or null if not found.
     */
    public final ShapeListContainer getSlideTextStyle() {
        // Null unless a ShapeListContainer with instance 0 was found.
        return slideTextStyle;
    }

    /**
     * Null when no ColorRecord child was found.
     */
    public final ColorRecord getHeaderData() {
        return headerData;
    }

    /**
     * Null when no EmbeddedFont child was found.
     */
    public final EmbeddedFont getEmbeddedFont() {
        return embeddedFont;
    }
}
