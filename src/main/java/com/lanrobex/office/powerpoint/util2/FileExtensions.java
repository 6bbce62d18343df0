/*
 * Returns the text after the last dot in a file's name.
 */
package com.lanrobex.office.powerpoint.util2;

import java.io.File;

public final class FileExtensions {

    public static String getExtension(File file) {
        String name = file.getName();
        int i = name.lastIndexOf('.');
        String ext = null;
        // No dot gives null, "a.tar.gz" gives "gz", and a name ending in a dot gives "".
        if (i >= 0) {
            ext = name.substring(i + 1, name.length());
        }
        return ext;
    }
}
