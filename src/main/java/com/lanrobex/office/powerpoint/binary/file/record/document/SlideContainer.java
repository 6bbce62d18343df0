/*
 * Parses a slide container and files each child record into a typed field. The children are parsed
 * from the bytes after the 8-byte header. A single pass then matches each child by class, or by
 * type code 1018 plus instance for the two layouts. The first branch that fits wins, and a later
 * child of the same kind replaces an earlier one. Children that match no branch stay only in the
 * children array.
 */
package com.lanrobex.office.powerpoint.binary.file.record.document;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;
import com.lanrobex.office.powerpoint.binary.file.record.document.slide.SlideHeader;
import com.lanrobex.office.powerpoint.binary.file.record.document.slideinfo.SlideBackground;
import com.lanrobex.office.powerpoint.binary.file.record.document.slideinfo.SlideInfo;
import com.lanrobex.office.powerpoint.binary.file.record.document.slideinfo.SlideLayout;
import com.lanrobex.office.powerpoint.binary.file.record.document.slideinfo.SlideOptions;
import com.lanrobex.office.powerpoint.binary.file.record.document.slideinfo.SlideSettings;

/**
 * A Slide container.
 */
public class SlideContainer
    extends ContainerRecord
{
    public final static int TYPE = 0x07D0;

    private SlideHeader header;
    private SlideInfo slideInfo;
    private SlideSettings slideSettings;
    private SlideBackground slideBackground;
    private SlideLayout slideLayout;
    private SlideLayout notesLayout;
    private SlideOptions slideOptions;
    private Timeline timeline;


    public SlideContainer( byte[] buf, int start, int len )
    {
        //parse the header
        readHeader(buf, start);

        // The body is the len - 8 bytes after the header, so len below 8 gives the parser a
        // negative length.
        children = RecordParser.parse(buf, start + 8, len - 8);
        // Every child is checked, including index 0; no particular first record is required.
        for (int i = 0; i != children.length; i++)
        {
            if (children[i] instanceof SlideHeader)
            {
                header = (SlideHeader) children[i];
            }
            else if (children[i] instanceof SlideInfo)
            {
                slideInfo = (SlideInfo) children[i];
            }
            else if (children[i] instanceof SlideSettings)
            {
                slideSettings = (SlideSettings) children[i];
            }
            else if (children[i] instanceof SlideBackground)
            {
                slideBackground = (SlideBackground) children[i];
            }
            else if (1018 == children[i].getTypeCode() && children[i].getInstance() == 0)
            {
                // Any record with type code 1018 and instance 0 is cast to SlideLayout. These
                // records are tested after the header, info, settings and background checks.
                slideLayout = (SlideLayout) children[i];
            }
            else if (1018 == children[i].getTypeCode() && 1 == children[i].getInstance())
            {
                // Instance 1 of type 1018 goes to notesLayout. Other instances of 1018 fall
                // through to the remaining class checks.
                notesLayout = (SlideLayout) children[i];
            }
            else if (children[i] instanceof SlideOptions)
            {
                slideOptions = (SlideOptions) children[i];
            }
            else if ( children[i] instanceof Timeline)
            {
                timeline = (Timeline) children[i];
            }
        }
    }
}
