/*
 * A PartReader over the zip that adds no behaviour of its own.
 */
package com.lanrobex.office.powerpoint.ooxml.parser.reader;

import java.util.zip.ZipFile;

public final class NotesMasterReader extends PartReader {
    public NotesMasterReader(ZipFile zipFile) {
        super(zipFile);
    }
}
