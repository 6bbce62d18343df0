/*
 * A PartReader over the package that adds no members of its own.
 */
package com.lanrobex.office.powerpoint.ooxml.parser.reader;

import java.util.zip.ZipFile;

public final class PresentationReader extends PartReader {
    public PresentationReader(ZipFile zipFile) {
        super(zipFile);
    }
}
