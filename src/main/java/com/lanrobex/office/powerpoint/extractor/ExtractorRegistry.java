package com.lanrobex.office.powerpoint.extractor;

import android.util.Log;

import com.lanrobex.office.powerpoint.util2.FileExtensions;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ExtractorRegistry {

    /**
     * Must stay declared before the static block: loading Extractor calls registerExtractor while
     * this class is still initializing, and the map must already exist.
     */
    private static final Map<String, Class<? extends Extractor>> extractors = new ConcurrentHashMap();
    private static ExtractorRegistry instance = new ExtractorRegistry();

    static {
        try {
            // Loading Extractor runs its static block, which registers the ppt and pptx
            // extractors.
            Class.forName(Extractor.class.getName());
        } catch (ClassNotFoundException ex) {
            Log.e("Lanrobex", "Can not found Extractor class. Alternate your proguard configuration.", ex);
        }
    }
    private ExtractorRegistry() {}

    /**
     * Makes sure the extractors are registered: loading this class loads Extractor,
     * whose static block registers them.
     */
    public static void initialize() {
    }

    public static ExtractorRegistry getInstance() {
        return instance;
    }

    /**
     * Create a extractor for the ppt file. 
     * 
     * @param file The source ppt or pptx file.
     * @return a extractor or {@code null} when can not found the extractor.
     */
    public static Extractor createExtractor(File file) {
        // A file without an extension yields null.
        String ext = FileExtensions.getExtension(file);
        if (ext != null) {
            ext = ext.toLowerCase();
            Class<? extends Extractor> clazz = extractors.get(ext);
            if (clazz != null) {
                try {
                    // A registered class needs a public constructor taking a File; otherwise the
                    // error is logged and null is returned.
                    return clazz.getConstructor(File.class).newInstance(file);
                } catch (Exception ex) {
                    Log.e("Lanrobex", "Can not initialize class " + clazz.toString(), ex);
                }
            }
        }
        return null;
    }

    /**
     * Register extractor class with extension. The extension is case-insensitive.
     */
    public static void registerExtractor(String extension, Class<? extends Extractor> clazz) {
        // Lowercased here and at lookup, so "PPTX" and "pptx" match; a later registration replaces
        // the earlier one.
        extractors.put(extension.toLowerCase(), clazz);
    }

}
