/*
 * Reads streams from a compound file in two phases: open() must run first, checking the header and
 * loading the FAT, directory, mini FAT and mini stream, and getEntry then finds a stream by name
 * and chains its sectors through the FAT or, for small streams, the mini FAT. close releases the
 * file source.
 */
package com.lanrobex.office.powerpoint.ole.directory;

import com.lanrobex.office.common.LittleEndian;
import com.lanrobex.office.powerpoint.format.binary.storage.stream.FormatException;
import com.lanrobex.office.powerpoint.ole.storage.ByteSource;
import com.lanrobex.office.powerpoint.ole.storage.FileDataSource;
import com.lanrobex.office.powerpoint.ole.storage.StorageException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads the streams of a compound file (MS-CFB): the header, the FAT (with the DIFAT), the
 * directory, and the mini FAT and mini stream that hold the streams shorter than the cutoff.
 */
public final class CompoundFileReader {
	private static final long SIGNATURE = 0xE11AB1A1E011CFD0L;

	private final File file;
	private FileDataSource source;
	private int shift;
	private int sectorSize;
	private int miniCutoff;
	private int[] fat;
	private int[] miniFat;
	private ByteSource miniStream;
	private final ArrayList<DirectoryEntry> entries = new ArrayList<DirectoryEntry>();

	public CompoundFileReader(File file) {
		this.file = file;
	}

	public final void open() throws FormatException, IOException {
		this.source = new FileDataSource(this.file);
		try {
			this.source.open();
			byte[] header = new byte[512];
			if (this.source.read(header) != header.length
					|| (LittleEndian.getUInt(header, 0) | LittleEndian.getUInt(header, 4) << 32) != SIGNATURE) {
				throw new FormatException("Not a compound file: " + this.file.getName());
			}
			this.shift = LittleEndian.getUShort(header, 30);
			// A shift of 9 gives 512-byte sectors, 12 gives 4096.
			this.sectorSize = 1 << this.shift;
			this.miniCutoff = LittleEndian.getInt(header, 56);
			readFat(header);
			long fileLength = this.file.length();
			// Finds the last FAT entry that is not -1 and needs that sector, which starts at (i +
			// 1) << shift, to begin before the end of the file: with shift 9, i = 3 needs more
			// than 2048 bytes.
			for (int i = this.fat.length - 1; i >= 0; i--) {
				if (this.fat[i] != -1) {
					if ((long) (i + 1) << this.shift >= fileLength) {
						throw new FormatException("The compound file is cut short: " + this.file.getName());
					}
					break;
				}
			}
			byte[] dir = readChain(this.source, chain(this.fat, LittleEndian.getInt(header, 48)), this.shift, this.sectorSize);
			// Splits the directory into 128-byte entries and drops a shorter tail: 1024 bytes give
			// 8 entries, of which entry 0 serves as the root.
			for (int i = 0; i + 128 <= dir.length; i += 128) {
				byte[] entry = new byte[128];
				System.arraycopy(dir, i, entry, 0, 128);
				this.entries.add(new DirectoryEntry(entry));
			}
			this.miniFat = toInts(readChain(this.source, chain(this.fat, LittleEndian.getInt(header, 60)), this.shift, this.sectorSize));
			DirectoryEntry root = this.entries.get(0);
			this.miniStream = new ChainedStreamReader(this.source, chain(this.fat, root.shortStreamContainerSID), this.shift, this.sectorSize);
		} catch (StorageException e) {
			throw new IOException(e);
		}
	}

	private void readFat(byte[] header) throws StorageException, FormatException {
		int count = LittleEndian.getInt(header, 44);
		int[] sectors = new int[count];
		int n = 0;
		// The header lists up to 109 FAT sector numbers from offset 76.
		for (; n < count && n < 109; n++) {
			sectors[n] = LittleEndian.getInt(header, 76 + n * 4);
		}
		int difat = LittleEndian.getInt(header, 68);
		byte[] buffer = new byte[this.sectorSize];
		// Further numbers come from DIFAT sectors, each giving sectorSize / 4 - 1 of them (127 at
		// 512 bytes) and ending with the number of the next DIFAT sector.
		while (n < count) {
			readSector(difat, buffer);
			for (int i = 0; i < this.sectorSize / 4 - 1 && n < count; i++) {
				sectors[n++] = LittleEndian.getInt(buffer, i * 4);
			}
			difat = LittleEndian.getInt(buffer, this.sectorSize - 4);
		}
		// Each FAT sector adds sectorSize / 4 entries: 2 sectors of 512 bytes give 256.
		this.fat = new int[count * this.sectorSize / 4];
		for (int i = 0; i != count; i++) {
			readSector(sectors[i], buffer);
			for (int j = 0; j != this.sectorSize / 4; j++) {
				this.fat[i * this.sectorSize / 4 + j] = LittleEndian.getInt(buffer, j * 4);
			}
		}
	}

	private void readSector(int sector, byte[] buffer) throws StorageException, FormatException {
		this.source.seek((sector + 1) << this.shift);
		if (this.source.read(buffer) != buffer.length) {
			throw new FormatException("The compound file is cut short: " + this.file.getName());
		}
	}

	/**
	 * Follows the table from start until a negative entry; a negative start gives an empty chain.
	 */
	private static int[] chain(int[] table, int start) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		for (int s = start; s >= 0; s = table[s]) {
			list.add(s);
		}
		int[] result = new int[list.size()];
		for (int i = 0; i != result.length; i++) {
			result[i] = list.get(i);
		}
		return result;
	}

	private static byte[] readChain(ByteSource source, int[] chain, int shift, int base) throws StorageException {
		// Reads whole sectors, so 3 sectors at shift 9 give 1536 bytes.
		byte[] data = new byte[chain.length << shift];
		new ChainedStreamReader(source, chain, shift, base).read(data);
		return data;
	}

	private static int[] toInts(byte[] data) {
		int[] result = new int[data.length / 4];
		for (int i = 0; i != result.length; i++) {
			result[i] = LittleEndian.getInt(data, i * 4);
		}
		return result;
	}

	/**
	 * Finds the stream of the given name.
	 *
	 * @throws FormatException if the compound file has no such stream
	 */
	public final StreamEntry getEntry(String name) throws FormatException {
		for (DirectoryEntry entry : this.entries) {
			if (entry.type == 2 && name.equals(entry.name)) {
				// Streams below the cutoff are read from the mini stream in 64-byte sectors (shift
				// 6, base 0), larger ones from the file with sectorSize as base. Only type-2
				// entries match, the first of that name winning.
				if (entry.shortStreamContainerSize < this.miniCutoff) {
					return new StreamEntry(entry, new ChainedStreamReader(this.miniStream, chain(this.miniFat, entry.shortStreamContainerSID), 6, 0));
				}
				return new StreamEntry(entry, new ChainedStreamReader(this.source, chain(this.fat, entry.shortStreamContainerSID), this.shift, this.sectorSize));
			}
		}
		throw new FormatException("No stream " + name);
	}

	public final void close() throws IOException {
		try {
			this.source.close();
		} catch (StorageException e) {
			throw new IOException(e);
		}
	}
}
