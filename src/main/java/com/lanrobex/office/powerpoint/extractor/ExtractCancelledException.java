package com.lanrobex.office.powerpoint.extractor;

/**
 * Thrown by {@link Extractor#checkCancelled()} to stop an extraction that has been cancelled.
 */
public final class ExtractCancelledException extends RuntimeException {
}
