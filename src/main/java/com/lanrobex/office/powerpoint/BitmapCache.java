/*
 * Decodes pictures held as files into Android bitmaps and keeps them in a weak-keyed map, so
 * repeated requests for the same picture key and size can return the stored bitmap. Raster formats
 * go through BitmapFactory, while WMF and EMF files are drawn by a MetafileRenderer. getBitmap
 * stores the full-size image under size 0 by 0, and getScaledBitmap stores one entry per requested
 * width and height. Out-of-memory errors during decoding are caught and printed, and the result is
 * then null.
 */
package com.lanrobex.office.powerpoint;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanrobex.metafile.MetafileRenderer;
import com.lanrobex.metafile.OptionsRenderConfig;
import com.lanrobex.office.powerpoint.common.PictureBlip;
import com.lanrobex.office.powerpoint.fontscheme.PictureFile;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;

public final class BitmapCache {

	/**
	 * A WeakHashMap, so an entry stays only while its CacheKey is strongly reachable elsewhere.
	 */
	private Map cache;
	private static Bitmap decodeMetafile(String fileName, int width, int height)	{
		Bitmap bitmap = null;
		try	{
			// A missing file is swallowed here, and the method returns null.
			InputStream stream = new FileInputStream(new File(fileName));
			BitmapFactory.Options opt = new BitmapFactory.Options();
			MetafileRenderer renderer = new MetafileRenderer(stream);
			// Width and height go straight to the renderer; getBitmap passes 0 and 0.
			bitmap = renderer.render(width, height, new OptionsRenderConfig(opt));
			
		} catch (FileNotFoundException e) {
		}
		return bitmap;
	}

	public BitmapCache() {
		cache = new WeakHashMap();
	}

	public final Bitmap getBitmap(PictureBlip picture, UniqueKey key) {
		Bitmap bitmap = null;

		// Only PictureFile pictures are loaded; any other PictureBlip returns null.
		if (PictureFile.class.isInstance(picture)) {
			PictureFile mediaFile = (PictureFile) picture;
			String realPath = mediaFile.getFile().getAbsolutePath();
			CacheKey index = new CacheKey();
			index.element = key;
			// Size 0 by 0 marks the unscaled entry and keeps it apart from scaled entries for the
			// same key.
			index.x = 0;
			index.y = 0;
			bitmap = (Bitmap) cache.get(index);

			if (bitmap == null) {
				try {
					// 加载图片.
					switch (picture.getFormat()) {
					case BMP:
					case GIF:
					case JPG:
					case PNG:
					case UNKNOW:

						bitmap = BitmapFactory.decodeFile(realPath);
						// A failed decode is not stored, so the next call tries to decode again.
						if (bitmap != null)
							cache.put(index, bitmap);
						break;
					case WMF:
					case EMF:
						if (PictureFile.class.isInstance(picture)) {
							bitmap = decodeMetafile(realPath, 0, 0);
						}

						if (bitmap != null)
							cache.put(index, bitmap);
						break;

					}
				} catch (OutOfMemoryError ex) {
					ex.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	public final Bitmap getScaledBitmap(PictureBlip picture, UniqueKey key,
			int width, int height) {
		CacheKey index = new CacheKey();
		index.element = key;
		index.x = width;
		index.y = height;
		Bitmap bitmap = (Bitmap) cache.get(index);
		try {
			// A cache hit, or a width or height of zero or less, skips decoding and returns
			// whatever the lookup found.
			if (bitmap == null && width > 0 && height > 0) {
				// 加载图片.
				switch (picture.getFormat()) {
				case BMP:
				case GIF:
				case JPG:
				case PNG:
				case UNKNOW:
					if (PictureFile.class.isInstance(picture)) {
						PictureFile mediaFile = (PictureFile) picture;
						String realPath = mediaFile.getFile().getAbsolutePath();

						
						BitmapFactory.Options opt = new BitmapFactory.Options();
						// The first pass reads only the image dimensions and allocates no pixels.
						opt.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(realPath, opt);
						if (opt.outHeight <= 0 || opt.outWidth <= 0) {
							bitmap = null;
						} else {

							opt.inJustDecodeBounds = false;
							opt.inSampleSize = 2;

							// Raises the sample size while both subsampled sides still exceed the
							// target, then steps back by one. For a 1000x800 image and a 200x150
							// target, the size climbs 2, 3, 4, 5, stops because 200 is not over
							// 200, and ends at 4, which gives 250x200. If half size already fits,
							// it drops to 1.
							while (true) {
								if (opt.outWidth / opt.inSampleSize > width
										&& opt.outHeight / opt.inSampleSize > height) {
									opt.inSampleSize++;
								} else {
									opt.inSampleSize--;
									break;
								}
							}

							bitmap = BitmapFactory.decodeFile(realPath, opt);
						}
					}
					if (bitmap != null) {
						// The subsampled bitmap is then stretched to exactly the requested size
						// without filtering.
						bitmap = Bitmap.createScaledBitmap(bitmap, width,
								height, false);

						cache.put(index, bitmap);
					}
					break;
				case WMF:
				case EMF:
					if (PictureFile.class.isInstance(picture)) {
						PictureFile mediaFile = (PictureFile) picture;
						String realPath = mediaFile.getFile().getAbsolutePath();
						bitmap = decodeMetafile(realPath, width, height);
					}

					if (bitmap != null)
						cache.put(index, bitmap);
					break;

				}
			}
		} catch (OutOfMemoryError ex) {
			ex.printStackTrace();
		}
		return bitmap;
	}

	public final void clear() {
		cache.clear();
	}

}
