/*
 * Turns image bytes into an Android Bitmap. BMP, JFIF JPEG and PNG data, and anything under 36
 * bytes, reach BitmapFactory unchanged. Other data of 36 bytes or more is read as a bare bitmap
 * info header and gets a 14-byte BMP file header prefixed, and decodeBitmap then hands the result
 * to BitmapFactory.
 */
package com.lanrobex.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanrobex.office.io.LittleEndianReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;

public final class BitmapDecoder {

	public static Bitmap decodeBitmap(byte[] aData) {
		// A null array throws NullPointerException here.
		final InputStream stream = openStream(aData, aData.length);
		return BitmapFactory.decodeStream(stream);
	}

	private static InputStream openStream(byte[] aData, int aLen) {
		InputStream stream = null;
		if (aLen > 2 && (aData[0] == 'B' && aData[1] == 'M')) {
			// Windows Bitmap
			stream = new ByteArrayInputStream(aData, 0, aLen);
		} else if (aLen > 10 && (aData[6] == 'J' && aData[7] == 'F'
				&& aData[8] == 'I' && aData[9] == 'F' && aData[10] == 0)) {
			// JFIF JPEG Header
			stream = new ByteArrayInputStream(aData, 0, aLen);
		} else if (aLen > 10 && (aData[0] == (byte) 0x89 && aData[1] == (byte) 0x50
				&& aData[2] == (byte) 0x4E && aData[3] == (byte) 0x47
				&& aData[4] == (byte) 0x0D && aData[5] == (byte) 0x0A
				&& aData[6] == (byte) 0x1A && aData[7] == (byte) 0x0A)) {
			// PNG File
			stream = new ByteArrayInputStream(aData, 0, aLen);
		} else if (aLen >= 36) {
			try {
				// BMP File?
				int hdSize = LittleEndianReader.readInt(aData, 0);
				// Example: header size 40, bit count 8 and a zero count give 4 * 256 = 1024
				// palette bytes, so the pixel offset written below is 40 + 14 + 1024 = 1078.
				int colorPalletSize = 4 * LittleEndianReader.readInt(aData, 32);
				// a zero colours-used count means a full palette for the bit depth
				int bitCount = LittleEndianReader.readInt(aData, 14) & 0xFFFF;
				if (colorPalletSize == 0 && bitCount > 0 && bitCount <= 8)
					colorPalletSize = 4 * (1 << bitCount);
				// the three colour masks of BI_BITFIELDS follow a BITMAPINFOHEADER
				if (hdSize == 40 && LittleEndianReader.readInt(aData, 16) == 3)
					colorPalletSize += 12;
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				DataOutputStream daos = new DataOutputStream(baos);
				// writing header
				daos.write((byte) 0x42);
				// Integer.reverseBytes turns DataOutputStream's big-endian ints into the
				// little-endian order that the input's own fields are read in.
				daos.write((byte) 0x4D);
				// writing image size
				daos.writeInt(Integer.reverseBytes(aLen + 14));
				// writing reserved
				daos.writeInt(0);
				// Offset
				daos.writeInt(Integer.reverseBytes(hdSize + 14 + colorPalletSize));
				// writing rest
				daos.write(aData, 0, aLen);
				baos.close();
				stream = new ByteArrayInputStream(baos.toByteArray());
			} catch (Exception e) {
				// On any exception the unmodified bytes are decoded instead.
				e.printStackTrace();
				stream = new ByteArrayInputStream(aData, 0, aLen);
			}
		} else {
			stream = new ByteArrayInputStream(aData, 0, aLen);
		}
		return stream;
	}

}
