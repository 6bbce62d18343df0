/*
 * Receives session lifecycle events: start, end, and the outcome of loading as either ready or an
 * exception.
 */
package com.lanrobex.office.powerpoint;

public interface DocumentSessionStatusListener
{
   public abstract void onDocumentReady();

   public abstract void onDocumentException(Exception exception);

   public abstract void onSessionEnded();

   public abstract void onSessionStarted();
}
