package com.lanrobex.metafile.render;

import android.util.Log;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.base.StreamReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.InflaterInputStream;

/**
 * Counts consumed bytes in position so alignRecord can find where each record ends.
 */
public abstract class RecordReader extends StreamReader implements EmfInputStream
{
	protected RecordHeader header;
	protected long position = 0L;

	public RecordReader(InputStream inputStream)
	{
		position = 0;
		stream = inputStream;
	}

	public RecordReader(InputStream inputStream, boolean compactMode)
	{
		position = 0;
		stream = inputStream;
		this.compactMode = compactMode;
	}

	/**
	 * Reads the file header.
	 * @return The file header.
	 * @throws IOException
	 */
	public abstract FileHeader readRecord() throws IOException;

	/**
	 * Reads the next record.
	 * @return The Record, or null if EOF was reached.
	 * @throws IOException
	 */
	public abstract Record readHeader() throws IOException;

	@Override
	public final int readByte() throws IOException
	{
		// position advances by one even when read() returns -1 at end of stream.
		position++;
		return getInputStream().read();
	}

	@Override
	public final int readBytes(byte[] buf) throws IOException
	{
		int count = getInputStream().read(buf);
		position += count;
		return count;
	}


	@Override
	public final void skipBytes(int n) throws IOException
	{
		InputStream in = getInputStream();
		// InputStream.skip may skip fewer bytes than asked. The loop repeats until all are skipped
		// or a call skips nothing.
		if (!(in instanceof InflaterInputStream))
		{
			// version using repeated calls to InputStream.skip
			long skipped;
			do
			{
				skipped = in.skip(n);
				n -= skipped;
				position += skipped;
			}
			while (skipped > 0 && n > 0);
		}
		else
		{
			// version using read() for inflating streams
			int blockSize = Math.min(n, 4 * 1024);
			byte block[] = new byte[blockSize];
			int skipped;
			do
			{
				skipped = in.read(block, 0, Math.min(n, blockSize));
				n -= skipped;
				position += skipped;
			}
			while (n > 0 && skipped > 0);
		}
	}


	/**
	 * Skips the remaining contents of the record and positions the read pointer at the next record.
	 * 
	 * @throws IOException In the event of an I/O error.
	 */
	protected final void alignRecord(long startPosition, RecordHeader header) throws IOException
	{
		// A record ends at startPosition + header.length. Unread bytes are skipped. Overreading is
		// only logged and the stream is not rewound.
		if (position < (startPosition + header.length))
		{
			skip((int)(startPosition + header.length - position));
		}
		else
		{
			if (position > (startPosition + header.length))
			{
				// some kind of READ OVERFLOW!!
				Log.e("READ", "OVERREAD HERE! POSSIBLE CRASH! current pos: "
					+ position + " should be at pos: " + (startPosition + header.length) + " starting pos: " + startPosition
					+ " len: " + header.length);
			}
		}
	}
}
