package com.lanrobex.office.powerpoint.document;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.DocumentSession;
import com.lanrobex.office.powerpoint.DocumentSessionBuilder;
import com.lanrobex.office.powerpoint.DocumentSessionStatusListener;
import com.lanrobex.office.powerpoint.ISystemColorProvider;
import com.lanrobex.office.powerpoint.LockedContextWriter;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.common.ColorId;
import com.lanrobex.office.powerpoint.common.PptContext;
import com.lanrobex.office.powerpoint.elementprops.LineShape;
import com.lanrobex.office.powerpoint.elementprops.Shape;
import com.lanrobex.office.powerpoint.elementprops.TextElementProperties;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.PptExtractor;
import com.lanrobex.office.powerpoint.fontscheme.ThemeVariant;
import com.lanrobex.office.powerpoint.geom.ShapeHolder;
import com.lanrobex.office.powerpoint.properties.CharValue;
import com.lanrobex.office.powerpoint.properties.CompositeValue;
import com.lanrobex.office.powerpoint.properties.EnumValue;
import com.lanrobex.office.powerpoint.properties.IdentityValue;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.PropertyValues.PlaceholderType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.PropertyTypes;
import com.lanrobex.office.powerpoint.properties.PropertyValues.TextAlignment;
import com.lanrobex.office.powerpoint.properties.RectProperty;
import com.lanrobex.office.powerpoint.properties.TypedProperty;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.reader.SessionCallbacks;
import com.lanrobex.office.powerpoint.style.LevelStyleChain;
import com.lanrobex.office.powerpoint.view.GroupView;
import com.lanrobex.office.powerpoint.view.text2.ViewHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PptDocumentReaderTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final List<String> events = new ArrayList<String>();
	private PPTContext context;
	/** Kept while the test runs: a collected session ends itself and deletes its temporary files. */
	private DocumentSession session;

	private File fixture(String name) throws Exception {
		File file = tmp.newFile(name);
		InputStream in = getClass().getResourceAsStream("/com/lanrobex/office/powerpoint/" + name);
		Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		in.close();
		return file;
	}

	private EntityStore extract(String name) throws Exception {
		return extract(fixture(name));
	}

	private EntityStore extract(File file) throws Exception {
		context = new PPTContext(file);
		EntityStore store = new EntityStore(context);
		PptExtractor extractor = new PptExtractor(file);
		extractor.doExtract(store, new TempFileManager(tmp.newFolder()));
		extractor.dispose();
		return store;
	}

	private DocumentReader reader() {
		DocumentReader reader = new PptDocumentReader();
		reader.attach(new SessionCallbacks() {
			public void onConvertStart() {
				events.add("start");
			}

			public void onConvertException(Exception error) {
				events.add("error " + error);
			}

			public void onConvertCancel() {
				events.add("cancel");
			}

			public void onConvertFinish() {
				events.add("finish");
			}
		});
		return reader;
	}

	private static List<Shape> shapes(ThemeVariant slide) {
		List<Shape> list = new ArrayList<Shape>();
		for (Iterator i = slide.getSettings().childIterator(); i.hasNext(); ) {
			list.add((Shape) i.next());
		}
		return list;
	}

	@Test
	public void aPptFileBecomesSlidesInAWholeSession() throws Exception {
		final CountDownLatch done = new CountDownLatch(1);
		final List<Object> outcome = new ArrayList<Object>();
		session = new DocumentSessionBuilder(fixture("two-slides.ppt"))
				.setMessageProvider(id -> "message " + id)
				.setTempFileManager(new TempFileManager(tmp.newFolder()))
				.setSystemColorProvider(new ISystemColorProvider() {
				})
				.setSessionStatusListener(new DocumentSessionStatusListener() {
					public void onDocumentReady() {
						outcome.add("ready");
						done.countDown();
					}

					public void onDocumentException(Exception exception) {
						outcome.add(exception);
						done.countDown();
					}

					public void onSessionEnded() {
					}

					public void onSessionStarted() {
					}
				})
				.build();
		session.startSession();
		assertTrue(done.await(30, TimeUnit.SECONDS));
		assertEquals("[ready]", outcome.toString());
		context = session.getPPTContext();

		assertEquals(2, context.getSlideCount());
		// the DocumentAtom's slide size, 6350 x 3572 master units, in EMUs
		assertEquals(10080625, context.getStateView().getSlideWidth());
		assertEquals(5670550, context.getStateView().getSlideHeight());
		// slides count from the first slide number, 1
		ThemeVariant first = context.getSlide(1);
		// the master's colour scheme: fills (index 4) and accents (index 5)
		PptContext scheme = first.getSubStyle().getTheme().getThemeElement().getColorScheme();
		assertEquals(0xFF00CC99, scheme.getColor(ColorId.Light1).toRgb(null));
		assertEquals(0xFF3333CC, scheme.getColor(ColorId.Accent1).toRgb(null));

		List<Shape> shapes = shapes(first);
		TextElementProperties title = (TextElementProperties) shapes.get(0);
		assertEquals("Hello slide one", title.substring(0, title.getCharCount()).toString());
		// the client anchor in master units (576 per inch) as EMUs
		assertEquals(720725, ((WidthValue) title.getTextBody().getProperty(2004)).getAmount());
		assertEquals(3600450, ((WidthValue) title.getTextBody().getProperty(2006)).getAmount());
		assertEquals(0xFF729FCF, ((TypedProperty) title.getDefaultFill()).getValue().toRgb(null));
		// shape type 1 (msosptRectangle) as the preset rect
		assertEquals("RectangleGeometry", ((ShapeHolder) title.getStyleRef()).getShape().getClass().getSimpleName());
		// the picture frame's blip, from the Pictures stream
		LineShape picture = (LineShape) shapes.get(1);
		assertTrue(context.getSlideMaster(picture.getFillProperty().getTarget()).getFile().isFile());

		TextElementProperties second = (TextElementProperties) shapes(context.getSlide(2)).get(0);
		assertEquals("Second slide", second.substring(0, second.getCharCount()).toString());
	}

	/** two-slides.ppt with each byte sequence from[i], found once in it, made to[i]; bytes as ISO 8859-1 strings. */
	private File patched(String[] from, String[] to) throws Exception {
		return patched("two-slides.ppt", from, to);
	}

	/** The named fixture with each byte sequence from[i], found once in it, made to[i]. */
	private File patched(String name, String[] from, String[] to) throws Exception {
		File file = fixture(name);
		String bytes = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
		for (int i = 0; i != from.length; i++) {
			assertTrue(bytes.contains(from[i]) && bytes.indexOf(from[i]) == bytes.lastIndexOf(from[i]));
			bytes = bytes.replace(from[i], to[i]);
		}
		Files.write(file.toPath(), bytes.getBytes(StandardCharsets.ISO_8859_1));
		return file;
	}

	/** The UTF-16 bytes of text, as an ISO 8859-1 string. */
	private static String utf16(String text) {
		return new String(text.getBytes(StandardCharsets.UTF_16LE), StandardCharsets.ISO_8859_1);
	}

	/**
	 * A carriage return ends a paragraph: in the text box of slide one, whose one paragraph run (StyleTextPropAtom)
	 * counts all its characters, and in the text of slide two, its StyleTextPropAtom made a record of unknown type.
	 */
	@Test
	public void eachCarriageReturnEndsAParagraph() throws Exception {
		File file = patched(new String[] {utf16("Hello slide one"), utf16("Second slide") + "\0\0\u00A1\u000F"},
				new String[] {utf16("Hello\rslide one"), utf16("Second\rslide") + "\0\0\u00FE\u000F"});
		EntityStore store = extract(file);
		reader().convert(LockedContextWriter.wrap(context), store);
		assertEquals("[start, finish]", events.toString());

		TextElementProperties first = (TextElementProperties) shapes(context.getSlide(1)).get(0);
		assertEquals(6, first.findEnd(0, PropertyTypes.ParagraphProperties));
		assertEquals(9, first.findEnd(6, PropertyTypes.ParagraphProperties));
		TextElementProperties second = (TextElementProperties) shapes(context.getSlide(2)).get(0);
		assertEquals(7, second.findEnd(0, PropertyTypes.ParagraphProperties));
		assertEquals(5, second.findEnd(7, PropertyTypes.ParagraphProperties));
	}

	/**
	 * Apache POI writes an empty TextBytesAtom for a shape without text: slide two's TextCharsAtom made one, and a
	 * record of unknown type in the rest of its bytes, the slide has a shape without text.
	 */
	@Test
	public void anEmptyTextRecordIsNoText() throws Exception {
		String chars = "\0\0\u00A0\u000F\u0018\0\0\0" + utf16("Second slide");
		String empty = "\0\0\u00A8\u000F\0\0\0\0" + "\0\0\u00FE\u000F\u0010\0\0\0" + new String(new char[16]);
		EntityStore store = extract(patched(new String[] {chars}, new String[] {empty}));
		reader().convert(LockedContextWriter.wrap(context), store);
		assertEquals("[start, finish]", events.toString());

		assertEquals(0, ((TextElementProperties) shapes(context.getSlide(2)).get(0)).getCharCount());
	}

	/** The bytes of the hexadecimal digits, as an ISO 8859-1 string. */
	private static String hex(String digits) {
		StringBuilder bytes = new StringBuilder();
		for (int i = 0; i < digits.length(); i += 2) {
			bytes.append((char) Integer.parseInt(digits.substring(i, i + 2), 16));
		}
		return bytes.toString();
	}

	/**
	 * two-slides.ppt with the master's body style giving level one a bullet (its bullet flags 15) and slide one's text
	 * box a placeholder of the given OEPlaceholderAtom type and text type (its ClientData in the room of four OPT
	 * entries, the text insets), with the patches given in pairs, and converted; returns the text box.
	 */
	private TextElementProperties placeholder(String type, String textType, String... patches) throws Exception {
		String[] from = new String[3 + patches.length / 2];
		String[] to = new String[from.length];
		from[0] = hex("0e00222000006400000000fe000062008eff");
		to[0] = hex("0f00222000006400000000fe000062008eff");
		from[1] = hex("010c0000000a000023010bf06c000000800004387a008100905f01008200a4c100008300905f0100");
		to[1] = hex("010c0000000a00000f0011f0100000000000c30b0800000001000000" + type + "000000e3000bf054000000");
		from[2] = hex("040000000000a00f1e");
		to[2] = hex(textType + "0000000000a00f1e");
		for (int i = 0; i != patches.length / 2; i++) {
			from[3 + i] = hex(patches[2 * i]);
			to[3 + i] = hex(patches[2 * i + 1]);
		}
		EntityStore store = extract(patched(from, to));
		reader().convert(LockedContextWriter.wrap(context), store);
		assertEquals("[start, finish]", events.toString());
		return (TextElementProperties) shapes(context.getSlide(1)).get(0);
	}

	/** The paragraph property id of the text's first paragraph. */
	private static Property paragraph(TextElementProperties text, int id) {
		return text.getRunProperties(0, PropertyTypes.ParagraphProperties).lookup(id);
	}

	/**
	 * A subtitle (text type 5, centre body) without StyleTextPropAtom (made a record of unknown type) takes the
	 * master's centre body style, centred and without the body's bullet, as the levels of its text.
	 */
	@Test
	public void aSubtitleTakesTheMastersCentreBodyStyle() throws Exception {
		TextElementProperties subtitle = placeholder("10", "05", "a10f2000000010", "fe0f2000000010");
		LevelStyleChain levels = new LevelStyleChain(subtitle.getIndentProps());
		assertEquals(TextAlignment.Center, ((EnumValue) levels.getParagraphProperty(0, 205)).getValue());
		assertEquals(IdentityValue.getInstance(), levels.getParagraphProperty(0, 218));
	}

	/**
	 * A body paragraph whose run says nothing of bullets (its mask gives the alignment in place of the bullet flags)
	 * leaves the bullet to its level's.
	 */
	@Test
	public void aBodyParagraphSayingNothingOfBulletsTakesItsLevels() throws Exception {
		TextElementProperties body = placeholder("0e", "01", "10000000000001700a00", "10000000000000780a00");
		assertNull(paragraph(body, 218));
		assertEquals('\u2022', ((CharValue) new LevelStyleChain(body.getIndentProps()).getParagraphProperty(0, 218)).getChar());
	}

	/** A body paragraph whose run turns the bullet off (the mask gives fHasBullet, its value 0) has none. */
	@Test
	public void aBodyParagraphWhoseRunTurnsTheBulletOffHasNone() throws Exception {
		assertEquals(IdentityValue.getInstance(), paragraph(placeholder("0e", "01"), 218));
	}

	/** A placeholder of type 0x14 (a graph) is a chart's; 0x17 (an organization chart) is a diagram's. */
	@Test
	public void aGraphPlaceholderIsAChartsPlaceholder() throws Exception {
		assertEquals(PlaceholderType.Chart, placeholder("14", "01").getFillProperties().getFillProperties());
	}

	/** A shape without an OPT record (slide two's text box, its OPT made a record of unknown type) has no property set. */
	@Test
	public void aShapeWithoutOptionsHasNoneSet() throws Exception {
		EntityStore store = extract(patched(new String[] {hex("01100000000a000023010bf0")},
				new String[] {hex("01100000000a00002301fef0")}));
		reader().convert(LockedContextWriter.wrap(context), store);
		assertEquals("[start, finish]", events.toString());

		TextElementProperties second = (TextElementProperties) shapes(context.getSlide(2)).get(0);
		assertEquals("Second slide", second.substring(0, second.getCharCount()).toString());
	}

	/**
	 * Slide one with a background of its own (its SlideAtom flags 3: the master's objects and colour scheme, not its
	 * background), filled red (its background shape's fillRectBottom made fillColor), over the master's white one.
	 */
	@Test
	public void aSlideBackgroundOfItsOwnIsFilledAsItsShapeSays() throws Exception {
		String shape = "030c0000000c000063000bf024000000930171d19900";
		EntityStore store = extract(patched(new String[] {hex("00000080000100000700"), hex(shape + "940171d19900")},
				new String[] {hex("00000080000100000300"), hex(shape + "8101ff000000")}));
		reader().convert(LockedContextWriter.wrap(context), store);
		assertEquals("[start, finish]", events.toString());

		TypedProperty fill = (TypedProperty) context.getSlide(1).getFormat().getFill(null);
		assertEquals(Color.RED, fill.getValue().toRgb(null));
	}

	/**
	 * Slide one's background of its own (as above) filled red, its fill boolean left out (made fillType solid): fFilled
	 * is true by default, so the fill colour is used.
	 */
	@Test
	public void aFillColourWithoutTheFillBooleanFills() throws Exception {
		String shape = "030c0000000c000063000bf024000000930171d19900";
		EntityStore store = extract(patched(new String[] {hex("00000080000100000700"), hex(shape + "940171d19900bf0112001200")},
				new String[] {hex("00000080000100000300"), hex(shape + "8101ff000000800100000000")}));
		reader().convert(LockedContextWriter.wrap(context), store);
		assertEquals("[start, finish]", events.toString());

		TypedProperty fill = (TypedProperty) context.getSlide(1).getFormat().getFill(null);
		assertEquals(Color.RED, fill.getValue().toRgb(null));
	}

	/**
	 * The picture of slide one cropped a quarter from its top and its left (its text wrap and anchor made cropFromTop
	 * and cropFromLeft, 0x4000 in 16.16 fixed point): the crops are kept, in 1000ths of a percent.
	 */
	@Test
	public void aPicturesCropFractionsAreKept() throws Exception {
		EntityStore store = extract(patched(new String[] {hex("8500020000008700010000000441")},
				new String[] {hex("0001004000000201004000000441")}));
		reader().convert(LockedContextWriter.wrap(context), store);
		assertEquals("[start, finish]", events.toString());

		CompositeValue blip = ((LineShape) shapes(context.getSlide(1)).get(1)).getFillProperty();
		RectProperty whole = new RectProperty(100000, 100000, 100000, 100000);
		assertTrue(new CompositeValue(blip.getTarget(), new RectProperty(25000, 25000, 0, 0), whole).matches(blip));
	}

	/**
	 * Slide one's paragraph with 50 before and 50 after it (its StyleTextPropAtom's spaceBefore and spaceAfter): both
	 * are scaled alike, by 20, as the line spacing is.
	 */
	@Test
	public void spaceAfterAParagraphIsScaledAsSpaceBefore() throws Exception {
		EntityStore store = extract(patched(new String[] {hex("6200ffffffff01001000")},
				new String[] {hex("62003200320001001000")}));
		reader().convert(LockedContextWriter.wrap(context), store);
		assertEquals("[start, finish]", events.toString());

		TextElementProperties first = (TextElementProperties) shapes(context.getSlide(1)).get(0);
		assertEquals(1000, ((WidthValue) paragraph(first, 213)).getAmount());
		assertEquals(1000, ((WidthValue) paragraph(first, 214)).getAmount());
	}

	/**
	 * A text box whose last record is an InteractiveInfo container (a jump to the next slide) without the text range
	 * atom that goes with it (slide one's TextRulerAtom made one) is read, its text kept.
	 */
	@Test
	public void aTextBoxEndingInAnInteractiveInfoIsRead() throws Exception {
		String special = "0000aa0f0e0000001000000007000000010009040000";
		String ruler = "0000a60f2200000004000000070020010000400200006003000080040000a0050000c0060000e0070000";
		String info = "0f00f20f22000000" + "0000f30f10000000" + "00000000000000000300010000000000" + "0000fe0f020000000000";
		EntityStore store = extract(patched(new String[] {hex(special + ruler)}, new String[] {hex(special + info)}));
		reader().convert(LockedContextWriter.wrap(context), store);
		assertEquals("[start, finish]", events.toString());

		TextElementProperties first = (TextElementProperties) shapes(context.getSlide(1)).get(0);
		assertEquals("Hello slide one", first.substring(0, first.getCharCount()).toString());
	}

	/** Counts the pixels drawn in the given box. */
	private static int drawn(Bitmap bitmap, int left, int top, int right, int bottom) {
		int count = 0;
		for (int x = left; x < right; x++) {
			for (int y = top; y < bottom; y++) {
				if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * A LibreOffice drawing: a group of a rectangle and an axial gradient ellipse, a triangle
	 * (pVertices without their array header in the property's size), a Bezier curve, a line and
	 * a square with a linear gradient; drawn at 40 pixels an inch.
	 */
	@Test
	public void groupsFreeformsGradientsAndLinesAreDrawnWhereTheFilePutsThem() throws Exception {
		EntityStore store = extract("shapes.ppt");
		reader().convert(LockedContextWriter.wrap(context), store);
		assertEquals("[start, finish]", events.toString());
		ThemeVariant slide = context.getSlide(1);
		Bitmap bitmap = Bitmap.createBitmap(240, 140, Bitmap.Config.ARGB_8888);
		new GroupView(new ViewHost(new View(RuntimeEnvironment.getApplication())), slide, slide.getSettings())
				.draw(new Canvas(bitmap));

		// the group's rectangle at 1 cm, 1 cm and its ellipse at 5 cm, 1 cm: red in the middle, blue at the edge
		assertEquals(Color.RED, bitmap.getPixel(40, 30));
		assertEquals(Color.RED, bitmap.getPixel(102, 31));
		assertTrue(Color.blue(bitmap.getPixel(102, 18)) > Color.red(bitmap.getPixel(102, 18)));
		// the triangle from (1 cm, 8 cm) up to (3 cm, 5 cm): filled inside, empty in its box's corner
		assertEquals(Color.RED, bitmap.getPixel(47, 120));
		assertEquals(Color.TRANSPARENT, bitmap.getPixel(20, 82));
		// the curve's top at the top of its box, nothing below it, and the middle of the line
		assertTrue(drawn(bitmap, 122, 76, 130, 82) > 0);
		assertEquals(0, drawn(bitmap, 122, 88, 130, 110));
		assertTrue(drawn(bitmap, 193, 36, 201, 44) > 0);
		// the square at 11 cm, 5 cm with a linear gradient (fillFocus 0) from red at the top to blue at the bottom
		assertTrue(Color.red(bitmap.getPixel(197, 82)) > Color.blue(bitmap.getPixel(197, 82)));
		assertTrue(Color.blue(bitmap.getPixel(197, 122)) > Color.red(bitmap.getPixel(197, 122)));
	}

	/** The hexadecimal digits of a shapes.ppt gradient's OPT entries from fillAngle on, of the given fillFocus and line booleans. */
	private static String fillAngleOn(String focus, String lineBooleans) {
		return "8b0100000000" + "8c01" + focus + "bf0114001400c0013465a400c10100000100c201cb9a5b00"
				+ "d60102000000d70102000000" + "ff01" + lineBooleans + "3f0200000200";
	}

	/**
	 * shapes.ppt with the gradients of the ellipse (made one from the centre, fillType 5) and of the square given as
	 * two fillShadeColors, blue at 0 and green at 1 (in the room of fillAngle, fillFocus, line join, cap and shadow):
	 * both are drawn with them, the ellipse green in the middle, the square green at the top and blue at the bottom.
	 */
	@Test
	public void gradientsOfTwoShadeColoursAreDrawnWithThem() throws Exception {
		String shades = "978116000000" + "020002000800" + "0000ff0000000000" + "00ff000000000100" + "0000";
		String line = "bf0114001400c0013465a400c10100000100c201cb9a5b00";
		String ellipse = "030c0000020a0000f3000bf05a000000850002000000870001000000800107000000";
		EntityStore store = extract(patched("shapes.ppt",
				new String[] {hex(ellipse), hex(fillAngleOn("ceffffff", "08000800")),
						hex("03010bf060000000"), hex(fillAngleOn("00000000", "00000900"))},
				new String[] {hex(ellipse.replace("f3000b", "b3000b").replace("800107", "800105")),
						hex(line + "ff0108000800" + shades), hex("c3000bf060000000"), hex(line + "ff0100000900" + shades)}));
		reader().convert(LockedContextWriter.wrap(context), store);
		assertEquals("[start, finish]", events.toString());
		ThemeVariant slide = context.getSlide(1);
		Bitmap bitmap = Bitmap.createBitmap(240, 140, Bitmap.Config.ARGB_8888);
		new GroupView(new ViewHost(new View(RuntimeEnvironment.getApplication())), slide, slide.getSettings())
				.draw(new Canvas(bitmap));

		int centre = bitmap.getPixel(102, 31), top = bitmap.getPixel(197, 82), bottom = bitmap.getPixel(197, 122);
		assertTrue(Color.green(centre) > 200 && Color.red(centre) < 50);
		assertTrue(Color.green(top) > 200 && Color.blue(top) < 50 && Color.red(top) < 50);
		assertTrue(Color.blue(bottom) > 200 && Color.green(bottom) < 50 && Color.red(bottom) < 50);
	}

	@Test
	public void cancelledBeforeTheSlidesTellsTheSession() throws Exception {
		EntityStore store = extract("two-slides.ppt");
		DocumentReader reader = reader();
		reader.cancel();
		reader.convert(LockedContextWriter.wrap(context), store);

		assertEquals("[start, cancel, finish]", events.toString());
		assertEquals(0, context.getSlideCount());
	}

	@Test
	public void aStoreWithoutTheDocumentIsAnError() throws Exception {
		context = new PPTContext(tmp.newFile("empty.ppt"));
		reader().convert(LockedContextWriter.wrap(context), new EntityStore(context));

		assertEquals(3, events.size());
		assertTrue(events.get(1).startsWith("error"));
		assertEquals("finish", events.get(2));
	}
}
