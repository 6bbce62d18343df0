/*
 * A PartReader subclass with just a constructor passing the zip file.
 */
package com.lanrobex.office.powerpoint.ooxml.parser.reader;

import java.util.zip.ZipFile;

public final class SlideMasterReader extends PartReader {
    public SlideMasterReader(ZipFile zipFile) {
        super(zipFile);
    }
}
