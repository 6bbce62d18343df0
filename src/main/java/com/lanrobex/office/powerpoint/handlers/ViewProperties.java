/*
 * Gathers view settings: two attributes with defaults (lastView "sldView", showComments true) and
 * eight possible children, each parsed by its own handler and stored in a matching field. Child
 * names map one to one onto fields, so a repeated child replaces the earlier handler, and a child
 * that never appears leaves its field null.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.drawing.dml.PositiveSize2D;

import org.xml.sax.Attributes;

public final class ViewProperties extends ElementHandler {

    public NormalViewProperties normalView;

    public SlideViewProperties slideView;

    public OutlineViewProperties outlineView;

    public NotesTextViewProperties notesTextView;

    public SlideSorterViewProperties sorterView;

    public NotesViewProperties notesView;

    public PositiveSize2D gridSpacing;

    public ExtensionList extensions;

    /**
     * The default stays in place when the attribute is missing, and a present value is never null,
     * so lastView is never null after readAttributes.
     */
    public String lastView = "sldView";//lastView

    public boolean showComments = true;//showComments

    @Override
    public final void readAttributes(Attributes attributes) {
        final String lastView = attributes.getValue("lastView");
        if (lastView != null) {
            this.lastView = new String(lastView);
        }
        final String showComments = attributes.getValue("showComments");
        if (showComments != null) {
            // Only "1" or a case-insensitive "true" gives true; any other present value, such as
            // "0", turns the default true into false.
            this.showComments = Boolean.parseBoolean(showComments) || "1".equals(showComments);
        }
    }

    @Override
    public final ElementHandler createChild(String localName) {
        if ("normalViewPr".equals(localName)) {
            normalView = new NormalViewProperties();
            return normalView;
        }
        if ("slideViewPr".equals(localName)) {
            slideView = new SlideViewProperties();
            return slideView;
        }
        if ("outlineViewPr".equals(localName)) {
            outlineView = new OutlineViewProperties();
            return outlineView;
        }
        if ("notesTextViewPr".equals(localName)) {
            notesTextView = new NotesTextViewProperties();
            return notesTextView;
        }
        if ("sorterViewPr".equals(localName)) {
            sorterView = new SlideSorterViewProperties();
            return sorterView;
        }
        if ("notesViewPr".equals(localName)) {
            notesView = new NotesViewProperties();
            return notesView;
        }
        // gridSpacing is a PositiveSize2D from the drawing package, unlike the other seven
        // children.
        if ("gridSpacing".equals(localName)) {
            gridSpacing = new PositiveSize2D();
            return gridSpacing;
        }
        if ("extLst".equals(localName)) {
            extensions = new ExtensionList();
            return extensions;
        }
        throw new RuntimeException("Element 'CT_ViewProperties' sholdn't have child element '" + localName + "'!");
    }

}
