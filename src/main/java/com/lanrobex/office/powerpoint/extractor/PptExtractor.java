/*
 * Extracts a PPT presentation: doExtract wires a PowerPointDocumentReader to the entity store,
 * this extractor and the temp file manager, then reads the file. Extractor.extract calls dispose
 * afterward, which calls the reader class's static reset.
 */
package com.lanrobex.office.powerpoint.extractor;

import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.document.DocumentReader;
import com.lanrobex.office.powerpoint.document.PptDocumentReader;
import com.lanrobex.office.powerpoint.io.PowerPointDocumentReader;
import com.lanrobex.office.powerpoint.format.ppt.io.PowerPointPreparer;
import com.lanrobex.office.powerpoint.format.ppt.parser.exception.PptParseException;

import java.io.File;
import java.io.IOException;

public class PptExtractor extends Extractor {

    private File file;

    /**
     * ExtractorRegistry.createExtractor builds this class through a public constructor taking a
     * File, so that signature must stay.
     */
    public PptExtractor(File file) {
        this.file = file;
    }

    @Override
    public final void doExtract(EntityStore entityStore, TempFileManager tempFileManager) throws PptParseException, IOException  {
        // The PowerPointPreparer is constructed and then discarded; only its constructor runs.
        new PowerPointPreparer();
        PowerPointDocumentReader reader = new PowerPointDocumentReader();
        reader.setEntityStore(entityStore);
        reader.setExtractor(this);
        reader.setTempFiles(tempFileManager);
        reader.read(file);
    }

    @Override
    public final void dispose() {
        PowerPointDocumentReader.reset();
    }

    @Override
    public final DocumentReader createReader() {
        return new PptDocumentReader();
    }
}
