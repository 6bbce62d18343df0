package com.lanrobex.office.powerpoint.extractor;

/**
 * Extract listener will hook for extract events, the events will be called in the thread
 * that runs the extraction.
 * 
 */
public interface ExtractListener {

    void onStart();

    /**
     * Always called last, after onError or onDispose if either occurred; exceptions thrown here
     * are only logged.
     */
    void onFinish();

    /**
     * Extract error, it will stop the extract.
     *
     * @param exception
     */
    void onError(Exception exception);

    /**
     * Called when the extraction has been cancelled.
     * It will be called in the extracting thread too.
     * 
     */
    void onDispose();
}
