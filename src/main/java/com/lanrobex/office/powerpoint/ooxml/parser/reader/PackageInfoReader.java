/*
 * Parses the package-level relationships part into a RelationshipsHandler, then answers lookups
 * against that handler. Each getter looks for one fixed relationship type and returns the target
 * as a zip entry name. Callers must call readRelationships first and pass its result to any
 * getter. A getter returns null when the package has no relationship of its type.
 */
package com.lanrobex.office.powerpoint.ooxml.parser.reader;

import com.lanrobex.office.powerpoint.parser.RelationshipsHandler;
import com.lanrobex.office.powerpoint.xml.parser.relationships.Relationship;
import com.lanrobex.office.powerpoint.xml.parser.relationships.Relationships;

import java.io.IOException;
import java.util.List;
import java.util.zip.ZipFile;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Reads the package relationships (/_rels/.rels) and finds the package's main parts by their relationship types.
 */
public final class PackageInfoReader extends PartReader {
    /**
     * Relationship type URIs are matched with String.equals, so they must be exactly as written in
     * the part, including case.
     */
    private static final String CORE_PROPERTIES = "http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties";
    private static final String THUMBNAIL = "http://schemas.openxmlformats.org/package/2006/relationships/metadata/thumbnail";
    private static final String EXTENDED_PROPERTIES = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties";
    private static final String OFFICE_DOCUMENT = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument";

    public PackageInfoReader(ZipFile zipFile) {
        super(zipFile);
    }

    /**
     * A fresh handler is made on each call because an ElementStackHandler sets root once, and a
     * second root element would throw.
     */
    public final RelationshipsHandler readRelationships() throws IOException, ParserConfigurationException, SAXException {
        return (RelationshipsHandler) parse("_rels/.rels", new RelationshipsHandler());
    }

    // The zip entry name of the package relationship's target of the given type, or null when there is none.
    private static String findTarget(RelationshipsHandler rels, String type) {
        // Relationships are scanned in document order, so when two share a type the first one
        // wins.
        for (Relationship relationship : (List<Relationship>) ((Relationships) rels.getRelationships()).relationships) {
            if (type.equals(relationship.type)) {
                // Zip entry names carry no leading slash. An absolute target
                // "/ppt/presentation.xml" becomes "ppt/presentation.xml", while
                // "ppt/presentation.xml" is returned unchanged.
                return relationship.target.startsWith("/") ? relationship.target.substring(1) : relationship.target;
            }
        }
        return null;
    }

    public final String getCorePropsPath(RelationshipsHandler rels) {
        return findTarget(rels, CORE_PROPERTIES);
    }

    public final String getThumbnailPath(RelationshipsHandler rels) {
        return findTarget(rels, THUMBNAIL);
    }

    public final String getAppPropsPath(RelationshipsHandler rels) {
        return findTarget(rels, EXTENDED_PROPERTIES);
    }

    /**
     * All four getters return null for an absent type, so callers must check before opening the
     * entry.
     */
    public final String getPresentationPath(RelationshipsHandler rels) {
        return findTarget(rels, OFFICE_DOCUMENT);
    }
}
