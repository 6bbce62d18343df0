/*
 * Opens the two-slide .ppt fixture with CompoundFileReader and reads named streams through
 * StreamReader, checking their lengths and known fields. It also checks that an absent stream
 * reads as empty, and that open throws a FormatException with a telling message on a zero-filled
 * file and on a file cut in half. assertOpenFails closes the reader in a finally block even when
 * open throws.
 */
package com.lanrobex.office.powerpoint.ole.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanrobex.office.common.LittleEndian;
import com.lanrobex.office.powerpoint.format.binary.storage.stream.FormatException;
import com.lanrobex.office.powerpoint.io.StreamReader;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CompoundFileReaderTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static File fixture() throws Exception {
		return new File(CompoundFileReaderTest.class.getResource("/com/lanrobex/office/powerpoint/two-slides.ppt").toURI());
	}

	@Test
	public void readsTheStreamsOfAPresentation() throws Exception {
		CompoundFileReader reader = new CompoundFileReader(fixture());
		reader.open();
		// a stream in regular sectors and two in the mini stream
		byte[] document = StreamReader.readStream(reader, "PowerPoint Document");
		byte[] currentUser = StreamReader.readStream(reader, "Current User");
		byte[] pictures = StreamReader.readStream(reader, "Pictures");
		reader.close();
		assertEquals(10912, document.length);
		// The unsigned short at offset 2 is the first record's type; 1000 is the document record.
		assertEquals(1000, LittleEndian.getUShort(document, 2));
		// Checks the 32-bit value the test expects at offset 12 of the Current User stream.
		assertEquals(0xE391C05F, LittleEndian.getInt(currentUser, 12));
		assertEquals(98, pictures.length);
	}

	@Test
	public void aMissingStreamReadsAsNothing() throws Exception {
		CompoundFileReader reader = new CompoundFileReader(fixture());
		reader.open();
		// A name that is not in the directory gives an empty array rather than an exception.
		assertEquals(0, StreamReader.readStream(reader, "Nothing").length);
		reader.close();
	}

	@Test
	public void failsOnAFileThatIsNotACompoundFile() throws Exception {
		File file = tmp.newFile("text.ppt");
		// 1024 zero bytes lack the compound file signature, so open must reject them.
		Files.write(file.toPath(), new byte[1024]);
		assertOpenFails(file, "Not a compound file");
	}

	@Test
	public void failsOnACompoundFileCutShort() throws Exception {
		byte[] bytes = Files.readAllBytes(fixture().toPath());
		File file = tmp.newFile("cut.ppt");
		// Keeps the first half, so the header at the start survives but later sectors are missing
		// and open reports the file as cut short.
		Files.write(file.toPath(), Arrays.copyOf(bytes, bytes.length / 2));
		assertOpenFails(file, "cut short");
	}

	private static void assertOpenFails(File file, String message) throws Exception {
		CompoundFileReader reader = new CompoundFileReader(file);
		try {
			reader.open();
			fail();
		} catch (FormatException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(message));
		} finally {
			// Runs whether or not open threw, so the reader is closed on both paths.
			reader.close();
		}
	}
}
