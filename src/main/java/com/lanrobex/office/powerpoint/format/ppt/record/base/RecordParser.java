/*
 * Holds the 8-byte header every record starts with and builds record objects from raw bytes.
 * parseRecord reads the type and length straight from the bytes, looks the type up in the static
 * TYPES table and calls that class's (byte[], int, int) constructor by reflection; types not in
 * the table become a header-only Atom. parse walks records laid end to end by stepping over header
 * plus body each time. Container constructors such as SlideContainer's call parse on their own
 * body, so parsing one top-level record builds its whole tree. Each constructor must call
 * readHeader, since the getters and parse's stepping read the fields it sets.
 */
package com.lanrobex.office.powerpoint.format.ppt.record.base;

import com.lanrobex.office.common.LittleEndian;
import com.lanrobex.office.powerpoint.binary.file.record.document.Document;
import com.lanrobex.office.powerpoint.binary.model.records.placeholder.PlaceholderData;
import com.lanrobex.office.powerpoint.binary.file.record.document.DocumentAtom;
import com.lanrobex.office.powerpoint.binary.file.record.document.DocumentProgTags;
import com.lanrobex.office.powerpoint.binary.file.record.document.VbaInfo;
import com.lanrobex.office.powerpoint.binary.file.record.document.font.EmbeddedFont;
import com.lanrobex.office.powerpoint.binary.file.record.document.slideinfo.SlideLayout;
import com.lanrobex.office.powerpoint.binary.file.record.document.theme.ThemeContainer;
import com.lanrobex.office.powerpoint.binary.file.record.interaction.ExObjList;
import com.lanrobex.office.powerpoint.binary.file.record.interactive.SlideMaster;
import com.lanrobex.office.powerpoint.binary.file.record.shapes.ProgTags;
import com.lanrobex.office.powerpoint.c.a.b.records.DataRecord;
import com.lanrobex.office.powerpoint.c.a.b.records.SlideHeaderAtom;
import com.lanrobex.office.powerpoint.c.a.b.records.SlotList;
import com.lanrobex.office.powerpoint.c.a.b.shapes.BinaryBlobAtom;
import com.lanrobex.office.powerpoint.c.a.b.shapes.DocumentInfoContainer;
import com.lanrobex.office.powerpoint.c.a.b.shapes.ExtraInfoRecord;
import com.lanrobex.office.powerpoint.c.a.b.shapes.ExtraList;
import com.lanrobex.office.powerpoint.c.a.b.shapes.TextHeaderAtom;
import com.lanrobex.office.powerpoint.c.a.b.shapes.TextSlideList;
import com.lanrobex.office.powerpoint.format.binary.records.ole.ExternalOleObject;
import com.lanrobex.office.powerpoint.format.ppt.record.container.diff.SlideListEntry;
import com.lanrobex.office.powerpoint.format.ppt.record.container.diff.SlideListHeader;
import com.lanrobex.office.powerpoint.format.ppt.record.container.diff.SlideListTableContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.container.headerfooter.HeaderEntry;
import com.lanrobex.office.powerpoint.format.ppt.record.container.headerfooter.HeaderFooterContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.container.notes.NotesShape;
import com.lanrobex.office.powerpoint.format.ppt.record.container.shapelist.ShapeHeader;
import com.lanrobex.office.powerpoint.format.ppt.record.container.shapelist.ShapeListContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.container.sound.SoundCollectionAtom;
import com.lanrobex.office.powerpoint.format.ppt.record.container.sound.SoundCollectionContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.container.sound.SoundDataContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.misc.ExtraAtom;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.HandoutContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.MainMasterContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.NotesContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.SlideAtom;
import com.lanrobex.office.powerpoint.interaction.ActionRecord;
import com.lanrobex.office.powerpoint.interaction.ColorRecord;
import com.lanrobex.office.powerpoint.interaction.InteractionAction;
import com.lanrobex.office.powerpoint.interactive.BulletStyleList;
import com.lanrobex.office.powerpoint.interactive.CharDefaultsAtom;
import com.lanrobex.office.powerpoint.interactive.ClickableRegionList;
import com.lanrobex.office.powerpoint.interactive.ExHyperlink;
import com.lanrobex.office.powerpoint.interactive.ExHyperlinkAtom;
import com.lanrobex.office.powerpoint.interactive.ExternalRefList;
import com.lanrobex.office.powerpoint.interactive.IndentRecord;
import com.lanrobex.office.powerpoint.interactive.InteractiveInfo;
import com.lanrobex.office.powerpoint.interactive.LevelInfo;
import com.lanrobex.office.powerpoint.interactive.MediaTimingAtom;
import com.lanrobex.office.powerpoint.interactive.MouseEventAction;
import com.lanrobex.office.powerpoint.interactive.ParagraphDefaultsAtom;
import com.lanrobex.office.powerpoint.interactive.ParagraphList;
import com.lanrobex.office.powerpoint.interactive.ParagraphStyleList;
import com.lanrobex.office.powerpoint.interactive.PlaceholderAtom;
import com.lanrobex.office.powerpoint.interactive.RunIndex;
import com.lanrobex.office.powerpoint.interactive.StyleBlock;
import com.lanrobex.office.powerpoint.interactive.StyleRef;
import com.lanrobex.office.powerpoint.interactive.StyleTextList;
import com.lanrobex.office.powerpoint.interactive.TabStopList;
import com.lanrobex.office.powerpoint.interactive.TextSpecialInfo;
import com.lanrobex.office.powerpoint.records.AnchorRecord;
import com.lanrobex.office.powerpoint.records.BackgroundRecord;
import com.lanrobex.office.powerpoint.records.ColorsRecord;
import com.lanrobex.office.powerpoint.records.ContentRecord;
import com.lanrobex.office.powerpoint.records.FillContainer;
import com.lanrobex.office.powerpoint.records.GeometryRecord;
import com.lanrobex.office.powerpoint.records.IndexRecord;
import com.lanrobex.office.powerpoint.records.ObjectContainer;
import com.lanrobex.office.powerpoint.records.ObjectHeaderRecord;
import com.lanrobex.office.powerpoint.records.PropertyListRecord;
import com.lanrobex.office.powerpoint.records.PropertyValueRecord;
import com.lanrobex.office.powerpoint.records.RunGroupContainer;
import com.lanrobex.office.powerpoint.records.RunMarkerRecord;
import com.lanrobex.office.powerpoint.records.ShapeGroupContainer;
import com.lanrobex.office.powerpoint.records.ShapeGroupHeaderRecord;
import com.lanrobex.office.powerpoint.records.SlideHeaderRecord;
import com.lanrobex.office.powerpoint.records.SlideInfoRecord;
import com.lanrobex.office.powerpoint.records.StyleContainer;
import com.lanrobex.office.powerpoint.records.TagRecord;
import com.lanrobex.office.powerpoint.records.TailRecord;
import com.lanrobex.office.powerpoint.records.TextContainer;
import com.lanrobex.office.powerpoint.records.TextHeaderRecord;
import com.lanrobex.office.powerpoint.records.TextInfoRecord;
import com.lanrobex.office.powerpoint.records.TextStyleConfigRecord;
import com.lanrobex.office.powerpoint.records.TextStyleContainer;
import com.lanrobex.office.powerpoint.records.TimingRecord;
import com.lanrobex.office.powerpoint.records.TransitionRecord;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The base of every PowerPoint record: its 8-byte header (MS-PPT RecordHeader) and the
 * factory that turns bytes into record objects by record type.
 */
public abstract class RecordParser {
	/**
	 * Header flags: the low 4 bits are the record version and the high 12 bits the instance, which
	 * getInstance extracts.
	 */
	private short flags;
	/**
	 * Record type as read, kept in a signed short; getRecordType and getTypeCode mask it back to
	 * its unsigned value.
	 */
	private short type;
	/**
	 * Body length in bytes, not counting the 8-byte header, kept signed exactly as read.
	 */
	private int length;

	/**
	 * Little-endian layout: flags at offset, type at offset + 2, body length at offset + 4, body
	 * from offset + 8; subclasses read their fields relative to start + 8 for this reason.
	 */
	public final void readHeader(byte[] data, int offset) {
		flags = LittleEndian.getShort(data, offset);
		type = LittleEndian.getShort(data, offset + 2);
		length = LittleEndian.getInt(data, offset + 4);
	}

	/**
	 * Masking before the shift keeps the sign bit from spreading: stored flags 0xFFFF (short -1)
	 * give 0x0FFF = 4095 rather than -1, and flags 0x001F give instance 1 with version 0xF.
	 */
	public final short getInstance() {
		return (short) ((flags & 0xFFFF) >> 4);
	}

	/**
	 * The mask turns the signed short into 0..65535, so a stored 0xF000 (short -4096) returns
	 * 61440, the same value parseRecord gets from getUShort and uses as the TYPES key.
	 */
	public final int getRecordType() {
		return type & 0xFFFF;
	}

	/**
	 * Returns the same value as getRecordType.
	 */
	public final int getTypeCode() {
		return type & 0xFFFF;
	}

	public final int getLength() {
		return length;
	}

	/**
	 * Returns the same value as getLength.
	 */
	public final int getRecordLength() {
		return length;
	}

	/**
	 * These setters change the header fields in the object only; nothing in this class writes them
	 * back to bytes.
	 */
	public final void setFlags(short flags) {
		this.flags = flags;
	}

	public final void setType(short type) {
		this.type = type;
	}

	public final void setLength(int length) {
		this.length = length;
	}

	/**
	 * Maps an unsigned record type to the class that reads it; filled only by the static block
	 * below, and only read afterwards by parseRecord.
	 */
	private static final Map<Integer, Class<? extends RecordParser>> TYPES = new HashMap<Integer, Class<? extends RecordParser>>();

	/**
	 * HashMap.put replaces an existing key, so when two classes share a TYPE value the one
	 * registered later wins; the order of the static block decides which of the same-named classes
	 * (the SlideContainer, ColorSchemeAtom, DrawingContainer and StyleRecord variants) reads such
	 * a type.
	 */
	private static void register(int type, Class<? extends RecordParser> cls) {
		TYPES.put(type, cls);
	}

	static {
		// Each class listed needs a (byte[], int, int) constructor; a missing one is not noticed
		// here but only when parseRecord meets that type and throws IllegalStateException.
		register(Container.TYPE, Container.class);
		register(PlaceholderData.TYPE, PlaceholderData.class);
		register(Document.TYPE, Document.class);
		register(DocumentAtom.TYPE, DocumentAtom.class);
		register(DocumentProgTags.TYPE, DocumentProgTags.class);
		register(com.lanrobex.office.powerpoint.binary.file.record.document.SlideContainer.TYPE, com.lanrobex.office.powerpoint.binary.file.record.document.SlideContainer.class);
		register(VbaInfo.TYPE, VbaInfo.class);
		register(SlideLayout.TYPE, SlideLayout.class);
		register(EmbeddedFont.TYPE, EmbeddedFont.class);
		register(ThemeContainer.TYPE, ThemeContainer.class);
		register(com.lanrobex.office.powerpoint.binary.file.record.document.theme.ColorSchemeAtom.TYPE, com.lanrobex.office.powerpoint.binary.file.record.document.theme.ColorSchemeAtom.class);
		register(ProgTags.TYPE, ProgTags.class);
		register(ExObjList.TYPE, ExObjList.class);
		register(SlideMaster.TYPE, SlideMaster.class);
		register(DataRecord.TYPE, DataRecord.class);
		register(SlideHeaderAtom.TYPE, SlideHeaderAtom.class);
		register(SlotList.TYPE, SlotList.class);
		register(BinaryBlobAtom.TYPE, BinaryBlobAtom.class);
		register(DocumentInfoContainer.TYPE, DocumentInfoContainer.class);
		register(ExtraInfoRecord.TYPE, ExtraInfoRecord.class);
		register(ExtraList.TYPE, ExtraList.class);
		register(TextHeaderAtom.TYPE, TextHeaderAtom.class);
		register(TextSlideList.TYPE, TextSlideList.class);
		register(ExternalOleObject.TYPE, ExternalOleObject.class);
		register(SlideListTableContainer.TYPE, SlideListTableContainer.class);
		register(SlideListHeader.TYPE, SlideListHeader.class);
		register(SlideListEntry.TYPE, SlideListEntry.class);
		register(HeaderFooterContainer.TYPE, HeaderFooterContainer.class);
		register(HeaderEntry.TYPE, HeaderEntry.class);
		register(NotesShape.TYPE, NotesShape.class);
		register(ShapeListContainer.TYPE, ShapeListContainer.class);
		register(ShapeHeader.TYPE, ShapeHeader.class);
		register(SoundCollectionContainer.TYPE, SoundCollectionContainer.class);
		register(SoundCollectionAtom.TYPE, SoundCollectionAtom.class);
		register(SoundDataContainer.TYPE, SoundDataContainer.class);
		register(ExtraAtom.TYPE, ExtraAtom.class);
		register(com.lanrobex.office.powerpoint.format.ppt.record.slide.SlideContainer.TYPE, com.lanrobex.office.powerpoint.format.ppt.record.slide.SlideContainer.class);
		register(SlideAtom.TYPE, SlideAtom.class);
		register(NotesContainer.TYPE, NotesContainer.class);
		register(MainMasterContainer.TYPE, MainMasterContainer.class);
		register(HandoutContainer.TYPE, HandoutContainer.class);
		register(com.lanrobex.office.powerpoint.format.ppt.record.slide.DrawingContainer.TYPE, com.lanrobex.office.powerpoint.format.ppt.record.slide.DrawingContainer.class);
		register(com.lanrobex.office.powerpoint.format.ppt.record.slide.ColorSchemeAtom.TYPE, com.lanrobex.office.powerpoint.format.ppt.record.slide.ColorSchemeAtom.class);
		register(ColorRecord.TYPE, ColorRecord.class);
		register(InteractionAction.TYPE, InteractionAction.class);
		register(ActionRecord.TYPE, ActionRecord.class);
		register(BulletStyleList.TYPE, BulletStyleList.class);
		register(ClickableRegionList.TYPE, ClickableRegionList.class);
		register(ExHyperlink.TYPE, ExHyperlink.class);
		register(ExHyperlinkAtom.TYPE, ExHyperlinkAtom.class);
		register(ExternalRefList.TYPE, ExternalRefList.class);
		register(IndentRecord.TYPE, IndentRecord.class);
		register(InteractiveInfo.TYPE, InteractiveInfo.class);
		register(LevelInfo.TYPE, LevelInfo.class);
		register(MediaTimingAtom.TYPE, MediaTimingAtom.class);
		register(MouseEventAction.TYPE, MouseEventAction.class);
		register(ParagraphList.TYPE, ParagraphList.class);
		register(ParagraphStyleList.TYPE, ParagraphStyleList.class);
		register(PlaceholderAtom.TYPE, PlaceholderAtom.class);
		register(CharDefaultsAtom.TYPE, CharDefaultsAtom.class);
		register(ParagraphDefaultsAtom.TYPE, ParagraphDefaultsAtom.class);
		register(RunIndex.TYPE, RunIndex.class);
		register(StyleBlock.TYPE, StyleBlock.class);
		register(com.lanrobex.office.powerpoint.interactive.StyleRecord.TYPE, com.lanrobex.office.powerpoint.interactive.StyleRecord.class);
		register(StyleRef.TYPE, StyleRef.class);
		register(StyleTextList.TYPE, StyleTextList.class);
		register(TabStopList.TYPE, TabStopList.class);
		register(TextSpecialInfo.TYPE, TextSpecialInfo.class);
		register(AnchorRecord.TYPE, AnchorRecord.class);
		register(BackgroundRecord.TYPE, BackgroundRecord.class);
		register(ColorsRecord.TYPE, ColorsRecord.class);
		register(ContentRecord.TYPE, ContentRecord.class);
		register(com.lanrobex.office.powerpoint.records.DrawingContainer.TYPE, com.lanrobex.office.powerpoint.records.DrawingContainer.class);
		register(FillContainer.TYPE, FillContainer.class);
		register(GeometryRecord.TYPE, GeometryRecord.class);
		register(IndexRecord.TYPE, IndexRecord.class);
		register(ObjectContainer.TYPE, ObjectContainer.class);
		register(ObjectHeaderRecord.TYPE, ObjectHeaderRecord.class);
		register(PropertyListRecord.TYPE, PropertyListRecord.class);
		register(PropertyValueRecord.TYPE, PropertyValueRecord.class);
		register(RunGroupContainer.TYPE, RunGroupContainer.class);
		register(RunMarkerRecord.TYPE, RunMarkerRecord.class);
		register(ShapeGroupContainer.TYPE, ShapeGroupContainer.class);
		register(ShapeGroupHeaderRecord.TYPE, ShapeGroupHeaderRecord.class);
		register(com.lanrobex.office.powerpoint.records.SlideContainer.TYPE, com.lanrobex.office.powerpoint.records.SlideContainer.class);
		register(SlideHeaderRecord.TYPE, SlideHeaderRecord.class);
		register(SlideInfoRecord.TYPE, SlideInfoRecord.class);
		register(StyleContainer.TYPE, StyleContainer.class);
		register(com.lanrobex.office.powerpoint.records.StyleRecord.TYPE, com.lanrobex.office.powerpoint.records.StyleRecord.class);
		register(TagRecord.TYPE, TagRecord.class);
		register(TailRecord.TYPE, TailRecord.class);
		register(TextContainer.TYPE, TextContainer.class);
		register(TextHeaderRecord.TYPE, TextHeaderRecord.class);
		register(TextInfoRecord.TYPE, TextInfoRecord.class);
		register(TextStyleConfigRecord.TYPE, TextStyleConfigRecord.class);
		register(TextStyleContainer.TYPE, TextStyleContainer.class);
		register(TimingRecord.TYPE, TimingRecord.class);
		register(TransitionRecord.TYPE, TransitionRecord.class);
	}

	/**
	 * Reads the record that starts at offset, its children with it.
	 */
	public static RecordParser parseRecord(byte[] data, int offset) {
		// Type and length are read from the bytes, not through readHeader, so the lookup works
		// before any record object exists.
		int type = LittleEndian.getUShort(data, offset + 2);
		// Total record length, header included: a body of 20 bytes gives len 28.
		int len = LittleEndian.getInt(data, offset + 4) + 8;
		// len < 8 catches negative body lengths, including a body length such as 0x7FFFFFFC whose
		// + 8 wraps below zero; the bound is the end of the whole array, not the end of any
		// enclosing container.
		if (len < 8 || offset + len > data.length) {
			throw new IllegalStateException("Record of type " + type + " at " + offset + " runs past the data");
		}
		Class<? extends RecordParser> cls = TYPES.get(type);
		// An unregistered type still yields a record with its header read, so parse can step over
		// its body.
		if (cls == null) {
			return new Atom(data, offset, len);
		}
		try {
			// getDeclaredConstructor also finds non-public constructors and setAccessible lets
			// newInstance call them; the third argument is the total length with header, which is
			// why container constructors parse len - 8 bytes from start + 8.
			Constructor<? extends RecordParser> c = cls.getDeclaredConstructor(byte[].class, int.class, int.class);
			c.setAccessible(true);
			return c.newInstance(data, offset, len);
		} catch (InvocationTargetException e) {
			// The constructor's own runtime exception, such as an ArrayIndexOutOfBoundsException
			// on short data, reaches the caller unchanged rather than wrapped.
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			// Checked exceptions and Errors thrown by the constructor are wrapped in an
			// IllegalStateException.
			throw new IllegalStateException(e.getCause());
		} catch (ReflectiveOperationException e) {
			// Covers a missing (byte[], int, int) constructor, an abstract registered class and
			// access failures.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Reads the records that follow one another in len bytes from offset.
	 */
	public static RecordParser[] parse(byte[] data, int offset, int len) {
		ArrayList<RecordParser> list = new ArrayList<RecordParser>();
		int pos = offset;
		// A record is only started while a full 8-byte header fits before offset + len; 1 to 7
		// trailing bytes are ignored and len 0 gives an empty array. For len 30 holding bodies of
		// 4 and 10 bytes: records at 0 and 12, then pos 30, and 38 > 30 ends the loop.
		while (pos + 8 <= offset + len) {
			RecordParser record = parseRecord(data, pos);
			list.add(record);
			// The step uses the length the record stored through readHeader, so a constructor that
			// skipped readHeader would advance by 8 only.
			pos += 8 + record.getLength();
		}
		return list.toArray(new RecordParser[list.size()]);
	}

	/**
	 * Same result as parse.
	 */
	public static RecordParser[] parseRecords(byte[] data, int offset, int len) {
		return parse(data, offset, len);
	}
}
