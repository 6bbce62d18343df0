/*
 * Opens the packaged presentation from the test resources and parses every zip entry that has a
 * handler, choosing the handler from the entry name. Each part is read through a single
 * SlideReader's stream and a fresh namespace-aware SAX parser. The root each handler builds is
 * stored by entry name, and entries with no handler are skipped. The test then checks how many
 * roots were built and reads the first text of a slide shape and of a notes shape.
 */
package com.lanrobex.office.powerpoint.ooxml.parser.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.lanrobex.office.powerpoint.drawing.dml.RegularTextRun;
import com.lanrobex.office.powerpoint.drawing.dml.TextParagraph;
import com.lanrobex.office.powerpoint.handlers.NotesSlide;
import com.lanrobex.office.powerpoint.handlers.Shape;
import com.lanrobex.office.powerpoint.handlers.Slide;
import com.lanrobex.office.powerpoint.parser.AppPropsHandler;
import com.lanrobex.office.powerpoint.parser.CommentAuthorsHandler;
import com.lanrobex.office.powerpoint.parser.CommentsHandler;
import com.lanrobex.office.powerpoint.parser.ContentTypesHandler;
import com.lanrobex.office.powerpoint.parser.CorePropsHandler;
import com.lanrobex.office.powerpoint.parser.ElementStackHandler;
import com.lanrobex.office.powerpoint.parser.NotesMasterHandler;
import com.lanrobex.office.powerpoint.parser.NotesSlideHandler;
import com.lanrobex.office.powerpoint.parser.PresentationHandler;
import com.lanrobex.office.powerpoint.parser.PresentationPropsHandler;
import com.lanrobex.office.powerpoint.parser.RelationshipsHandler;
import com.lanrobex.office.powerpoint.parser.SlideHandler;
import com.lanrobex.office.powerpoint.parser.SlideLayoutHandler;
import com.lanrobex.office.powerpoint.parser.SlideMasterHandler;
import com.lanrobex.office.powerpoint.parser.ThemeHandler;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;

/**
 * A package saved by LibreOffice Impress 7.4 (two slides: a title and a picture with a comment; a group, a connector,
 * a table, a hyperlink, an animation, a transition and speaker notes): every part parses with its handler.
 */
public class ImpressPackageTest {

    /** The handler that PresentationPackageLoader gives the part; null for media. */
    private static ElementStackHandler handlerFor(String name) {
        // The checks run in order and the first match wins, so the ".rels" test must come before
        // the folder prefixes: "ppt/slides/_rels/slide1.xml.rels" starts with "ppt/slides/", but
        // it still gets a RelationshipsHandler.
        if (name.endsWith(".rels")) return new RelationshipsHandler();
        if (name.equals("[Content_Types].xml")) return new ContentTypesHandler();
        if (name.equals("docProps/core.xml")) return new CorePropsHandler();
        if (name.equals("docProps/app.xml")) return new AppPropsHandler();
        if (name.equals("ppt/presentation.xml")) return new PresentationHandler();
        if (name.equals("ppt/presProps.xml")) return new PresentationPropsHandler();
        if (name.equals("ppt/commentAuthors.xml")) return new CommentAuthorsHandler();
        // The folder-prefix checks below match every part in a folder, whatever its file name.
        if (name.startsWith("ppt/comments/")) return new CommentsHandler();
        if (name.startsWith("ppt/slideMasters/")) return new SlideMasterHandler();
        if (name.startsWith("ppt/slideLayouts/")) return new SlideLayoutHandler();
        if (name.startsWith("ppt/slides/")) return new SlideHandler();
        if (name.startsWith("ppt/theme/")) return new ThemeHandler();
        if (name.startsWith("ppt/notesMasters/")) return new NotesMasterHandler();
        if (name.startsWith("ppt/notesSlides/")) return new NotesSlideHandler();
        // Anything else, such as a picture under ppt/media, gets no handler, and the loop skips
        // it.
        return null;
    }

    private static String firstText(Shape shape) {
        // This assumes the shape's first paragraph exists and that its first run is a
        // RegularTextRun; any other shape makes a cast or list lookup fail.
        return ((RegularTextRun) ((TextParagraph) shape.textBody.paragraphs.get(0)).runs.get(0)).text.value;
    }

    @Test
    public void everyPartParsesWithItsHandler() throws Exception {
        ZipFile zip = new ZipFile(new File(getClass().getResource("impress.pptx").toURI()));
        // One reader serves every entry, so the stream comes from the same object whatever kind of
        // part is being read.
        SlideReader reader = new SlideReader(zip);
        Map<String, Object> roots = new HashMap<String, Object>();
        for (ZipEntry entry : Collections.list(zip.entries())) {
            ElementStackHandler handler = handlerFor(entry.getName());
            if (handler != null) {
                // The factory is namespace-aware, so handlers get namespace URIs and local names
                // rather than prefixed names.
                SAXParserFactory factory = SAXParserFactory.newInstance();
                factory.setNamespaceAware(true);
                InputStream in = reader.openStream(entry.getName());
                factory.newSAXParser().parse(in, handler);
                in.close();
                // The entry name is the assertion message, so a failure names the part whose
                // handler built no root.
                assertNotNull(entry.getName(), handler.root);
                roots.put(entry.getName(), handler.root);
            }
        }
        zip.close();
        // Roots are keyed by entry name, so the count equals the number of entries that matched a
        // handler.
        assertEquals(45, roots.size()); // all but the picture

        Slide first = (Slide) roots.get("ppt/slides/slide1.xml");
        assertEquals("Hello & welcome", firstText((Shape) first.commonSlideData.shapeTree.children.get(0))); // text given in three SAX chunks
        NotesSlide notes = (NotesSlide) roots.get("ppt/notesSlides/notesSlide2.xml");
        assertEquals("Speaker notes", firstText((Shape) notes.commonSlideData.shapeTree.children.get(0)));
    }
}
