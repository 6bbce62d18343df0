/*
 * Opens and parses package entries through PartReader, adding nothing of its own.
 */
package com.lanrobex.office.powerpoint.ooxml.parser.reader;

import java.util.zip.ZipFile;

public final class PresentationPropsReader extends PartReader {
    public PresentationPropsReader(ZipFile zipFile) {
        super(zipFile);
    }
}
