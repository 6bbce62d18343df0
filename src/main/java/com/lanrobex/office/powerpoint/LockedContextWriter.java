/*
 * Wraps a PPTContext so that each write made during conversion runs while holding the context's
 * lock. Reads that take the same lock, as in getSlide or getPart, therefore never see a map while
 * it is being updated. Each method forwards one call unchanged and keeps the context's checks and
 * exceptions.
 */
package com.lanrobex.office.powerpoint;

import com.lanrobex.office.powerpoint.fontscheme.PictureFile;
import com.lanrobex.office.powerpoint.fontscheme.ShapeStyle;
import com.lanrobex.office.powerpoint.fontscheme.ShapeStyle2;
import com.lanrobex.office.powerpoint.fontscheme.ThemeFontSet;
import com.lanrobex.office.powerpoint.fontscheme.ThemeVariant;
import com.lanrobex.office.powerpoint.properties.BlipPropertyTypes;
import com.lanrobex.office.powerpoint.properties.ShapePropertyTypes;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

public final class LockedContextWriter
{

    private PPTContext context;

    private LockedContextWriter(PPTContext context)
    {
        this.context = context;
    }

    /**
     * Allocates a fresh wrapper on each call; a wrapper holds no state beyond the context.
     */
    public static LockedContextWriter wrap(PPTContext context)
    {
        return new LockedContextWriter(context);
    }

    public final PPTContext getContext()
    {
        return context;
    }

    public final void addShapeStyle(ShapeStyle shapeStyle)
    {
        synchronized(context.getLock())
        {
            context.addShapeStyle(shapeStyle);
        }
    }

    public final void addSlide(ThemeVariant slide)
    {
        synchronized(context.getLock())
        {
            // addSlide throws IllegalStateException for a slide with no sub-style, and the lock is
            // released as the exception propagates.
            context.addSlide(slide);
        }
    }

    public final void attachState(ShapePropertyTypes state)
    {
        synchronized(context.getLock())
        {
            context.attachState(state);
        }
    }

    public final void addRecord(BlipPropertyTypes p)
    {
        synchronized(context.getLock())
        {
            context.addRecord(p);
        }
    }

    public final void addMediaFile(UniqueKey uniqueKey, PictureFile mediaFile)
    {
        synchronized(context.getLock())
        {
            // A key that is already present raises IllegalArgumentException.
            context.addMediaFile(uniqueKey, mediaFile);
        }
    }

    public final void addSlideLayout(UniqueKey uniqueKey, ShapeStyle2 slideLayout)
    {
        synchronized(context.getLock())
        {
            context.addSlideLayout(uniqueKey, slideLayout);
        }
    }

    public final void addMasterStyle(UniqueKey uniqueKey, ThemeFontSet style)
    {
        synchronized(context.getLock())
        {
            context.addMasterStyle(uniqueKey, style);
        }
    }
}
