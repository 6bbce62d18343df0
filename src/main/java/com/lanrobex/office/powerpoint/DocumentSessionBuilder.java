/*
 * Collects the file and its providers into a PPTContext, then build checks them and creates a
 * DocumentSession that carries the status listener. The message provider, temp file manager and
 * color provider must all be set before build, or checkNotNull throws NullPointerException; the
 * listener may stay null.
 */
package com.lanrobex.office.powerpoint;

import com.google.common.base.Preconditions;
import com.lanrobex.office.TempFileManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class DocumentSessionBuilder
{
    private PPTContext context;
    private DocumentSessionStatusListener listener;

    public DocumentSessionBuilder(File file)
    {
        context = new PPTContext(file);
    }

    public DocumentSession build()
        throws IOException
    {
        File file = context.getFile();
        Preconditions.checkNotNull(file);
        Preconditions.checkNotNull(context.getMessageProvider());
        Preconditions.checkNotNull(context.getTempFileManager());
        Preconditions.checkNotNull(context.getColorProvider());
        // A missing file fails with message 101 and a file without read or write permission fails
        // with 102, both before any extractor is looked up.
        if(!file.exists())
            throw new FileNotFoundException(context.getMessageProvider().getMessage(101));
        if(!file.canRead() || !file.canWrite())
            throw new IOException(context.getMessageProvider().getMessage(102));
        DocumentSession session = new DocumentSession(context);
        // Each build makes a new session over the same context object.
        session.listener = listener;
        return session;
    }

    public DocumentSessionBuilder setMessageProvider(IMessageProvider messageProvider)
    {
        context.setMessageProvider(messageProvider);
        return this;
    }

    public DocumentSessionBuilder setSessionStatusListener(DocumentSessionStatusListener listener)
    {
        this.listener = listener;
        return this;
    }

    public DocumentSessionBuilder setSystemColorProvider(ISystemColorProvider colorProvider)
    {
        context.setColorProvider(colorProvider);
        return this;
    }

    public DocumentSessionBuilder setTempFileManager(TempFileManager tempFileManager)
    {
        context.setTempFileManager(tempFileManager);
        return this;
    }
}
