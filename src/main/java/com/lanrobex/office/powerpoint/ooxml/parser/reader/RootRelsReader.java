/*
 * Reads package entries only through the methods it inherits from PartReader.
 */
package com.lanrobex.office.powerpoint.ooxml.parser.reader;

import java.util.zip.ZipFile;

public final class RootRelsReader extends PartReader {
    public RootRelsReader(ZipFile zipFile) {
        super(zipFile);
    }
}
