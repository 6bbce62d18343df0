package com.lanrobex.office.powerpoint.extractor;

import android.util.Log;

import com.lanrobex.office.DocumentFormat;
import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.document.DocumentReader;
import com.lanrobex.office.powerpoint.format.ppt.parser.exception.PptParseException;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * The extractor for ppt/pptx. It extracts the parts of the file into an entity store and
 * reports the progress to its listener.
 *
 */
public abstract class Extractor {
    protected ExtractListener listener;
    
    static {
        // Runs when this class is first loaded; ExtractorRegistry forces that load, so both
        // extensions are mapped before any lookup.
        ExtractorRegistry.registerExtractor(DocumentFormat.PPT.getExtension(), PptExtractor.class);
        ExtractorRegistry.registerExtractor(DocumentFormat.PPTX.getExtension(), PptxExtractor.class);
    }


    /**
     * Volatile because cancel() runs on a different thread from the one running extract().
     */
    private volatile boolean cancelled = false;

    protected Extractor() {}

    public abstract DocumentReader createReader();

    /**
     * Callback order: onStart, then at most one of onDispose or onError, then dispose() and
     * onFinish, which run on every path.
     */
    public final void extract(PPTContext context, EntityStore store) {
        try {
            try {
                if (listener != null) {
                    listener.onStart();
                }

                doExtract(store, context.getTempFileManager());
            } catch (ExtractCancelledException ex) {
                if (cancelled) {
                    // expected after cancel()
                    if (listener != null) {
                        listener.onDispose();
                    }
                } else {
                    try {
                        if (listener != null) {
                            listener.onError(new IllegalStateException(ex));
                        }
                    } catch (Exception ex2) {
                        // swallow
                        Log.e("Lanrobex", null, ex);
                    }
                }
            } catch (Exception ex) {
                try {
                    if (listener != null) {
                        listener.onError(ex);
                    }
                } catch (Exception ex2) {
                    // swallow
                    Log.e("Lanrobex", null, ex);
                }
            }
        } finally {
            // when extract dispose, can not throw any exception, so put them into try..catch
            try {
                // Runs after success, failure and cancellation alike, so subclasses release their
                // state here.
                dispose();
            } catch (Exception ex) {
                Log.e("Lanrobex", "Extract dispose", ex);
            }
            if (listener != null) {
                try {
                    listener.onFinish();
                } catch (Exception ex) {
                    Log.e("Lanrobex", "Extract finish but some problems..", ex);
                }
            }
        }
    }

    protected abstract void doExtract(EntityStore entityStore, TempFileManager tempFileManager) throws PptParseException, IOException, ParserConfigurationException, SAXException;

    protected void dispose() {
          
    }

    /**
     * Set extract listener.
     * 
     */
    public final void setListener(ExtractListener listener) {
        this.listener = listener;
    }
    
    /**
     * Cancel the extract in another thread.
     * 
     */
    public final void cancel() {
        // Only sets the flag; extraction stops at the next checkCancelled call on the extracting
        // thread. The flag is never cleared.
        cancelled = true;
    }
    
    /**
     * Check the extractor task is cancelled.
     * When the task is cancelled, it will throw an ExtractCancelledException.
     * 
     * @see ExtractCancelledException
     */
    public final void checkCancelled() {
        if (cancelled) {
            throw new ExtractCancelledException();
        }
    }
}
