/*
 * Opens and parses package entries through PartReader, adding nothing else.
 */
package com.lanrobex.office.powerpoint.ooxml.parser.reader;

import java.util.zip.ZipFile;

public final class SlideReader extends PartReader {
    public SlideReader(ZipFile zipFile) {
        super(zipFile);
    }
}
