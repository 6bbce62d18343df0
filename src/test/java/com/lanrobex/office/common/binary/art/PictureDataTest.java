/*
 * Checks how PictureData takes picture bytes out of a blip: the PNG from the Pictures stream of a
 * sample .ppt, an EMF body stored deflated or plain, and a WMF of odd instance with a second
 * 16-byte UID.
 */
package com.lanrobex.office.common.binary.art;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.lanrobex.office.common.LittleEndian;
import com.lanrobex.office.powerpoint.io.StreamReader;
import com.lanrobex.office.powerpoint.ole.directory.CompoundFileReader;

import java.io.File;
import java.util.Arrays;
import java.util.zip.Deflater;

import org.junit.Test;

public class PictureDataTest {

	@Test
	public void takesThePngOutOfTheBlipOfThePicturesStream() throws Exception {
		CompoundFileReader reader = new CompoundFileReader(new File(getClass().getResource("/com/lanrobex/office/powerpoint/two-slides.ppt").toURI()));
		reader.open();
		byte[] pictures = StreamReader.readStream(reader, "Pictures");
		reader.close();
		// The stream starts with an 8-byte record header: bytes 2 and 3 hold the record type,
		// which less 0xF018 is the PictureData type, and bytes 4 to 7 hold the length of the data
		// after the header.
		int type = LittleEndian.getUShort(pictures, 2) - 0xF018;
		assertEquals(PictureData.PNG, type);
		assertEquals(".png", PictureData.getExtension(type));
		PictureData picture = PictureData.create(type);
		picture.setData(Arrays.copyOfRange(pictures, 8, 8 + LittleEndian.getInt(pictures, 4)));
		assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(picture.getData(), 4));
	}

	@Test
	public void inflatesACompressedMetafileAndCopiesAPlainOne() {
		byte[] emf = "an enhanced metafile".getBytes();
		Deflater deflater = new Deflater();
		deflater.setInput(emf);
		deflater.finish();
		byte[] packed = new byte[100];
		int n = deflater.deflate(packed);
		// A compression byte of 0 marks a deflated body; 0xFE marks a plain one, which comes back
		// unchanged.
		assertArrayEquals(emf, metafile(Arrays.copyOf(packed, n), 0));
		assertArrayEquals(emf, metafile(emf, 0xFE));
	}

	/** A blip record of odd instance (WMF 0x217, as LibreOffice writes them) has two UIDs before its header. */
	@Test
	public void aBlipOfOddInstanceHasASecondUid() {
		byte[] wmf = "a windows metafile".getBytes();
		byte[] blip = new byte[32 + 34 + wmf.length];
		blip[16 + 32] = 1;
		// With two UIDs the header starts at 32, so the flag is at 64 and the body at 66.
		blip[32 + 32] = (byte) 0xFE;
		System.arraycopy(wmf, 0, blip, 66, wmf.length);
		PictureData picture = PictureData.create(PictureData.WMF);
		picture.setInstance(0x217);
		picture.setData(blip);
		assertArrayEquals(wmf, picture.getData());
	}

	private static byte[] metafile(byte[] body, int compression) {
		// One UID of 16 bytes, then a 34-byte header whose byte 32 is the compression flag, then
		// the body at offset 50.
		byte[] blip = new byte[16 + 34 + body.length];
		blip[16 + 32] = (byte) compression;
		System.arraycopy(body, 0, blip, 50, body.length);
		PictureData picture = PictureData.create(PictureData.EMF);
		picture.setData(blip);
		return picture.getData();
	}
}
