/*
 * Parses a theme part into a ThemeHandler, and its relationships part into a RelationshipsHandler
 * when that entry exists in the zip. Each call uses a new handler.
 */
package com.lanrobex.office.powerpoint.ooxml.parser.reader;

import com.lanrobex.office.powerpoint.parser.RelationshipsHandler;
import com.lanrobex.office.powerpoint.parser.ThemeHandler;

import java.io.IOException;
import java.util.zip.ZipFile;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public final class ThemeReader extends PartReader {
    public ThemeReader(ZipFile zipFile) {
        super(zipFile);
    }

    /**
     * This one-argument overload delegates to the inherited two-argument parse, which is given a
     * fresh ThemeHandler.
     */
    public final ThemeHandler parse(String entryName) throws IOException, ParserConfigurationException, SAXException {
        return (ThemeHandler) parse(entryName, new ThemeHandler());
    }

    // A theme has a relationships part only when it refers to pictures; null when it has none.
    public final RelationshipsHandler parseRelationships(String entryName)
            throws IOException, ParserConfigurationException, SAXException {
        String relsPath = relationshipsPath(entryName);
        // An absent entry gives null before any parsing is attempted, so callers must handle null.
        if (zipFile.getEntry(relsPath) == null) {
            return null;
        }
        return (RelationshipsHandler) parse(relsPath, new RelationshipsHandler());
    }
}
