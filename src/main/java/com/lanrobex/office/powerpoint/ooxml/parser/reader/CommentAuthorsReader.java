/*
 * Gives a PartReader over the zip archive, with no members of its own.
 */
package com.lanrobex.office.powerpoint.ooxml.parser.reader;

import java.util.zip.ZipFile;

public final class CommentAuthorsReader extends PartReader {
    public CommentAuthorsReader(ZipFile zipFile) {
        super(zipFile);
    }
}
