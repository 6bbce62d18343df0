package com.lanrobex.metafile;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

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

    /** EMF: a header with bounds 0,0-100,100, then a path bracket around a square from 20,30 to 60,70, filled. */
    @Test
    public void emfPathIsFilledAtItsPlace() {
        ByteBuffer emf = buffer();
        emf.putInt(1).putInt(88).putInt(0).putInt(0).putInt(100).putInt(100) // EMR_HEADER, size, bounds
                .putInt(0).putInt(0).putInt(2646).putInt(2646).putInt(0x464D4520).putInt(0x10000)
                .putInt(0).putInt(0).putShort((short) 1).putShort((short) 0).putInt(0).putInt(0).putInt(0)
                .putInt(100).putInt(100).putInt(26).putInt(26);
        emf.putInt(39).putInt(24).putInt(1).putInt(0).putInt(0x0000FF).putInt(0); // CREATEBRUSHINDIRECT; no EMF SELECTOBJECT record exists, so the fill stays black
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

        assertEquals(Color.BLACK, bitmap.getPixel(40, 50));
        assertEquals(Color.BLACK, bitmap.getPixel(22, 68));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(70, 50));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(40, 20));
    }
}
