/*
 * Runs the conversion half of a session on the executor. It creates the exporter, attaches the
 * session and sets bit 0x20. It then waits until extraction sets bit 0x10, and finally converts
 * the EntityStore into the context through a locking writer.
 */
package com.lanrobex.office.powerpoint;

final class ConvertTask implements Runnable
{

    final DocumentSession session;

    private ConvertTask(DocumentSession session)
    {
        this.session = session;
    }

    ConvertTask(DocumentSession session, byte ignored)
    {
        this(session);
    }

    public final void run()
    {
        session.exporter = session.converter.createReader();
        session.exporter.attach(session);
        session.state |= 0x20;
        do
        {
            // the state is read under the context's lock, so that onFinish cannot notify between the check and the wait
            synchronized(session.context.getLock())
            {
            synchronized(session.lock)
            {
                if((session.state & 0x10) == 16)
                    break;
            }
                try
                {
                    // Waiting releases the context lock until onFinish calls notifyAll; any wakeup
                    // loops back to recheck bit 0x10, and an interrupt is printed and ignored.
                    session.context.getLock().wait();
                }
                catch(InterruptedException ex)
                {
                    ex.printStackTrace();
                }
            }
        } while(true);
        boolean flag = false;
        synchronized(session.lock)
        {
            // If extraction was disposed (bit 8) or failed (bit 4), the exporter is cancelled
            // first; convert is called in either case.
            if((session.state & 8) != 8 && (session.state & 4) != 4)
                flag = true;
        }
        if(!flag)
        {
            session.exporter.cancel();
        }
        session.exporter.convert(LockedContextWriter.wrap(session.context), session.reader);
    }
}
