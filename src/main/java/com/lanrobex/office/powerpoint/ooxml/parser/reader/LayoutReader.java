/*
 * Reads slide layout entries from the zip archive through PartReader.
 */
package com.lanrobex.office.powerpoint.ooxml.parser.reader;

import com.lanrobex.office.powerpoint.parser.SlideLayoutHandler;

import java.io.IOException;
import java.util.zip.ZipFile;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public final class LayoutReader extends PartReader {
    public LayoutReader(ZipFile zipFile) {
        super(zipFile);
    }

    /**
     * Parses the named entry with a fresh SlideLayoutHandler and casts the inherited parse's
     * result to that type.
     */
    public final SlideLayoutHandler parse(String entryName) throws IOException, ParserConfigurationException, SAXException {
        return (SlideLayoutHandler) parse(entryName, new SlideLayoutHandler());
    }
}
