/*
 * A PartReader over the package that adds no members of its own.
 */
package com.lanrobex.office.powerpoint.ooxml.parser.reader;

import java.util.zip.ZipFile;

public final class TableStylesReader extends PartReader {
    public TableStylesReader(ZipFile zipFile) {
        super(zipFile);
    }
}
