/*
 * Opens and SAX-parses the entries of a zip package for its subclasses. openStream finds an entry
 * by its exact name. relationshipsPath derives the name of a part's relationships entry. parse
 * opens the entry with openStream and feeds it to a namespace-aware parser. It then returns the
 * handler it was given, now filled by the parse.
 */
package com.lanrobex.office.powerpoint.ooxml.parser.reader;

import com.lanrobex.office.powerpoint.parser.ElementStackHandler;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * Reads the parts of a .pptx package (a zip file); entry names have no leading '/'.
 */
public abstract class PartReader {
    protected final ZipFile zipFile;

    protected PartReader(ZipFile zipFile) {
        this.zipFile = zipFile;
    }

    public final InputStream openStream(String entryName) throws IOException {
        ZipEntry entry = zipFile.getEntry(entryName);
        // A missing entry becomes a FileNotFoundException carrying the entry name, so callers
        // never get a null stream.
        if (entry == null) {
            throw new FileNotFoundException(entryName);
        }
        return zipFile.getInputStream(entry);
    }

    // The relationships part of a part: "_rels/<name>.rels" in the part's folder.
    protected static String relationshipsPath(String entryName) {
        // Example: for "ppt/slides/slide1.xml" the slash is at 10, giving
        // "ppt/slides/_rels/slide1.xml.rels". With no slash, -1 + 1 keeps the prefix empty and
        // gives "_rels/<name>.rels".
        int slash = entryName.lastIndexOf('/');
        return entryName.substring(0, slash + 1) + "_rels/" + entryName.substring(slash + 1) + ".rels";
    }

    protected final ElementStackHandler parse(String entryName, ElementStackHandler handler)
            throws IOException, ParserConfigurationException, SAXException {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        // With both entity features off, the parser does not load entity content named outside the
        // entry.
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        InputStream inputStream = openStream(entryName);
        try {
            factory.newSAXParser().parse(inputStream, handler);
        } finally {
            inputStream.close();
        }
        return handler;
    }
}
