package com.lanrobex.office;

/**
 * The document formats that the viewer opens, with their file extensions.
 */
public enum DocumentFormat {
    PPT("ppt"),
    PPTX("pptx");

    private final String extension;

    DocumentFormat(String extension) {
        this.extension = extension;
    }

    public String getExtension() {
        return extension;
    }
}
