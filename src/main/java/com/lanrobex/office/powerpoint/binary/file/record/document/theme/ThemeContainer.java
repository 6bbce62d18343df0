/*
 * Parses a theme container into up to twenty Container slots keyed by instance number, plus one
 * color scheme atom. The header is read first, and the children are parsed from the bytes that
 * follow it. A single loop then sorts each child by class and instance. Children of any other
 * class, and Containers with instances outside 1 to 20, are kept only in the children array.
 */
package com.lanrobex.office.powerpoint.binary.file.record.document.theme;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Container;
import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

public class ThemeContainer
    extends ContainerRecord
{
    public final static int TYPE = 0x177E;

    /**
     * Each of these slots is set only in the constructor. A slot stays null if no Container child
     * carries its instance number.
     */
    private Container atomOne;

    private Container atomTwo;

    private Container atomThree;

    private Container atomFour;

    private Container atomFive;

    private Container atomSix;

    private Container atomSeven;

    private Container atomEight;

    private Container atomNine;

    private Container atomTen;

    private Container atomEleven;

    private Container atomTwelve;

    private Container atomThirteen;

    private Container atomFourteen;

    private Container atomFifteen;

    private Container atomSixteen;

    private Container atomSeventeen;

    private Container atomEighteen;

    private Container atomNineteen;

    private Container atomTwenty;

    /**
     * Holds the last ColorSchemeAtom child found; it is null if none appears.
     */
    private ColorSchemeAtom colorSchemeAtom;

    /**
     * The children are parsed from the len - 8 bytes after the 8-byte header.
     */
    public ThemeContainer(byte[] buf, int start, int len)
    {
        //parse the header
        readHeader( buf, start );

        // Our children
        children = RecordParser.parse(buf, start + 8, len - 8);

        for (int i = 0; i != children.length; i++)
        {
            // The Container test runs first, so a child that is a Container is never checked
            // against ColorSchemeAtom.
            if (children[i] instanceof Container)
            {
                Container c = (Container) children[i];
                // The instance number picks the slot directly. For example, a Container with
                // instance 7 lands in atomSeven. A second Container with the same instance
                // replaces the first.
                switch ( c.getInstance() )
                {
                    case 1 :
                        atomOne = c;
                        break;
                    case 2 :
                        atomTwo = c;
                        break;
                    case 3 :
                        atomThree = c;
                        break;
                    case 4 :
                        atomFour = c;
                        break;
                    case 5 :
                        atomFive = c;
                        break;
                    case 6 :
                        atomSix = c;
                        break;
                    case 7 :
                        atomSeven = c;
                        break;
                    case 8 :
                        atomEight = c;
                        break;
                    case 9 :
                        atomNine = c;
                        break;
                    case 10 :
                        atomTen = c;
                        break;
                    case 11 :
                        atomEleven = c;
                        break;
                    case 12 :
                        atomTwelve = c;
                        break;
                    case 13 :
                        atomThirteen = c;
                        break;
                    case 14 :
                        atomFourteen = c;
                        break;
                    case 15 :
                        atomFifteen = c;
                        break;
                    case 16 :
                        atomSixteen = c;
                        break;
                    case 17 :
                        atomSeventeen = c;
                        break;
                    case 18 :
                        atomEighteen = c;
                        break;
                    case 19 :
                        atomNineteen = c;
                        break;
                    case 20 :
                        atomTwenty = c;
                        break;
                    // Instance 0, negative instances and those above 20 are not stored in any
                    // slot.
                    default :
                        break;
                }
            }
            else if (children[i] instanceof ColorSchemeAtom)
            {
                // If several ColorSchemeAtom children occur, the last one in order wins.
                colorSchemeAtom = (ColorSchemeAtom) children[i];
            }
        }
    }
}
