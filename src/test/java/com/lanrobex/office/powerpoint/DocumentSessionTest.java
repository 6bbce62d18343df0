/*
 * Runs DocumentSession end to end under Robolectric: a test builds a session over a file, starts
 * it and waits on Outcome until the listener reports readiness or an exception, then reads the
 * converted PPTContext. The valid case rewrites a bundled LibreOffice package to give unique shape
 * ids and one custom-geometry shape, then checks slides, layout, master, colours, text, an
 * extracted picture and the custom path. The corrupt case only checks that an error is reported.
 */
package com.lanrobex.office.powerpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanrobex.office.TempFileManager;
import com.lanrobex.office.powerpoint.common.ColorId;
import com.lanrobex.office.powerpoint.elementprops.LineShape;
import com.lanrobex.office.powerpoint.elementprops.TextElementProperties;
import com.lanrobex.office.powerpoint.fontscheme.PictureFile;
import com.lanrobex.office.powerpoint.fontscheme.ShapeStyle2;
import com.lanrobex.office.powerpoint.fontscheme.ThemeFontSet;
import com.lanrobex.office.powerpoint.fontscheme.ThemeVariant;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.geom.ShapeHolder;
import com.lanrobex.office.powerpoint.properties.TypedProperty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A whole session over a .pptx: DocumentSessionBuilder, extraction into the store, conversion into the context.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentSessionTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Hears the end of the session's conversion. */
	static final class Outcome implements DocumentSessionStatusListener {
		/**
		 * Counted down once by either outcome, so run's await returns on success and on failure
		 * alike; the fields set before countDown are seen by the test thread after await returns.
		 */
		final CountDownLatch done = new CountDownLatch(1);
		boolean ready;
		Exception error;

		@Override
		public void onDocumentReady() {
			ready = true;
			done.countDown();
		}

		@Override
		public void onDocumentException(Exception exception) {
			error = exception;
			done.countDown();
		}

		@Override
		public void onSessionEnded() {
		}

		@Override
		public void onSessionStarted() {
		}
	}

	private Outcome run(File file) throws Exception {
		Outcome outcome = new Outcome();
		// The message provider returns "message " followed by the id, and each run puts its
		// temporary files in a fresh folder.
		session = new DocumentSessionBuilder(file)
				.setMessageProvider(id -> "message " + id)
				.setTempFileManager(new TempFileManager(folder.newFolder()))
				.setSystemColorProvider(new ISystemColorProvider() {
				})
				.setSessionStatusListener(outcome)
				.build();
		session.startSession();
		// Waits at most 30 seconds; the assertion fails if neither listener method was called by
		// then.
		assertTrue("the session ends", outcome.done.await(30, TimeUnit.SECONDS));
		context = session.getPPTContext();
		return outcome;
	}

	private PPTContext context;
	/** Kept while the test runs: a collected session ends itself and deletes its temporary files. */
	private DocumentSession session;

	/**
	 * A path of six commands (moveTo, lnTo, quadBezTo, cubicBezTo, arcTo and close), whose line
	 * uses the guide half, which is w * 1 / 2.
	 */
	private static final String CUSTOM_SHAPE = "<p:sp><p:nvSpPr><p:cNvPr id=\"1\" name=\"custom\"/><p:cNvSpPr/><p:nvPr/>"
			+ "</p:nvSpPr><p:spPr><a:xfrm><a:off x=\"0\" y=\"0\"/><a:ext cx=\"914400\" cy=\"914400\"/></a:xfrm>"
			+ "<a:custGeom><a:avLst/><a:gdLst><a:gd name=\"half\" fmla=\"*/ w 1 2\"/></a:gdLst>"
			+ "<a:rect l=\"l\" t=\"t\" r=\"r\" b=\"b\"/><a:pathLst><a:path w=\"100\" h=\"100\">"
			+ "<a:moveTo><a:pt x=\"0\" y=\"0\"/></a:moveTo><a:lnTo><a:pt x=\"half\" y=\"100\"/></a:lnTo>"
			+ "<a:quadBezTo><a:pt x=\"100\" y=\"100\"/><a:pt x=\"100\" y=\"50\"/></a:quadBezTo>"
			+ "<a:cubicBezTo><a:pt x=\"90\" y=\"40\"/><a:pt x=\"80\" y=\"30\"/><a:pt x=\"70\" y=\"20\"/></a:cubicBezTo>"
			+ "<a:arcTo wR=\"10\" hR=\"10\" stAng=\"0\" swAng=\"cd4\"/><a:close/></a:path></a:pathLst></a:custGeom>"
			+ "</p:spPr></p:sp>";

	/**
	 * The LibreOffice package of the pptx part's tests with its shape ids made unique in each part, as ECMA-376
	 * asks (LibreOffice repeats them; the converter keys shapes by id and refuses a repeated one), and a shape of
	 * custom geometry after the first slide's picture.
	 */
	private File impressWithUniqueIds(File file) throws Exception {
		try (ZipInputStream in = new ZipInputStream(getClass().getResourceAsStream("ooxml/parser/reader/impress.pptx"));
				ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
			for (ZipEntry entry; (entry = in.getNextEntry()) != null;) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				// read returns -1 at the end of each entry, which ends the copy of that entry.
				for (int n; (n = in.read(buffer)) > 0;)
					bytes.write(buffer, 0, n);
				byte[] data = bytes.toByteArray();
				if (entry.getName().equals("ppt/slides/slide1.xml"))
					data = new String(data, "UTF-8").replace("</p:spTree>", CUSTOM_SHAPE + "</p:spTree>").getBytes("UTF-8");
				// Matches slide, layout and master parts directly in their folders; [^/]+ leaves
				// out their _rels files.
				if (entry.getName().matches("ppt/slide(s|Layouts|Masters)/[^/]+\\.xml")) {
					Matcher id = Pattern.compile("<p:cNvPr id=\"\\d+\"").matcher(new String(data, "UTF-8"));
					StringBuffer renumbered = new StringBuffer();
					// Ids restart at 1 in each part and follow the order of the cNvPr elements;
					// the replacement holds no $ or backslash, so appendReplacement copies it
					// literally.
					for (int next = 1; id.find(); next++)
						id.appendReplacement(renumbered, "<p:cNvPr id=\"" + next + "\"");
					data = id.appendTail(renumbered).toString().getBytes("UTF-8");
				}
				out.putNextEntry(new ZipEntry(entry.getName()));
				out.write(data);
			}
		}
		return file;
	}

	@Test
	public void impressPackageBecomesSlides() throws Exception {
		Outcome outcome = run(impressWithUniqueIds(folder.newFile("impress.pptx")));
		if (outcome.error != null)
			throw outcome.error;
		assertTrue(outcome.ready);
		assertEquals(2, context.getSlideCount());
		ThemeVariant first = context.getSlide(1); // slides count from the presentation's firstSlideNum
		ShapeStyle2 layout = first.getSubStyle();
		assertNotNull("the slide's layout", layout);
		ThemeFontSet master = layout.getTheme();
		assertNotNull("the layout's master", master);
		assertEquals(0xFFFFFFFF, master.getMappedScheme().getColor(ColorId.Background1).toRgb(null)); // bg1 = lt1
		assertTrue(context.getSlide(2).getSubStyle() != null);
		StringBuilder second = new StringBuilder();
		for (Iterator it = context.getSlide(2).getSettings().childIterator(); it.hasNext();)
			second.append(it.next().getClass().getSimpleName()).append(' ');
		// a star, a group, a connector, two text boxes and a table
		assertEquals("TextElementProperties GroupShape GraphicFrame TextElementProperties TextElementProperties "
				+ "TableElementProperties ", second.toString());

		Iterator shapes = first.getSettings().childIterator();
		// The first slide's children come in order: a text shape with geometry, then the picture,
		// then the appended custom shape.
		TextElementProperties text = (TextElementProperties) shapes.next();
		assertTrue(((ShapeHolder) text.getStyleRef()).getShape() instanceof Geometry);
		assertEquals(0xFF729FCF, ((TypedProperty) text.getDefaultFill()).getValue().toRgb(null));
		assertEquals("Hello & welcome", text.getTextStore().subSequence(0, text.getCharCount()).toString());
		LineShape picture = (LineShape) shapes.next();
		// The picture's relationship target finds the extracted image, which must exist as a file
		// in the store.
		PictureFile image = context.getSlideMaster(picture.getFillProperty().getTarget());
		assertTrue(image.getFile().isFile());
		Geometry custom = ((TextElementProperties) shapes.next()).getStyleRef().getShape();
		// The size is set before the commands are read, because the guide half is computed from
		// the width.
		custom.setSize(200, 200);
		// One path holds the six commands of CUSTOM_SHAPE.
		assertEquals(6, ((Path2) custom.getCommands().get(0)).getCommands().size());
	}

	@Test
	public void corruptPackageEndsInDocumentException() throws Exception {
		File file = folder.newFile("corrupt.pptx");
		Files.write(file.toPath(), "not a zip".getBytes("US-ASCII"));
		// run still returns, because onDocumentException counts the latch down; the error is
		// reported through the listener, not thrown.
		Outcome outcome = run(file);
		assertNotNull(outcome.error);
	}
}
