package com.lanrobex.office.powerpoint.ole.storage;

/**
 * Checked exception for storage failures, carrying a message, an underlying cause, or both.
 */
public final class StorageException extends Exception {
    public StorageException(String s) {
        super(s);
    }

    public StorageException(String s, Throwable exception) {
        super(s, exception);
    }

    public StorageException(Throwable exception) {
    	super(exception);
    }
}
