package com.lanrobex.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapDecoderTest {

    /** A DIB as pictures in .ppt and metafiles keep it: a BITMAPINFOHEADER and pixels, no file header. */
    @Test
    public void headerlessDibBecomesABitmap() {
        // 3 pixels of 3 bytes make 9 bytes a row, rounded up to 12.
        int width = 3, height = 2, stride = 12; // 24-bit rows padded to 4 bytes
        ByteBuffer dib = ByteBuffer.allocate(40 + stride * height).order(ByteOrder.LITTLE_ENDIAN);
        // Header size 40, positive height so rows run bottom-up, 1 plane, 24 bits, no compression,
        // image size 24.
        dib.putInt(40).putInt(width).putInt(height).putShort((short) 1).putShort((short) 24)
                .putInt(0).putInt(stride * height).putInt(0).putInt(0).putInt(0).putInt(0);
        for (int row = 0; row < height; row++) { // bottom-up, blue green red
            for (int x = 0; x < width; x++) {
                dib.put((byte) 0).put((byte) 0).put((byte) (row == 0 ? 255 : 0));
            }
            // The 3 bytes that pad each 9-byte row to 12.
            dib.put(new byte[stride - 3 * width]);
        }

        Bitmap bitmap = BitmapDecoder.decodeBitmap(dib.array());

        assertNotNull(bitmap);
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
        // The first row of data is the bottom one, so y 1 is red and y 0 black.
        assertEquals(Color.RED, bitmap.getPixel(0, 1));
        assertEquals(Color.BLACK, bitmap.getPixel(0, 0));
    }

    /** An 8-bit DIB whose colours-used count is 0 has the full palette of 256 colours before its pixels. */
    @Test
    public void eightBitDibWithColoursUsedZeroHasTheFullPalette() {
        // A 40-byte header, 256 palette entries of 4 bytes and one 4-byte row: 1068 bytes.
        ByteBuffer dib = ByteBuffer.allocate(40 + 4 * 256 + 4).order(ByteOrder.LITTLE_ENDIAN);
        // Width 2, height 1, 8 bits, image size 4, colours used 0.
        dib.putInt(40).putInt(2).putInt(1).putShort((short) 1).putShort((short) 8)
                .putInt(0).putInt(4).putInt(0).putInt(0).putInt(0).putInt(0);
        dib.putInt(0).putInt(0xFF0000).putInt(0x0000FF); // black, red, blue (as blue green red, reserved)
        // The pixels sit past all 256 entries; a reader that took colours used 0 as no palette
        // would read palette bytes as pixels.
        dib.position(40 + 4 * 256);
        dib.put((byte) 1).put((byte) 2); // one row: red, blue, padded to 4 bytes

        Bitmap bitmap = BitmapDecoder.decodeBitmap(dib.array());

        assertNotNull(bitmap);
        assertEquals(Color.RED, bitmap.getPixel(0, 0));
        assertEquals(Color.BLUE, bitmap.getPixel(1, 0));
    }
}
