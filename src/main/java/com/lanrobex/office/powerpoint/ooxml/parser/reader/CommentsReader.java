/*
 * Binds a PartReader to the given zip archive, adding nothing else.
 */
package com.lanrobex.office.powerpoint.ooxml.parser.reader;

import java.util.zip.ZipFile;

public final class CommentsReader extends PartReader {
    public CommentsReader(ZipFile zipFile) {
        super(zipFile);
    }
}
