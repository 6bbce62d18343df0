package com.lanrobex.office;

import java.io.File;
import java.io.IOException;

/**
 * Owns a folder of temporary files: the pictures, sounds and objects that a
 * document's parts are copied to while it is open; {@link #clearTempFiles()}
 * removes them all.
 */
public class TempFileManager {

    private final File directory;

    public TempFileManager(File directory) {
        this.directory = directory;
    }

    public File createTempFile(String kind, String name, String extension) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        return File.createTempFile(kind + "_" + name + "_", extension, directory);
    }

    public void clearTempFiles() {
        delete(directory);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
