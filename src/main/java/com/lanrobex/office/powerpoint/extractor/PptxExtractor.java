/*
 * Extracts presentations registered under the PPTX extension by handing the file, entity store,
 * this extractor and temp file manager to a PresentationPackageLoader; createReader supplies the
 * matching PptxDocumentReader.
 */
package com.lanrobex.office.powerpoint.extractor;

import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.document.DocumentReader;
import com.lanrobex.office.powerpoint.document.PptxDocumentReader;
import com.lanrobex.office.powerpoint.loader.PresentationPackageLoader;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class PptxExtractor extends Extractor {

    private File file;

    /**
     * ExtractorRegistry reaches this class only through its public File constructor.
     */
    public PptxExtractor(File file) {
        this.file = file;
    }

    /**
     * Exceptions thrown here reach Extractor.extract, which passes them to the listener's onError.
     */
    @Override
    protected final void doExtract(EntityStore entityStore, TempFileManager tempFileManager) throws IOException, ParserConfigurationException, SAXException {
        PresentationPackageLoader loader = new PresentationPackageLoader();
        loader.load(file, entityStore, this, tempFileManager);
    }

    @Override
    public final DocumentReader createReader() {
        return new PptxDocumentReader();
    }
}
