package com.lanrobex.metafile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MetafileRendererTest {

    private static ByteBuffer buffer() {
        return ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static Bitmap render(ByteBuffer file) {
        byte[] bytes = new byte[file.position()];
        file.flip();
        file.get(bytes);
        return new MetafileRenderer(new ByteArrayInputStream(bytes)).render(100, 100, null);
    }

    /** EMF: a header with bounds 0,0-100,100, a red brush selected, then a path bracket around a square from 20,30 to 60,70, filled. */
    @Test
    public void emfPathIsFilledWithTheSelectedBrushAtItsPlace() {
        ByteBuffer emf = buffer();
        emf.putInt(1).putInt(88).putInt(0).putInt(0).putInt(100).putInt(100) // EMR_HEADER, size, bounds
                .putInt(0).putInt(0).putInt(2600).putInt(2600).putInt(0x464D4520).putInt(0x10000)
                .putInt(0).putInt(0).putShort((short) 1).putShort((short) 0).putInt(0).putInt(0).putInt(0)
                .putInt(100).putInt(100).putInt(26).putInt(26);
        emf.putInt(39).putInt(24).putInt(1).putInt(0).putInt(0x0000FF).putInt(0); // CREATEBRUSHINDIRECT 1: solid red
        emf.putInt(37).putInt(12).putInt(1); // SELECTOBJECT 1
        emf.putInt(59).putInt(8); // BEGINPATH
        emf.putInt(27).putInt(16).putInt(20).putInt(30); // MOVETOEX
        emf.putInt(54).putInt(16).putInt(60).putInt(30); // LINETO
        emf.putInt(54).putInt(16).putInt(60).putInt(70);
        emf.putInt(54).putInt(16).putInt(20).putInt(70);
        emf.putInt(61).putInt(8); // CLOSEFIGURE
        emf.putInt(60).putInt(8); // ENDPATH
        emf.putInt(62).putInt(24).putInt(20).putInt(30).putInt(60).putInt(70); // FILLPATH
        emf.putInt(14).putInt(20).putInt(0).putInt(16).putInt(20); // EOF

        Bitmap bitmap = render(emf);

        assertEquals(Color.RED, bitmap.getPixel(40, 50));
        assertEquals(Color.RED, bitmap.getPixel(22, 68));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(70, 50));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(40, 20));
    }

    /** WMF records: a window of 200 x 200 units, a red brush and a blue pen 8 units (4 pixels) wide, a rectangle 40,60-120,140. */
    private static void putWmfRecords(ByteBuffer wmf) {
        wmf.putInt(5).putShort((short) 0x020B).putShort((short) 0).putShort((short) 0); // SETWINDOWORG y, x
        wmf.putInt(5).putShort((short) 0x020C).putShort((short) 200).putShort((short) 200); // SETWINDOWEXT
        wmf.putInt(7).putShort((short) 0x02FC).putShort((short) 0).putInt(0x0000FF).putShort((short) 0); // brush
        wmf.putInt(4).putShort((short) 0x012D).putShort((short) 0); // SELECTOBJECT 0
        wmf.putInt(8).putShort((short) 0x02FA).putShort((short) 0).putShort((short) 8).putShort((short) 0)
                .putInt(0xFF0000); // CREATEPENINDIRECT: solid, width 8, blue
        wmf.putInt(4).putShort((short) 0x012D).putShort((short) 1);
        wmf.putInt(7).putShort((short) 0x041B).putShort((short) 140).putShort((short) 120).putShort((short) 60)
                .putShort((short) 40); // RECTANGLE bottom, right, top, left
        wmf.putInt(3).putShort((short) 0); // EOF
    }

    private static void assertRectangleDrawn(Bitmap bitmap) {
        assertEquals(Color.RED, bitmap.getPixel(40, 50));
        assertEquals(Color.BLUE, bitmap.getPixel(20, 50));
        assertEquals(Color.BLUE, bitmap.getPixel(40, 70));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(80, 50));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(40, 10));
    }

    /** A placeable WMF: its header gives the bounds. */
    @Test
    public void placeableWmfRectangleIsFilledAndOutlined() {
        ByteBuffer wmf = buffer();
        wmf.putInt(0x9AC6CDD7).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putShort((short) 100).putShort((short) 100).putShort((short) 1440).putInt(0).putShort((short) 0);
        wmf.putShort((short) 1).putShort((short) 9).putShort((short) 0x300).putInt(0).putShort((short) 2)
                .putInt(8).putShort((short) 0);
        putWmfRecords(wmf);

        assertRectangleDrawn(render(wmf));
    }

    /** A WMF without the placeable header: the window alone maps the picture onto the bitmap. */
    @Test
    public void memoryWmfIsMappedByItsWindow() {
        ByteBuffer wmf = buffer();
        wmf.putShort((short) 1).putShort((short) 9).putShort((short) 0x300).putInt(0).putShort((short) 2)
                .putInt(8).putShort((short) 0);
        putWmfRecords(wmf);

        assertRectangleDrawn(render(wmf));
    }

    /** WMF text: a font 40 units high, the text colour red, TEXTOUT of "WW" at 10,5 aligned by its top. */
    @Test
    public void wmfTextIsDrawnInTheTextColourBelowItsPosition() {
        ByteBuffer wmf = buffer();
        wmf.putShort((short) 1).putShort((short) 9).putShort((short) 0x300).putInt(0).putShort((short) 1)
                .putInt(28).putShort((short) 0);
        wmf.putInt(5).putShort((short) 0x020B).putShort((short) 0).putShort((short) 0); // SETWINDOWORG
        wmf.putInt(5).putShort((short) 0x020C).putShort((short) 100).putShort((short) 100); // SETWINDOWEXT
        wmf.putInt(28).putShort((short) 0x02FB).putShort((short) -40).putShort((short) 0).putShort((short) 0)
                .putShort((short) 0).putShort((short) 700).putInt(0).putInt(0)
                .put(Arrays.copyOf("Arial".getBytes(), 32)); // CREATEFONTINDIRECT
        wmf.putInt(4).putShort((short) 0x012D).putShort((short) 0); // SELECTOBJECT
        wmf.putInt(5).putShort((short) 0x0209).putInt(0x0000FF); // SETTEXTCOLOR red
        wmf.putInt(7).putShort((short) 0x0521).putShort((short) 2).put("WW".getBytes()).putShort((short) 5)
                .putShort((short) 10); // TEXTOUT length, string, y, x
        wmf.putInt(3).putShort((short) 0);

        Bitmap bitmap = render(wmf);

        int redAbove = 0, paintedBelow = 0;
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                if (y < 50 && bitmap.getPixel(x, y) == Color.RED) redAbove++;
                if (y >= 55 && bitmap.getPixel(x, y) != Color.TRANSPARENT) paintedBelow++;
            }
        }
        assertTrue(redAbove > 50);
        assertEquals(0, paintedBelow);
    }

    /** A WMF without the placeable header, of a window of 100 x 100 units. */
    private static ByteBuffer memoryWmf() {
        ByteBuffer wmf = buffer();
        wmf.putShort((short) 1).putShort((short) 9).putShort((short) 0x300).putInt(0).putShort((short) 3)
                .putInt(28).putShort((short) 0);
        wmf.putInt(5).putShort((short) 0x020B).putShort((short) 0).putShort((short) 0); // SETWINDOWORG
        wmf.putInt(5).putShort((short) 0x020C).putShort((short) 100).putShort((short) 100); // SETWINDOWEXT
        return wmf;
    }

    /** CREATEFONTINDIRECT of an Arial font of the given height and charset, selected, and the text colour red. */
    private static void putWmfFont(ByteBuffer wmf, int height, int charset) {
        wmf.putInt(28).putShort((short) 0x02FB).putShort((short) -height).putShort((short) 0).putShort((short) 0)
                .putShort((short) 0).putShort((short) 400).putShort((short) 0).put((byte) 0).put((byte) charset)
                .putInt(0).put(Arrays.copyOf("Arial".getBytes(), 32));
        wmf.putInt(4).putShort((short) 0x012D).putShort((short) 0); // SELECTOBJECT
        wmf.putInt(5).putShort((short) 0x0209).putInt(0x0000FF); // SETTEXTCOLOR red
    }

    private static int count(Bitmap bitmap, int color, int left, int top, int right, int bottom) {
        int count = 0;
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                if (bitmap.getPixel(x, y) == color) count++;
            }
        }
        return count;
    }

    /**
     * EXTTEXTOUT of "WW" in a DEFAULT_CHARSET font 30 units high, at 0,0 with the distances 60 and 0: the bytes are
     * decoded into the text, and the second W is drawn 60 units right of the first.
     */
    @Test
    public void wmfTextOfTheDefaultCharsetIsDecodedAndPlacedByItsDistances() {
        ByteBuffer wmf = memoryWmf();
        putWmfFont(wmf, 30, 1);
        wmf.putInt(10).putShort((short) 0x0A32).putShort((short) 0).putShort((short) 0).putShort((short) 2)
                .putShort((short) 0).put("WW".getBytes()).putShort((short) 60).putShort((short) 0);
        wmf.putInt(3).putShort((short) 0);

        Bitmap bitmap = render(wmf);

        assertTrue(count(bitmap, Color.RED, 0, 0, 30, 40) > 30);
        assertEquals(0, count(bitmap, Color.RED, 33, 0, 57, 100));
        assertTrue(count(bitmap, Color.RED, 60, 0, 90, 40) > 30);
    }

    /** TEXTOUT at 0,0 with TA_UPDATECP, after MOVETO 50,60: the text starts at the current position. */
    @Test
    public void wmfTextWithUpdateCpStartsAtTheCurrentPosition() {
        ByteBuffer wmf = memoryWmf();
        putWmfFont(wmf, 20, 0);
        wmf.putInt(5).putShort((short) 0x0214).putShort((short) 60).putShort((short) 50); // MOVETO y, x
        wmf.putInt(4).putShort((short) 0x012E).putShort((short) 1); // SETTEXTALIGN TA_UPDATECP
        wmf.putInt(7).putShort((short) 0x0521).putShort((short) 2).put("WW".getBytes()).putShort((short) 0)
                .putShort((short) 0); // TEXTOUT
        wmf.putInt(3).putShort((short) 0);

        Bitmap bitmap = render(wmf);

        assertTrue(count(bitmap, Color.RED, 50, 60, 100, 85) > 30);
        assertEquals(0, count(bitmap, Color.RED, 0, 0, 100, 55));
    }

    /**
     * MM_ANISOTROPIC with a window of 100 x 100 and no viewport: the window maps onto the picture, and a rectangle
     * 10,10-40,40 is drawn red with the window at 0,0, then blue with the window moved to -50,-50.
     */
    @Test
    public void anisotropicWmfIsMappedByItsWindowAtTheOriginInForce() {
        ByteBuffer wmf = buffer();
        wmf.putShort((short) 1).putShort((short) 9).putShort((short) 0x300).putInt(0).putShort((short) 2)
                .putInt(7).putShort((short) 0);
        wmf.putInt(4).putShort((short) 0x0103).putShort((short) 8); // SETMAPMODE MM_ANISOTROPIC
        wmf.putInt(5).putShort((short) 0x020C).putShort((short) 100).putShort((short) 100); // SETWINDOWEXT
        wmf.putInt(5).putShort((short) 0x020B).putShort((short) 0).putShort((short) 0); // SETWINDOWORG
        for (int color : new int[] { 0x0000FF, 0xFF0000 }) {
            wmf.putInt(7).putShort((short) 0x02FC).putShort((short) 0).putInt(color).putShort((short) 0);
            wmf.putInt(4).putShort((short) 0x012D).putShort((short) 0);
            wmf.putInt(7).putShort((short) 0x041B).putShort((short) 40).putShort((short) 40).putShort((short) 10)
                    .putShort((short) 10); // RECTANGLE
            wmf.putInt(4).putShort((short) 0x01F0).putShort((short) 0); // DELETEOBJECT
            wmf.putInt(5).putShort((short) 0x020B).putShort((short) -50).putShort((short) -50);
        }
        wmf.putInt(3).putShort((short) 0);

        Bitmap bitmap = render(wmf);

        assertEquals(Color.RED, bitmap.getPixel(25, 25));
        assertEquals(Color.BLUE, bitmap.getPixel(75, 75));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(50, 50));
    }

    /** An EMF header with the given bounds and a frame of 100 x 100 mm, on a device of 100 pixels to 100 mm. */
    private static ByteBuffer emf(int boundsRight, int boundsBottom) {
        ByteBuffer emf = buffer();
        emf.putInt(1).putInt(88).putInt(0).putInt(0).putInt(boundsRight).putInt(boundsBottom)
                .putInt(0).putInt(0).putInt(10000).putInt(10000).putInt(0x464D4520).putInt(0x10000)
                .putInt(0).putInt(0).putShort((short) 1).putShort((short) 0).putInt(0).putInt(0).putInt(0)
                .putInt(100).putInt(100).putInt(100).putInt(100);
        emf.putInt(39).putInt(24).putInt(1).putInt(0).putInt(0x0000FF).putInt(0); // CREATEBRUSHINDIRECT red
        emf.putInt(37).putInt(12).putInt(1); // SELECTOBJECT
        return emf;
    }

    private static Bitmap renderEmf(ByteBuffer emf) {
        emf.putInt(14).putInt(20).putInt(0).putInt(16).putInt(20); // EOF
        return render(emf);
    }

    /** MM_ANISOTROPIC, a window of 300 x 300 on a viewport of 100 x 100: POLYPOLYGON16 of two squares, 30-120 and 180-270. */
    @Test
    public void emfWindowOnItsViewportScalesAPolyPolygon() {
        ByteBuffer emf = emf(100, 100);
        emf.putInt(17).putInt(12).putInt(8); // SETMAPMODE
        emf.putInt(9).putInt(16).putInt(300).putInt(300); // SETWINDOWEXTEX
        emf.putInt(11).putInt(16).putInt(100).putInt(100); // SETVIEWPORTEXTEX
        emf.putInt(91).putInt(72).putInt(0).putInt(0).putInt(0).putInt(0).putInt(2).putInt(8).putInt(4).putInt(4);
        for (int from : new int[] { 30, 180 }) {
            short a = (short) from, b = (short) (from + 90);
            emf.putShort(a).putShort(a).putShort(b).putShort(a).putShort(b).putShort(b).putShort(a).putShort(b);
        }

        Bitmap bitmap = renderEmf(emf);

        assertEquals(Color.RED, bitmap.getPixel(25, 25));
        assertEquals(Color.RED, bitmap.getPixel(75, 75));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(50, 50));
    }

    /**
     * The window at 100,100: RECTANGLE 110,110-140,140, POLYGON16 of a triangle 160,110 190,110 190,140, and
     * EXTTEXTOUTW of "WW" in blue at 110,150 are drawn where the window origin puts them.
     */
    @Test
    public void emfWindowOriginPlacesRectanglesPolygonsAndText() {
        ByteBuffer emf = emf(100, 100);
        emf.putInt(10).putInt(16).putInt(100).putInt(100); // SETWINDOWORGEX
        emf.putInt(9).putInt(16).putInt(100).putInt(100); // SETWINDOWEXTEX
        emf.putInt(43).putInt(24).putInt(110).putInt(110).putInt(140).putInt(140); // RECTANGLE
        emf.putInt(86).putInt(40).putInt(0).putInt(0).putInt(0).putInt(0).putInt(3) // POLYGON16
                .putShort((short) 160).putShort((short) 110).putShort((short) 190).putShort((short) 110)
                .putShort((short) 190).putShort((short) 140);
        emf.putInt(82).putInt(104).putInt(2).putInt(-30).putInt(0).putInt(0).putInt(0).putInt(400).putInt(0)
                .putInt(0).put("A\0r\0i\0a\0l\0".getBytes()).put(new byte[54]); // EXTCREATEFONTINDIRECTW
        emf.putInt(37).putInt(12).putInt(2);
        emf.putInt(24).putInt(12).putInt(0xFF0000); // SETTEXTCOLOR blue
        emf.putInt(84).putInt(80).putInt(0).putInt(0).putInt(0).putInt(0).putInt(1).putInt(0).putInt(0) // EXTTEXTOUTW
                .putInt(110).putInt(150).putInt(2).putInt(76).putInt(0).putInt(0).putInt(0).putInt(0).putInt(0)
                .putInt(0).put("W\0W\0".getBytes());

        Bitmap bitmap = renderEmf(emf);

        assertEquals(Color.RED, bitmap.getPixel(25, 25));
        assertEquals(Color.RED, bitmap.getPixel(85, 15));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(65, 35));
        assertTrue(count(bitmap, Color.BLUE, 0, 50, 100, 100) > 50);
        assertEquals(0, count(bitmap, Color.BLUE, 0, 0, 100, 45));
    }

    /**
     * EXTTEXTOUTW of "WW" at 50,90 in a font 30 units high of escapement and orientation 900 (90 degrees): the text
     * is turned a quarter counterclockwise, running up from its position with its glyphs to its right.
     */
    @Test
    public void emfTextOfEscapementAndOrientationIsTurnedOnce() {
        ByteBuffer emf = emf(100, 100);
        emf.putInt(82).putInt(104).putInt(2).putInt(-30).putInt(0).putInt(900).putInt(900).putInt(400).putInt(0)
                .putInt(0).put("A\0r\0i\0a\0l\0".getBytes()).put(new byte[54]); // EXTCREATEFONTINDIRECTW
        emf.putInt(37).putInt(12).putInt(2);
        emf.putInt(24).putInt(12).putInt(0xFF0000); // SETTEXTCOLOR blue
        emf.putInt(84).putInt(80).putInt(0).putInt(0).putInt(0).putInt(0).putInt(1).putInt(0).putInt(0) // EXTTEXTOUTW
                .putInt(50).putInt(90).putInt(2).putInt(76).putInt(0).putInt(0).putInt(0).putInt(0).putInt(0)
                .putInt(0).put("W\0W\0".getBytes());

        Bitmap bitmap = renderEmf(emf);

        assertTrue(count(bitmap, Color.BLUE, 50, 0, 100, 88) > 50);
        assertEquals(0, count(bitmap, Color.BLUE, 0, 0, 48, 100));
    }

    /**
     * The picture is the frame, 100 x 100 pixels, where the bounds say 50 x 50: ALPHABLEND of a red 2 x 2 bitmap of
     * 32 bits with colour masks onto 50,50-100,100.
     */
    @Test
    public void emfPictureIsItsFrameWhereAlphaBlendDrawsItsBitmap() {
        ByteBuffer emf = emf(49, 49);
        emf.putInt(114).putInt(176).putInt(0).putInt(0).putInt(0).putInt(0) // ALPHABLEND, bounds
                .putInt(50).putInt(50).putInt(50).putInt(50).putInt(0x01FF0000).putInt(0).putInt(0)
                .putFloat(1).putFloat(0).putFloat(0).putFloat(1).putFloat(0).putFloat(0).putInt(0).putInt(0)
                .putInt(108).putInt(52).putInt(160).putInt(16).putInt(2).putInt(2);
        emf.putInt(40).putInt(2).putInt(2).putShort((short) 1).putShort((short) 32).putInt(3).putInt(16)
                .putInt(0).putInt(0).putInt(0).putInt(0).putInt(0xFF0000).putInt(0xFF00).putInt(0xFF);
        for (int i = 0; i < 4; i++)
            emf.putInt(0xFFFF0000);

        Bitmap bitmap = renderEmf(emf);

        assertEquals(Color.RED, bitmap.getPixel(75, 75));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(25, 25));
    }

    /** STRETCHDIBITS of RGB colours whose DIB cannot be decoded is passed over, and what follows is drawn. */
    @Test
    public void emfBitmapThatCannotBeDecodedIsPassedOver() {
        ByteBuffer emf = emf(100, 100);
        emf.putInt(81).putInt(96).putInt(0).putInt(0).putInt(0).putInt(0).putInt(0).putInt(0).putInt(0).putInt(0)
                .putInt(2).putInt(2).putInt(80).putInt(8).putInt(88).putInt(8).putInt(0).putInt(0x00CC0020).putInt(50)
                .putInt(50).putLong(0).putLong(0); // bounds, place, source, header and bits of 8 bytes each, usage, rop
        emf.putInt(43).putInt(24).putInt(10).putInt(10).putInt(40).putInt(40); // RECTANGLE

        assertEquals(Color.RED, renderEmf(emf).getPixel(25, 25));
    }

    /**
     * EXTSELECTCLIPRGN (RGN_COPY) of a region 0,0-50,100, then RECTANGLE 10,10-90,90: the rectangle is drawn on the
     * left only. EXCLUDECLIPRECT of 0,0-50,100, then the same rectangle: it is drawn on the right only.
     */
    @Test
    public void emfClipRegionAndExcludedRectangleBoundTheDrawing() {
        ByteBuffer emf = emf(100, 100);
        emf.putInt(75).putInt(64).putInt(48).putInt(5) // EXTSELECTCLIPRGN, region data size, RGN_COPY
                .putInt(32).putInt(1).putInt(1).putInt(16).putInt(0).putInt(0).putInt(50).putInt(100) // header, bounds
                .putInt(0).putInt(0).putInt(50).putInt(100);
        emf.putInt(43).putInt(24).putInt(10).putInt(10).putInt(90).putInt(90); // RECTANGLE
        Bitmap clipped = renderEmf(emf);
        assertEquals(Color.RED, clipped.getPixel(25, 50));
        assertEquals(Color.TRANSPARENT, clipped.getPixel(75, 50));

        emf = emf(100, 100);
        emf.putInt(29).putInt(24).putInt(0).putInt(0).putInt(50).putInt(100); // EXCLUDECLIPRECT
        emf.putInt(43).putInt(24).putInt(10).putInt(10).putInt(90).putInt(90);
        Bitmap excluded = renderEmf(emf);
        assertEquals(Color.TRANSPARENT, excluded.getPixel(25, 50));
        assertEquals(Color.RED, excluded.getPixel(75, 50));
    }

    /** A second render of the same metafile draws it again. */
    @Test
    public void secondRenderDrawsTheSamePicture() {
        ByteBuffer emf = emf(100, 100);
        emf.putInt(43).putInt(24).putInt(10).putInt(10).putInt(40).putInt(40); // RECTANGLE
        emf.putInt(14).putInt(20).putInt(0).putInt(16).putInt(20); // EOF
        byte[] bytes = Arrays.copyOf(emf.array(), emf.position());
        MetafileRenderer renderer = new MetafileRenderer(new ByteArrayInputStream(bytes));
        renderer.render(100, 100, null);

        assertEquals(Color.RED, renderer.render(100, 100, null).getPixel(25, 25));
    }

    @Test(expected = IllegalArgumentException.class)
    public void streamThatIsNeitherEmfNorWmfIsRefused() {
        new MetafileRenderer(new ByteArrayInputStream("GIF89a".getBytes()));
    }
}
