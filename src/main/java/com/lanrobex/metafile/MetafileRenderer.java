package com.lanrobex.metafile;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

import com.lanrobex.metafile.base.RenderConfig;
import com.lanrobex.doc.render.DocumentReader;
import com.lanrobex.doc.render.ScaledTextRenderer;
import com.lanrobex.metafile.render.FileHeader;
import com.lanrobex.metafile.render.Marker;
import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.render.RecordReader;
import com.lanrobex.metafile.render.RenderContext;
import com.lanrobex.metafile.wmf.WmfReader;
import com.lanrobex.metafile.wmf.WmfRenderContext;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class MetafileRenderer
{
	protected RenderConfig renderConfig;
	protected RecordReader reader;
	protected ArrayList records;
	protected RenderContext renderTarget;

	FileHeader header;
	
	private boolean embeddedWmf;
	private boolean isEmf;

	public MetafileRenderer(InputStream inputStream)
	{
		records = new ArrayList();
		header = null;
		embeddedWmf = false;

		if (inputStream == null)
			throw new IllegalArgumentException();

		// buffer InputStream
		inputStream = new BufferedInputStream(inputStream, 8192);

		try
		{
			long s1, s2, s3, s4;
			s1 = inputStream.read();
			s2 = inputStream.read();
			s3 = inputStream.read();
			s4 = inputStream.read();
			if (s1 == 1 && s2 == 0 && s3 == 0 && s4 == 0)
			{
				isEmf = false;
			}
			else if (s1 == 215 && s2 == 205 && s3 == 198 && s4 == 154)
			{
				isEmf = true;
			}
			else if (s1 == 1 && s2 == 0 && s3 == 9 && s4 == 0)
			{
				isEmf = true;
				embeddedWmf = true;
			}
			else
			{
				throw new IllegalArgumentException("File not EMF or WMF!");
			}

			if (isEmf)
			{
				reader = new DocumentReader(inputStream);
				((DocumentReader)reader).setCompactMode(embeddedWmf);
			}
			else
			{
				reader = new WmfReader(inputStream);
			}

			// read and remember header
			header = reader.readRecord();

		}
		catch (IOException e)
		{
			throw new IllegalArgumentException("Cannot read from stream", e);
		}
	}

	/**
	 * Renders the EMF or WMF file onto a newly created bitmap which is returned.
	 * 
	 * If either {@code width} or {@code height} is 0 or less, then the bitmap will be as large as the EMF/WMF
	 * drawing,
	 * otherwise the bitmap will have the given fixed size.
	 * 
	 * @param width
	 *        The width of the desired bitmap.
	 * @param height
	 *        The height of the desired bitmap.
	 * @param config
	 *        Config for the returned bitmap and other options, or null for defaults.
	 * 
	 * @return The produced bitmap.
	 */
	public final Bitmap render(int width, int height, RenderConfig config)
	{
		try {
			renderConfig = config;
	
			// create bitmap
			Bitmap bitmap = null;
			if (width <= 0 || height <= 0) {
				bitmap = Bitmap.createBitmap(getBounds().width(), getBounds().height(), getConfig());
			} else {
				bitmap = Bitmap.createBitmap(width, height, getConfig());
			}
	
			long begin = System.currentTimeMillis();
	
			if (!isEmf)
			{
				renderTarget = new WmfRenderContext(reader, renderConfig);
			}
			else
			{
				renderTarget = new ScaledTextRenderer(reader, renderConfig);
			}
			if (header.getBounds().width() <= 0)
			{
				renderTarget.enableDeferredClip();
			}
			renderTarget.setDeviceBounds(header.getBounds());
			renderTarget.setPolyFillMode(header.getPolyFillMode());
			renderTarget.setBitmap(bitmap);
	
			// render records
			try
			{
				Record rec = reader.readHeader();
				int count = 0;
				// a render after the first finds the reader at its end, and plays the records read before
				if (rec != null)
				do
				{
					records.add(rec);
					// stop at a marker record, and every 30 records check for cancellation
					if ((rec instanceof Marker)
						|| (count % 30 == 0 && renderConfig != null && renderConfig.isCancelled()))
					{
						break;
					}
	
					count++;
				} while ((rec = reader.readHeader()) != null);
	
				for (Object o : records)
				{
					rec = (Record) o;
					long currTime = System.currentTimeMillis();
					rec.play(renderTarget);
					long nextTime = System.currentTimeMillis();
				}
	
			}
			catch (IOException e)
			{
				Log.e("MAIN", e.getMessage(), e);
			}
	
			long end = System.currentTimeMillis();
	
			return bitmap;
			
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read from stream", e);
		}
	}
	
	
	private Bitmap.Config getConfig()
	{
		return renderConfig == null ? Bitmap.Config.ARGB_4444 : renderConfig.getConfig();
	}

	private Rect getBounds()
	{
		return header.getBounds();
	}
}
