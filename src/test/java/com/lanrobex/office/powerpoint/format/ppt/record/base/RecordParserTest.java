/*
 * Reads the two-slide .ppt fixture's "PowerPoint Document" and "Current User" streams once, then
 * follows the user edit chain to parse every persist object and checks the document, the slides
 * and the master. The remaining tests feed hand-built byte arrays: a client data container whose
 * last child runs past its end, a master with two text style atoms, and a stream cut short, which
 * must throw.
 */
package com.lanrobex.office.powerpoint.format.ppt.record.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanrobex.office.common.LittleEndian;
import com.lanrobex.office.common.binary.persist.PersistObject;
import com.lanrobex.office.drawing.escher.records.ClientData;
import com.lanrobex.office.drawing.escher.records.DrawingObject;
import com.lanrobex.office.drawing.escher.records.DrawingReader;
import com.lanrobex.office.drawing.escher.records.EscherContainer;
import com.lanrobex.office.drawing.escher.properties.SimpleProperty;
import com.lanrobex.office.drawing.escher.records.BlipStoreEntry;
import com.lanrobex.office.powerpoint.binary.file.record.document.Document;
import com.lanrobex.office.powerpoint.c.a.b.records.DataRecord;
import com.lanrobex.office.powerpoint.c.a.b.records.SlideHeaderAtom;
import com.lanrobex.office.powerpoint.c.a.b.records.SlotEntry;
import com.lanrobex.office.powerpoint.c.a.b.records.SlotList;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.MainMasterContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.SlideContainer;
import com.lanrobex.office.powerpoint.interactive.LevelEntry;
import com.lanrobex.office.powerpoint.interactive.PlaceholderAtom;
import com.lanrobex.office.powerpoint.interactive.SlideInteractionContainer;
import com.lanrobex.office.powerpoint.io.StreamReader;
import com.lanrobex.office.powerpoint.ole.directory.CompoundFileReader;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class RecordParserTest {

	/**
	 * Cached across tests in this class; load() fills both on its first call and skips the work
	 * afterwards.
	 */
	private static byte[] document;
	private static byte[] currentUser;

	private static void load() throws Exception {
		if (document == null) {
			File file = new File(RecordParserTest.class.getResource("/com/lanrobex/office/powerpoint/two-slides.ppt").toURI());
			CompoundFileReader reader = new CompoundFileReader(file);
			reader.open();
			document = StreamReader.readStream(reader, "PowerPoint Document");
			currentUser = StreamReader.readStream(reader, "Current User");
			reader.close();
		}
	}

	/** Follows the current user atom, the user edits and their persist directories, as the reader does. */
	private static Map<Integer, RecordParser> persistObjects() throws Exception {
		load();
		// The 4-byte length at offset 4 plus the 8-byte header gives the record's full size; this
		// pattern sizes each record below.
		DataRecord user = new DataRecord(currentUser, 0, LittleEndian.getInt(currentUser, 4) + 8);
		Map<Integer, RecordParser> objects = new TreeMap<Integer, RecordParser>();
		// Starts at the offset that getShapeCount reads from the current user atom. Each edit's
		// getHeight gives the offset of its persist directory and getWidth the next edit to visit,
		// and an offset of 0 ends the loop.
		for (int edit = user.getShapeCount(); edit > 0; ) {
			SlideHeaderAtom atom = new SlideHeaderAtom(document, edit, LittleEndian.getInt(document, edit + 4) + 8);
			int dir = atom.getHeight();
			for (SlotEntry entry : new SlotList(document, dir, LittleEndian.getInt(document, dir + 4) + 8).getEntries()) {
				for (int k = 0; k != entry.getCount(); k++) {
					// Edits are visited newest first, so the first offset seen for a persist id
					// wins and older ones are skipped.
					if (!objects.containsKey(entry.getInstance() + k)) {
						// An entry covers getCount consecutive ids starting at getInstance; its
						// k-th value is the stream offset of id getInstance() + k.
						objects.put(entry.getInstance() + k, RecordParser.parseRecord(document, entry.getValues()[k]));
					}
				}
			}
			edit = atom.getWidth();
		}
		return objects;
	}

	@Test
	public void readsTheDocumentAndItsSlides() throws Exception {
		List<SlideContainer> slides = new ArrayList<SlideContainer>();
		Document doc = null;
		MainMasterContainer master = null;
		// TreeMap iterates by persist id, so slides are collected in persist id order.
		for (RecordParser record : persistObjects().values()) {
			if (record instanceof Document) {
				doc = (Document) record;
			} else if (record instanceof SlideContainer) {
				slides.add((SlideContainer) record);
			} else if (record instanceof MainMasterContainer) {
				master = (MainMasterContainer) record;
			}
		}
		assertEquals(1000, doc.getRecordType());
		assertEquals(6350, doc.getDocumentAtom().getSlideWidth());
		// the blip store of the drawing group: one picture, first in the Pictures stream
		BlipStoreEntry blip = (BlipStoreEntry) doc.getSummaryInfo().getTags().getBlipStore().getChildren().get(0);
		assertEquals(0, blip.getId());
		assertEquals(2, slides.size());
		// the master's title and body placeholders, named by the client data of their shapes
		EscherContainer masterShapes = master.getDrawingContainer().getDrawing().getGroupContainer();
		assertEquals(1, ((EscherContainer) masterShapes.getChild(1)).getClientData().getPlaceholderAtom().getType());
		assertEquals(2, ((EscherContainer) masterShapes.getChild(2)).getClientData().getPlaceholderAtom().getType());
		// title text centred, white background
		assertEquals(1, master.getTitleStyle().getItems()[0].getParagraphProps().getAlignment());
		assertEquals(0xFFFFFF, master.getColorScheme().getBackground1());
		assertEquals(Arrays.asList("Hello slide one"), texts(slides.get(0)));
		assertEquals(Arrays.asList("Second slide"), texts(slides.get(1)));
		// the picture frame of slide one: its property table names the blip
		EscherContainer frame = (EscherContainer) slides.get(0).getDrawingContainer().getDrawing().getGroupContainer().getChild(2);
		assertEquals("PictureFrame", frame.getShapeType());
		SimpleProperty pib = frame.getOptions().getProperty(0x104);
		assertEquals(1, pib.getValue());
	}

	/** The texts of the shapes of a slide: Escher shapes whose client text box holds text records. */
	private static List<String> texts(SlideContainer slide) {
		EscherContainer group = slide.getDrawingContainer().getDrawing().getGroupContainer();
		List<String> texts = new ArrayList<String>();
		for (Object child : group.getChildren()) {
			EscherContainer shape = (EscherContainer) child;
			DrawingObject textbox = shape.getTextbox();
			if (textbox != null) {
				// The text box bytes are wrapped as a PersistObject keyed by the shape id; the
				// focus record is preferred, and a shape with neither record adds no text.
				SlideInteractionContainer text = new SlideInteractionContainer(new PersistObject(shape.getShapeId(), textbox.getData()));
				if (text.getFocusRecord() != null) {
					texts.add(text.getFocusRecord().getText());
				} else if (text.getSlideShowRecord() != null) {
					texts.add(text.getSlideShowRecord().getText());
				}
			}
		}
		return texts;
	}

	/**
	 * Apache POI's client data of a placeholder: the OEPlaceholderAtom (a centre title, 0x0F), then a
	 * RoundTripHFPlaceholder12Atom whose header declares 8 bytes where 1 follows.
	 */
	@Test
	public void thePlaceholderAtomIsReadBeforeARecordThatRunsPast() {
		// 33 bytes: the ClientData header (8) declares 25, which is the placeholder atom (8 + 8)
		// plus the second record (8 + 1). The second record declares 8 bytes but only 1 remains.
		byte[] data = ByteBuffer.allocate(33).order(ByteOrder.LITTLE_ENDIAN)
				.putShort((short) 0).putShort((short) ClientData.TYPE).putInt(25)
				.putShort((short) 0).putShort((short) 3011).putInt(8).putInt(-1).putInt(0x0F)
				.putShort((short) 0).putShort((short) 1056).putInt(8).put((byte) 0).array();
		// read(data, 0) creates the object from its header; clientData.read then parses the
		// children, which must still yield the atom ahead of the record that overruns.
		DrawingReader reader = new DrawingReader();
		DrawingObject clientData = reader.read(data, 0);
		clientData.read(data, 0, reader);
		assertEquals(0x0F, ((ClientData) clientData).getPlaceholderAtom().getType());
	}

	/**
	 * A master whose title style (text type 0) is 44 pt and centred and whose centre title style (text type 6)
	 * makes level 0 bold: the centre title's level 0 is the title's with that difference.
	 */
	@Test
	public void aCentreTitleTakesTheTitleStyleWithItsDifferences() {
		// 52 bytes: the master header (8) declares 44, which is two 4003 atoms of 8 + 14 each;
		// 0x60 puts instance 6 in the upper 12 bits of the second atom's first short.
		byte[] data = ByteBuffer.allocate(52).order(ByteOrder.LITTLE_ENDIAN)
				.putShort((short) 0xF).putShort((short) MainMasterContainer.TYPE).putInt(44)
				.putShort((short) 0).putShort((short) 4003).putInt(14)
				.putShort((short) 1).putInt(0x800).putShort((short) 1).putInt(0x20000).putShort((short) 44)
				.putShort((short) 0x60).putShort((short) 4003).putInt(14)
				.putShort((short) 1).putShort((short) 0).putInt(0).putInt(0x1).putShort((short) 1).array();
		// Index 1 is the second style atom, the centre title one.
		PlaceholderAtom centreTitle = new MainMasterContainer(data, 0, data.length).getPlaceholders()[1];
		assertEquals(6, centreTitle.getType());
		LevelEntry level = centreTitle.getItems()[0];
		assertEquals(44, level.getCharacterProps().getFontSize());
		assertEquals(1, level.getParagraphProps().getAlignment());
		// bit 0 of the character style: bold
		assertTrue(level.getCharacterProps().isBold());
	}

	@Test
	public void failsOnAStreamCutShort() throws Exception {
		load();
		// The document record declares a length longer than the first 1000 bytes kept, so parsing
		// must throw.
		byte[] cut = Arrays.copyOf(document, 1000);
		try {
			RecordParser.parseRecord(cut, 0);
			fail();
		} catch (IllegalStateException e) {
			assertTrue(e.getMessage().contains("runs past"));
		}
	}
}
