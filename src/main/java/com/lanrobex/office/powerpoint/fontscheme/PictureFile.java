/*
 * Describes a picture stored in a file, named after the file and typed by an extension string
 * passed separately. The constructor maps the extension to a PictureFormat once. Equality and
 * hashing start from the NamedElement name comparison and then add the format and the file.
 */
package com.lanrobex.office.powerpoint.fontscheme;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.common.PictureBlip;
import com.lanrobex.office.powerpoint.common.PictureFormat;

import java.io.File;

public class PictureFile extends NamedElement implements PictureBlip {

	private PictureFormat format;

	private File file;

	public PictureFile(PPTContext context, File file, String extension) {
		// The file must be non-null since its name is read here; the element's name is the last
		// path component.
		super(context, file.getName());
		this.file = file;

		// Normalizes the extension: for example " .JPEG" becomes "jpeg" and maps to JPG. The
		// extension must be non-null.
		String data = extension.trim().toLowerCase();
		// Only one leading dot is removed, and the emptiness check keeps an empty extension from
		// failing in charAt. An empty or unrecognized value ends as UNKNOW.
		if (!data.isEmpty() && data.charAt(0) == '.')
			data = data.substring(1);

		if ("jpg".equals(data) || "jpeg".equals(data))
			format = PictureFormat.JPG;
		else if ("png".equals(data))
			format = PictureFormat.PNG;
		else if ("emf".equals(data))
			format = PictureFormat.EMF;
		else if ("wmf".equals(data))
			format = PictureFormat.WMF;
		else if ("bmp".equals(data))
			format = PictureFormat.BMP;
		else if ("dib".equals(data))
			format = PictureFormat.DIB;
		else if ("gif".equals(data))
			format = PictureFormat.GIF;
		else if ("tiff".equals(data) || "tif".equals(data))
			format = PictureFormat.TIFF;
		else if ("pict".equals(data))
			format = PictureFormat.PICT;
		else
			format = PictureFormat.UNKNOW;
	}

	@Override
	public final PictureFormat getFormat() {
		return format;
	}

	public final File getFile() {
		return file;
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal;
		if (this == obj)
			equal = true;
		else if (!super.equals(obj))
			equal = false;
		else if (getClass() != obj.getClass())
			equal = false;
		else {
			final PictureFile other = (PictureFile) obj;
			if (format != other.format)
				equal = false;
			else {
				if (file == null) {
					if (other.file != null)
						equal = false;
					else
						equal = true;
				} else if (!file.equals(other.file))
					equal = false;
				else
					equal = true;
			}
		}

		return equal;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		final int prime2 = prime * result;
		result = format == null ? 0 : format.hashCode();
		// Combines as 31 * (31 * superHash + formatHash) + fileHash, where a null format or file
		// contributes 0.
		final int prime3 = prime * (prime2 + result);
		result = file == null ? 0 : file.hashCode();
		return prime3 + result;
	}
}
