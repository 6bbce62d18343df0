/*
 * Presents a stream scattered across fixed-size sectors of another source as one continuous byte
 * sequence. The chain lists, in stream order, the source sector holding each block. A logical
 * position splits into a chain index and an in-sector offset, which map to an absolute source
 * offset before each seek and read.
 */
package com.lanrobex.office.powerpoint.ole.directory;

import com.lanrobex.office.powerpoint.ole.storage.ByteSource;
import com.lanrobex.office.powerpoint.ole.storage.StorageException;

final class ChainedStreamReader implements ByteSource {
	private ByteSource source;
	private int[] sectorChain;
	private int position;
	private int sectorSize;
	private int shift;
	private int baseOffset;

	public ChainedStreamReader(ByteSource source, int[] sectorChain, int shift) {
		this(source, sectorChain, shift, 512);
	}

	ChainedStreamReader(ByteSource source, int[] sectorChain, int shift, int baseOffset) {
		this.sectorChain = sectorChain;
		this.source = source;
		this.shift = shift;
		// Sector size is a power of two, so shift 9 gives 512 bytes.
		this.sectorSize = 0x1 << this.shift;
		this.position = 0;
		this.baseOffset = baseOffset;
	}

	@Override
	public final int read(byte[] buffer) throws StorageException {
		int sector = this.position >> this.shift;
		int sectorOffset = this.position % this.sectorSize;
		int bufferPos = 0;
		int toRead = buffer.length;
		int maxSector = this.sectorChain.length;
		// A position past the last chained sector yields -1 without reading anything.
		if (sector >= maxSector) {
			return -1;
		}
		while (toRead > 0 && sector < maxSector) {
			// E.g. shift 9, base 512, position 700: chain index 1, in-sector offset 188; if
			// chain[1] is 5, offset is 512+2560+188=3260 and up to 324 bytes are read there.
			int offset = baseOffset +
					(this.sectorChain[sector] << this.shift) +
					sectorOffset;
			int amountToReadThisRound = this.sectorSize - sectorOffset;
			if (amountToReadThisRound > toRead) {
				amountToReadThisRound = toRead;
			}
			this.source.seek(offset);
			this.source.read(buffer, bufferPos, amountToReadThisRound);
			bufferPos += amountToReadThisRound;
			toRead -= amountToReadThisRound;

			// Advance to the next sector
			sector++;
			// Only the first sector visited can start mid-sector.
			sectorOffset = 0;
		}
        this.position += buffer.length;
		return 0;
	}

	@Override
	public final int read(byte[] buffer, int offset, int len)
			throws StorageException {
		
		byte[] temp = new byte[len];
		this.read(temp);
		
		System.arraycopy(temp, 0, buffer, offset, len);
		
		return 0;
	}

	@Override
	public final void close() {
		
		// Do nothing
	}
	
	@Override
	public final void seek(int position) {
		
		this.position = position;
	}

	@Override
	public final void open() {
	
		// Do nothing
	}
	
}
