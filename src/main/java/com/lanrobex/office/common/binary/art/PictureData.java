package com.lanrobex.office.common.binary.art;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * A picture of the "Pictures" stream: the body of an OfficeArtBlip record (MS-ODRAW), whose type
 * is its record type less 0xF018. Metafiles (EMF, WMF, PICT) follow a 16-byte UID and a 34-byte
 * OfficeArtMetafileHeader, compressed with DEFLATE when its compression byte is 0; bitmaps
 * (JPEG, PNG, DIB, TIFF) follow a 16-byte UID and a tag byte. A record of odd instance has a
 * second UID after the first.
 */
public class PictureData {
	public static final int EMF = 2;
	public static final int WMF = 3;
	public static final int PICT = 4;
	public static final int JPEG = 5;
	public static final int PNG = 6;
	public static final int DIB = 7;
	public static final int TIFF = 0x11;
	public static final int CMYK_JPEG = 0x12;

	private final int type;
	private int instance;
	private byte[] data;

	protected PictureData(int type) {
		this.type = type;
	}

	public static PictureData create(int type) {
		return new PictureData(type);
	}

	public static String getExtension(int type) {
		switch (type) {
		case EMF:
			return ".emf";
		case WMF:
			return ".wmf";
		case PICT:
			return ".pict";
		case JPEG:
		case CMYK_JPEG:
			return ".jpg";
		case PNG:
			return ".png";
		case DIB:
			return ".dib";
		case TIFF:
			return ".tiff";
		default:
			return ".dat";
		}
	}

	/** The instance of the blip record, which tells the number of its UIDs. */
	public final void setInstance(int instance) {
		this.instance = instance;
	}

	public final void setData(byte[] data) {
		this.data = data;
	}

	/**
	 * Returns the picture's own bytes: the blip header taken off, a compressed metafile inflated.
	 */
	public final byte[] getData() {
		int uids = (instance & 1) != 0 ? 32 : 16;
		switch (type) {
		case EMF:
		case WMF:
		case PICT:
			if (data[uids + 32] != 0) {
				return copy(uids + 34);
			}
			return inflate(data, uids + 34, data.length - uids - 34);
		case JPEG:
		case PNG:
		case DIB:
		case TIFF:
		case CMYK_JPEG:
			return copy(uids + 1);
		default:
			return data;
		}
	}

	private byte[] copy(int offset) {
		byte[] result = new byte[data.length - offset];
		System.arraycopy(data, offset, result, 0, result.length);
		return result;
	}

	/** Inflates the DEFLATE data of length bytes from offset. */
	public static byte[] inflate(byte[] data, int offset, int length) {
		Inflater inflater = new Inflater();
		inflater.setInput(data, offset, length);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		try {
			while (!inflater.finished()) {
				int n = inflater.inflate(buffer);
				if (n == 0 && inflater.needsInput()) {
					break;
				}
				out.write(buffer, 0, n);
			}
		} catch (DataFormatException e) {
			throw new IllegalStateException(e);
		} finally {
			inflater.end();
		}
		return out.toByteArray();
	}
}
