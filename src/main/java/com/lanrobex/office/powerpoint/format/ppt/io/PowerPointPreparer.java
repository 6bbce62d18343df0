package com.lanrobex.office.powerpoint.format.ppt.io;

/**
 * Made before each .ppt extraction; it holds nothing: the reader keeps its
 * streams itself and PptExtractor.dispose() resets them.
 */
public final class PowerPointPreparer {
}
