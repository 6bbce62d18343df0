package rts.pptviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.lanrobex.office.powerpoint.ooxml.parser.reader.PartReadersTest.NS;
import static com.lanrobex.office.powerpoint.ooxml.parser.reader.PartReadersTest.REL;
import static com.lanrobex.office.powerpoint.ooxml.parser.reader.PartReadersTest.rels;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The app started as Android starts it, with a file in its Intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerActivityTest {

    /**
     * Each test gets a fresh folder, deleted after it, so the fixed names used below never meet a
     * file from another test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A resource name without a leading slash resolves in this class's package; one with a slash
     * starts at the root. A missing resource gives a null stream, and Files.copy then throws.
     */
    private File copy(String resource, String name) throws Exception {
        File file = new File(folder.getRoot(), name);
        try (InputStream in = getClass().getResourceAsStream(resource)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /**
     * deck.pptx with a part added and, in each named part, the first match of a pattern replaced, as another program
     * saves it.
     */
    private File edit(String name, String addedPart, byte[] added, String... partPatternReplacement) throws Exception {
        // Files are rebuilt whole each call, so a test's edits never leak into another test.
        File file = new File(folder.getRoot(), name);
        try (ZipInputStream in = new ZipInputStream(getClass().getResourceAsStream("deck.pptx"));
                ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            // The added part goes in first. ZipOutputStream rejects a duplicate entry name, so
            // addedPart must not already be in deck.pptx.
            out.putNextEntry(new ZipEntry(addedPart));
            out.write(added);
            for (ZipEntry entry; (entry = in.getNextEntry()) != null;) {
                byte[] part = in.readAllBytes();
                // The arguments come in triples of part, regex and replacement, so their count
                // must be a multiple of 3. Triples naming the same part apply in argument order,
                // each to the result of the one before. A pattern that matches nothing leaves the
                // part as it was, without failing.
                for (int i = 0; i < partPatternReplacement.length; i += 3) {
                    if (entry.getName().equals(partPatternReplacement[i])) {
                        // Only named parts go through a String, so binary parts are copied byte
                        // for byte. The replacement is a regex replacement, where $ and \ have
                        // meaning.
                        part = new String(part, StandardCharsets.UTF_8)
                                .replaceFirst(partPatternReplacement[i + 1], partPatternReplacement[i + 2])
                                .getBytes(StandardCharsets.UTF_8);
                    }
                }
                // A fresh entry carries no size or checksum of the original part, whose length may
                // have changed.
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(part);
            }
        }
        return file;
    }

    /**
     * deck.pptx with the given shapes in place of its first slide's, and the given ppt/tableStyles.xml (if not
     * null) related to the presentation.
     */
    private File deckWith(String shapes, String tableStyles) throws Exception {
        // With no styles given, the list is empty but the part is still written.
        byte[] styles = ("<a:tblStyleLst xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" def=\"\">"
                + (tableStyles != null ? tableStyles : "") + "</a:tblStyleLst>").getBytes(StandardCharsets.UTF_8);
        // (?s) lets .* cross line breaks, and .* is greedy, so everything from the group's
        // properties to the last </p:spTree> is replaced: none of the first slide's own shapes
        // remain. Without styles the relationships part is rewritten unchanged, so tableStyles.xml
        // is present but nothing relates it.
        return edit("made.pptx", "ppt/tableStyles.xml", styles,
                "ppt/slides/slide1.xml", "(?s)</p:grpSpPr>.*</p:spTree>", "</p:grpSpPr>" + shapes + "</p:spTree>",
                "ppt/_rels/presentation.xml.rels", "</Relationships>", tableStyles == null ? "</Relationships>"
                        : "<Relationship Id=\"rId9\" Type=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships/"
                        + "tableStyles\" Target=\"tableStyles.xml\"/></Relationships>");
    }

    /**
     * setup() runs the activity through create, start, resume and visible. The file need not
     * exist, which the missing-file tests rely on.
     */
    private static ActivityController<ViewerActivity> start(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
        return Robolectric.buildActivity(ViewerActivity.class, intent).setup();
    }

    /** Runs the main looper until the session has put up its slides or its message. */
    private static void awaitDocument(ViewerActivity activity) throws InterruptedException {
        LinearLayout slides = activity.findViewById(R.id.slides);
        TextView message = activity.findViewById(R.id.message);
        for (int i = 0; i < 600 && slides.getChildCount() == 0 && message.getText().length() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static Bitmap draw(View view) {
        // A MeasureSpec of 0 is UNSPECIFIED, so the view takes the size it asks for. createBitmap
        // throws if that size is zero.
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A placeholder shape: its spPr (PowerPoint writes <p:spPr/> for one that keeps its place) and its text, if any. */
    private static String placeholder(int id, String ph, String spPr, String text) {
        return "<p:sp><p:nvSpPr><p:cNvPr id=\"" + id + "\" name=\"ph" + id + "\"/><p:cNvSpPr/><p:nvPr>" + ph + "</p:nvPr></p:nvSpPr>"
                + spPr + (text == null ? "" : "<p:txBody><a:bodyPr/><a:lstStyle/><a:p><a:r><a:rPr lang=\"en-US\"/><a:t>" + text
                + "</a:t></a:r></a:p></p:txBody>") + "</p:sp>";
    }

    /** A filled spPr at the given place, in inches. */
    private static String spPr(int x, int y, int cx, int cy, String rgb) {
        // 914400 EMUs to the inch, so spPr(1, 1, 8, 2, ...) is off 914400, 914400 with extent
        // 7315200 x 1828800. An int holds positions up to about 2348 inches.
        return "<p:spPr><a:xfrm><a:off x=\"" + x * 914400 + "\" y=\"" + y * 914400 + "\"/><a:ext cx=\"" + cx * 914400 + "\" cy=\""
                + cy * 914400 + "\"/></a:xfrm><a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom><a:solidFill><a:srgbClr val=\"" + rgb
                + "\"/></a:solidFill></p:spPr>";
    }

    private static String tree(String shapes) {
        // The group's own properties sit just before the shapes. deckWith's pattern cuts at
        // </p:grpSpPr>.
        return "<p:cSld><p:spTree><p:nvGrpSpPr><p:cNvPr id=\"1\" name=\"\"/><p:cNvGrpSpPr/><p:nvPr/></p:nvGrpSpPr><p:grpSpPr/>"
                + shapes + "</p:spTree></p:cSld>";
    }

    /**
     * A 10 x 7.5 inch deck of one slide: the master's title (at 0, 6 inches, 10 x 1, green) and body (1, 4, 8 x 2, blue)
     * placeholders, its title style 44 pt and centred; the layout's centred title (1, 1, 8 x 2, red) and no body; the
     * slide's centred title and body keeping their place (<p:spPr/>).
     */
    private File placeholderDeck() throws Exception {
        // Pairs of part name and content, so the array's length stays even. The slide sets no
        // place for its title or body. The layout has a ctrTitle but no body, so the title should
        // come from the layout and the body, idx 1, from the master.
        String[] parts = {
            "[Content_Types].xml", "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                + "<Default Extension=\"xml\" ContentType=\"application/xml\"/></Types>",
            "_rels/.rels", rels(REL + "officeDocument", "ppt/presentation.xml",
                "http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties", "docProps/core.xml"),
            "docProps/core.xml", "<cp:coreProperties xmlns:cp=\"http://schemas.openxmlformats.org/package/2006/metadata/core-properties\"/>",
            "ppt/presentation.xml", "<p:presentation" + NS + "><p:sldMasterIdLst><p:sldMasterId id=\"2147483648\" r:id=\"rId1\"/>"
                + "</p:sldMasterIdLst><p:sldIdLst><p:sldId id=\"256\" r:id=\"rId2\"/></p:sldIdLst>"
                + "<p:sldSz cx=\"9144000\" cy=\"6858000\"/><p:notesSz cx=\"6858000\" cy=\"9144000\"/></p:presentation>",
            "ppt/_rels/presentation.xml.rels", rels(REL + "slideMaster", "slideMasters/slideMaster1.xml", REL + "slide",
                "slides/slide1.xml", REL + "presProps", "presProps.xml"),
            "ppt/presProps.xml", "<p:presentationPr" + NS + "/>",
            "ppt/theme/theme1.xml", "<a:theme" + NS + " name=\"t\"><a:themeElements><a:clrScheme name=\"c\">"
                + "<a:dk1><a:srgbClr val=\"000000\"/></a:dk1><a:lt1><a:srgbClr val=\"FFFFFF\"/></a:lt1>"
                + "<a:dk2/><a:lt2/><a:accent1/><a:accent2/><a:accent3/><a:accent4/><a:accent5/><a:accent6/><a:hlink/><a:folHlink/>"
                + "</a:clrScheme><a:fontScheme name=\"f\"><a:majorFont><a:latin typeface=\"Arial\"/><a:ea typeface=\"\"/><a:cs typeface=\"\"/></a:majorFont>"
                + "<a:minorFont><a:latin typeface=\"Arial\"/><a:ea typeface=\"\"/><a:cs typeface=\"\"/></a:minorFont></a:fontScheme><a:fmtScheme name=\"m\">"
                + "<a:fillStyleLst/><a:lnStyleLst/><a:effectStyleLst/><a:bgFillStyleLst/></a:fmtScheme></a:themeElements></a:theme>",
            "ppt/slideMasters/slideMaster1.xml", "<p:sldMaster" + NS + ">" + tree(
                placeholder(2, "<p:ph type=\"title\"/>", spPr(0, 6, 10, 1, "00FF00"), null)
                + placeholder(3, "<p:ph type=\"body\" idx=\"1\"/>", spPr(1, 4, 8, 2, "0000FF"), null))
                + "<p:sldLayoutIdLst><p:sldLayoutId id=\"2147483649\" r:id=\"rId2\"/></p:sldLayoutIdLst>"
                + "<p:txStyles><p:titleStyle><a:lvl1pPr algn=\"ctr\"><a:defRPr sz=\"4400\"/></a:lvl1pPr></p:titleStyle></p:txStyles></p:sldMaster>",
            "ppt/slideMasters/_rels/slideMaster1.xml.rels", rels(REL + "theme", "../theme/theme1.xml", REL + "slideLayout",
                "../slideLayouts/slideLayout1.xml"),
            "ppt/slideLayouts/slideLayout1.xml", "<p:sldLayout" + NS + ">" + tree(
                placeholder(2, "<p:ph type=\"ctrTitle\"/>", spPr(1, 1, 8, 2, "FF0000"), null)) + "</p:sldLayout>",
            "ppt/slideLayouts/_rels/slideLayout1.xml.rels", rels(REL + "slideMaster", "../slideMasters/slideMaster1.xml"),
            "ppt/slides/slide1.xml", "<p:sld" + NS + ">" + tree(placeholder(2, "<p:ph type=\"ctrTitle\"/>", "<p:spPr/>", "HH")
                + placeholder(3, "<p:ph idx=\"1\"/>", "<p:spPr/>", null)) + "</p:sld>",
            "ppt/slides/_rels/slide1.xml.rels", rels(REL + "slideLayout", "../slideLayouts/slideLayout1.xml"),
        };
        File file = new File(folder.getRoot(), "placeholders.pptx");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < parts.length; i += 2) {
                out.putNextEntry(new ZipEntry(parts[i]));
                out.write(parts[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    /** The first slide of the deck, drawn. */
    private static Bitmap firstSlide(File deck) throws Exception {
        // The bitmap is drawn before the activity is destroyed and does not depend on it
        // afterwards.
        ActivityController<ViewerActivity> controller = start(deck);
        awaitDocument(controller.get());
        LinearLayout slides = controller.get().findViewById(R.id.slides);
        Bitmap slide = draw(slides.getChildAt(0));
        controller.destroy();
        return slide;
    }

    @Test
    public void placeholderWithoutPlaceTakesItsLayoutsElseItsMasters() throws Exception {
        // 40 pixels an inch: the title as the layout's, red from (40, 40) to (360, 120); the body as the master's,
        // blue from (40, 160) to (360, 240)
        Bitmap slide = firstSlide(placeholderDeck());
        // The layout's title at (1, 1, 8 x 2) inches is (40, 40) to (360, 120). Were the master's
        // title used, this area would be white and green would show from y = 240.
        assertEquals(0xFFFF0000, slide.getPixel(45, 115));
        assertEquals(0xFFFF0000, slide.getPixel(355, 45));
        assertEquals(0xFF0000FF, slide.getPixel(45, 235));
        // Outside every box, the slide's white shows.
        assertEquals(0xFFFFFFFF, slide.getPixel(20, 20));
    }

    @Test
    public void placeholderTextTakesTheMastersTitleStyle() throws Exception {
        Bitmap slide = firstSlide(placeholderDeck());
        // the ink of "HH", dark on the title's red
        int left = Integer.MAX_VALUE, right = -1, top = Integer.MAX_VALUE, bottom = -1;
        // Only the title box is scanned. Its fill has red 255, so a pixel with red under 128 is
        // ink.
        for (int y = 40; y < 120; y++) {
            for (int x = 40; x < 360; x++) {
                if (Color.red(slide.getPixel(x, y)) < 128) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // centred in the box; 44 pt letters (24 pixels an em) stand 17 pixels high, 18 pt ones 7
        assertEquals(200, (left + right) / 2, 3);
        // With no ink found, top stays at MAX_VALUE and bottom at -1, so this fails rather than
        // passing on nothing. 44 pt at 40 pixels an inch is 44 / 72 × 40 ≈ 24 pixels an em. The
        // bound of 14 lies between the 17 and 7 pixel heights.
        assertTrue("ink " + left + "," + top + ".." + right + "," + bottom, bottom - top >= 14);
    }

    @Test
    public void showsTheSlidesOfAPptx() throws Exception {
        ActivityController<ViewerActivity> controller = start(copy("deck.pptx", "deck.pptx"));
        awaitDocument(controller.get());

        LinearLayout slides = controller.get().findViewById(R.id.slides);
        assertEquals(2, slides.getChildCount());
        // 40 pixels an inch at 160 dpi: the 10080625 x 5670550 EMU slide, its text box filled 729fcf
        // from (31, 16) to (346, 63)
        Bitmap first = draw(slides.getChildAt(0));
        // 10080625 EMUs / 914400 × 40 = 440.97, rounded to 441.
        assertEquals(441, first.getWidth());
        assertEquals(0xFF729FCF, first.getPixel(330, 55));
        assertEquals(0xFF729FCF, first.getPixel(40, 55));
        // Outside the text box the fill must not reach.
        assertFalse(first.getPixel(200, 200) == 0xFF729FCF);
        controller.destroy();
    }

    @Test
    public void showsPowerPointsBackgroundsAndFontsOfAPptx() throws Exception {
        // PowerPoint's master takes its background from the theme (bgRef, phClr filled with its colour), a slide may
        // have a gradient of its own, a texture repeats a picture (10 red pixels, then 10 blue), and fonts carry
        // their PANOSE as hexadecimal text
        int[] pixels = new int[20];
        // A 20 x 1 tile; PNG keeps the exact colours.
        Arrays.fill(pixels, 0, 10, Color.RED);
        Arrays.fill(pixels, 10, 20, Color.BLUE);
        Bitmap tile = Bitmap.createBitmap(pixels, 20, 1, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        tile.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The triples add a PANOSE to the slide's font, swap the text box's solid fill for a tiled
        // picture, relate rId9 to that picture, give the master a theme background (bgRef idx
        // 1001) in 00FF00, and give slide 2 a red-to-blue gradient at angle 0, left to right.
        File deck = edit("powerpoint.pptx", "ppt/media/tile.png", png.toByteArray(),
                "ppt/slides/slide1.xml", "typeface=\"DejaVu Sans\"", "typeface=\"DejaVu Sans\" panose=\"020B0604020202020204\"",
                "ppt/slides/slide1.xml", "<a:solidFill><a:srgbClr val=\"729fcf\"/></a:solidFill>",
                "<a:blipFill><a:blip r:embed=\"rId9\"/><a:tile/></a:blipFill>",
                "ppt/slides/_rels/slide1.xml.rels", "<Relationship Id=\"rId1\"", "<Relationship Id=\"rId9\" Type=\"http://schemas"
                        + ".openxmlformats.org/officeDocument/2006/relationships/image\" Target=\"../media/tile.png\"/><Relationship Id=\"rId1\"",
                "ppt/slideMasters/slideMaster1.xml", "<p:cSld>",
                "<p:cSld><p:bg><p:bgRef idx=\"1001\"><a:srgbClr val=\"00FF00\"/></p:bgRef></p:bg>",
                "ppt/slides/slide2.xml", "<p:cSld>", "<p:cSld><p:bg><p:bgPr><a:gradFill><a:gsLst><a:gs pos=\"0\">"
                        + "<a:srgbClr val=\"FF0000\"/></a:gs><a:gs pos=\"100000\"><a:srgbClr val=\"0000FF\"/></a:gs></a:gsLst>"
                        + "<a:lin ang=\"0\"/></a:gradFill><a:effectLst/></p:bgPr></p:bg>");
        ActivityController<ViewerActivity> controller = start(deck);
        awaitDocument(controller.get());

        LinearLayout slides = controller.get().findViewById(R.id.slides);
        assertEquals(2, slides.getChildCount());
        Bitmap first = draw(slides.getChildAt(0));
        // Slide 1 has no background of its own, so the master's shows.
        assertEquals(0xFF00FF00, first.getPixel(200, 200));
        // the text box from (31.5, 16) on: the picture at its own size, side by side
        assertEquals(Color.RED, first.getPixel(40, 60));
        assertEquals(Color.BLUE, first.getPixel(45, 60));
        assertEquals(Color.RED, first.getPixel(60, 60));
        Bitmap second = draw(slides.getChildAt(1));
        // red on the left, turning blue to the right
        assertTrue(Color.red(second.getPixel(0, 240)) > 240 && Color.blue(second.getPixel(0, 240)) < 15);
        assertTrue(Color.blue(second.getPixel(440, 240)) > 240 && Color.red(second.getPixel(440, 240)) < 15);
        controller.destroy();
    }

    @Test
    public void showsTheSlidesOfAPpt() throws Exception {
        // The leading slash takes the resource from the root, not this package.
        ActivityController<ViewerActivity> controller = start(copy("/com/lanrobex/office/powerpoint/two-slides.ppt", "deck.ppt"));
        awaitDocument(controller.get());

        LinearLayout slides = controller.get().findViewById(R.id.slides);
        assertEquals(2, slides.getChildCount());
        Bitmap first = draw(slides.getChildAt(0));
        // the title filled 729fcf from (31, 31) to (189, 78), the red picture below it
        assertEquals(0xFF729FCF, first.getPixel(180, 70));
        assertEquals(0xFFFF0000, first.getPixel(60, 150));
        assertEquals(0xFFFFFFFF, first.getPixel(300, 150));
        controller.destroy();
    }

    /** Android 15 lays an app that targets it under the action bar; the slides start below the bar. */
    @Test
    public void theSlidesStartBelowTheActionBar() {
        // No document is needed for the layout, so a missing file does. The decor is measured and
        // laid out by hand at a fixed 1080 x 1920, so the positions read below are set.
        ActivityController<ViewerActivity> controller = start(new File(folder.getRoot(), "none.pptx")).visible();
        View decor = controller.get().getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        int[] place = new int[2];
        controller.get().findViewById(R.id.slides).getLocationInWindow(place);
        int bar = controller.get().getActionBar().getHeight();
        // bar > 0 keeps the test from passing when there is no action bar.
        assertTrue(bar > 0 && place[1] >= bar);
    }

    @Test
    public void aMissingFileShowsItsMessage() {
        // The message is read right after setup, without running the looper, so it must already be
        // set by then.
        ActivityController<ViewerActivity> controller = start(new File(folder.getRoot(), "none.pptx"));
        TextView message = controller.get().findViewById(R.id.message);
        assertEquals("文件不存在", message.getText().toString());
    }

    @Test
    public void aFileThatIsNotAPresentationShowsItsMessage() throws Exception {
        // newFile makes an empty file, with no content to read as a presentation.
        File text = folder.newFile("notes.txt");
        ActivityController<ViewerActivity> controller = start(text);
        TextView message = controller.get().findViewById(R.id.message);
        assertEquals("文件格式不正确", message.getText().toString());
    }

    /** A deck that fails with an exception without a message, as a failed check throws, still says so on screen. */
    @Test
    public void anExceptionWithoutAMessageShowsThatTheFileCouldNotBeRead() throws Exception {
        ActivityController<ViewerActivity> controller = start(copy("/com/lanrobex/office/powerpoint/two-slides.ppt", "deck.ppt"));
        // Called directly, with an exception whose message is null. The looper is idled so
        // anything this posts to the main thread has run before the message is read.
        controller.get().onDocumentException(new IllegalArgumentException());
        ShadowLooper.idleMainLooper();
        TextView message = controller.get().findViewById(R.id.message);
        assertEquals("文件读取失败", message.getText().toString());
        controller.destroy();
    }

    @Test
    public void destroyingEndsTheSessionAndRemovesItsTempFiles() throws Exception {
        ActivityController<ViewerActivity> controller = start(copy("deck.pptx", "deck.pptx"));
        awaitDocument(controller.get());
        File temp = new File(controller.get().getCacheDir(), "document");
        // list() is null if the directory is missing, and the test then fails on that.
        assertTrue(temp.list().length > 0);

        controller.destroy();

        // The directory itself, not just its files, must be gone.
        assertFalse(temp.exists());
    }

    /** A table of 3 rows and 2 columns, each cell 80 x 20 pixels from (40, 40); the second row's second cell with the given tcPr. */
    private static String table(String tblPr, String secondRowsCell) {
        StringBuilder rows = new StringBuilder();
        // Rows of 457200 EMUs, half an inch, 20 pixels. The frame's height is fixed at 1371600, 60
        // pixels, so every caller gives exactly 3 rows.
        for (int r = 0; r < 3; r++) {
            rows.append("<a:tr h=\"457200\">");
            for (int c = 0; c < 2; c++)
                rows.append("<a:tc><a:txBody><a:bodyPr/><a:lstStyle/><a:p><a:endParaRPr lang=\"en-US\"/></a:p></a:txBody>"
                        + (r == 1 && c == 1 ? secondRowsCell : "<a:tcPr/>") + "</a:tc>");
            rows.append("</a:tr>");
        }
        return table(tblPr, 2, rows.toString());
    }

    /** A table from (40, 40) of the given number of columns, each 80 pixels wide, and the given rows. */
    private static String table(String tblPr, int columns, String rows) {
        String grid = "";
        for (int c = 0; c < columns; c++)
            grid += "<a:gridCol w=\"1828800\"/>";
        return "<p:graphicFrame><p:nvGraphicFramePr><p:cNvPr id=\"4\" name=\"Table\"/><p:cNvGraphicFramePr/><p:nvPr/>"
                + "</p:nvGraphicFramePr><p:xfrm><a:off x=\"914400\" y=\"914400\"/><a:ext cx=\"" + columns * 1828800
                + "\" cy=\"1371600\"/></p:xfrm><a:graphic><a:graphicData uri=\"http://schemas.openxmlformats.org/drawingml/2006/table\">"
                + "<a:tbl>" + tblPr + "<a:tblGrid>" + grid + "</a:tblGrid>" + rows + "</a:tbl></a:graphicData></a:graphic></p:graphicFrame>";
    }

    @Test
    public void tableInAStyleTheDeckDoesNotHoldDrawsItsCellsUnfilled() throws Exception {
        // Without table styles, the package relates no tableStyles.xml, so the style id finds
        // nothing.
        Bitmap slide = firstSlide(deckWith(table("<a:tblPr firstRow=\"1\"><a:tableStyleId>{5C22544A-7EE6-4342-B048-"
                + "85BDC9FD1C3A}</a:tableStyleId></a:tblPr>", "<a:tcPr/>"), null));

        // the table from (40, 40) to (200, 100), its cells without fill
        assertEquals(0xFFFFFFFF, slide.getPixel(60, 50));
    }

    private static String line(String side, String color) {
        // 76200 EMUs is 1/12 inch, about 3.3 pixels here.
        return "<a:" + side + " w=\"76200\"><a:solidFill><a:srgbClr val=\"" + color + "\"/></a:solidFill></a:" + side + ">";
    }

    private static String part(String name, String fill) {
        return "<a:" + name + "><a:tcStyle><a:fill><a:solidFill><a:srgbClr val=\"" + fill + "\"/></a:solidFill></a:fill>"
                + "</a:tcStyle></a:" + name + ">";
    }

    @Test
    public void tableTakesItsFirstRowAndBandsFromItsTableStyle() throws Exception {
        // With firstRow on, the first row takes firstRow. The row after it is the first band,
        // band1H. The third falls to band 2, which the style lacks, so wholeTbl shows.
        Bitmap slide = firstSlide(deckWith(table("<a:tblPr firstRow=\"1\" bandRow=\"1\"><a:tableStyleId>{5C22544A-7EE6-"
                + "4342-B048-85BDC9FD1C3A}</a:tableStyleId></a:tblPr>", "<a:tcPr/>"), "<a:tblStyle styleId=\"{5C22544A-7EE6-4342-B048-"
                + "85BDC9FD1C3A}\" styleName=\"Bands\">" + part("wholeTbl", "0000FF") + part("band1H", "00FF00")
                + part("firstRow", "FF0000") + "</a:tblStyle>"));

        // rows of 20 pixels from y = 40: the first row, the first band, then the table's own fill
        assertEquals(0xFFFF0000, slide.getPixel(60, 50));
        assertEquals(0xFF00FF00, slide.getPixel(60, 70));
        assertEquals(0xFF0000FF, slide.getPixel(60, 90));
    }

    /** A row's last cell spanning two columns ends in the table's last column and takes the style's lastCol part. */
    @Test
    public void mergedLastCellTakesTheLastColumnOfItsTableStyle() throws Exception {
        String cell = "<a:txBody><a:bodyPr/><a:lstStyle/><a:p><a:endParaRPr lang=\"en-US\"/></a:p></a:txBody><a:tcPr/></a:tc>";
        // A cell's markup ends with its own </a:tc>, so each cell is just "<a:tc ...>" + cell. The
        // hMerge cell is covered by the gridSpan one, leaving two visible cells a row over three
        // columns.
        String row = "<a:tr h=\"457200\"><a:tc>" + cell + "<a:tc gridSpan=\"2\">" + cell + "<a:tc hMerge=\"1\">" + cell + "</a:tr>";
        Bitmap slide = firstSlide(deckWith(table("<a:tblPr lastCol=\"1\"><a:tableStyleId>{5C22544A-7EE6-4342-B048-85BDC9FD1C3A}"
                + "</a:tableStyleId></a:tblPr>", 3, row + row + row), "<a:tblStyle styleId=\"{5C22544A-7EE6-4342-B048-"
                + "85BDC9FD1C3A}\" styleName=\"Last column\">" + part("wholeTbl", "0000FF") + part("lastCol", "FF0000") + "</a:tblStyle>"));

        // rows of 20 pixels from y = 40: the first column blue, the merged cell from x = 120 to 280 red in every row
        assertEquals(0xFF0000FF, slide.getPixel(60, 50));
        // Columns are 40 to 120, 120 to 200 and 200 to 280. x = 200 is on the line between the
        // last two, inside the merged cell.
        assertEquals(0xFFFF0000, slide.getPixel(200, 50));
        assertEquals(0xFFFF0000, slide.getPixel(200, 70));
        assertEquals(0xFFFF0000, slide.getPixel(200, 90));
    }

    @Test
    public void tableCellsDrawTheirOwnBordersOrElseTheirTableStyles() throws Exception {
        String borders = "";
        // One red line of 76200 EMUs, about 3.3 pixels, for each outer side and for the lines
        // inside.
        for (String side : new String[] { "left", "right", "top", "bottom", "insideH", "insideV" })
            borders += "<a:" + side + "><a:ln w=\"76200\"><a:solidFill><a:srgbClr val=\"FF0000\"/></a:solidFill></a:ln></a:" + side + ">";
        Bitmap slide = firstSlide(deckWith(table("<a:tblPr><a:tableStyleId>{5C22544A-7EE6-4342-B048-85BDC9FD1C3A}"
                + "</a:tableStyleId></a:tblPr>", "<a:tcPr>" + line("lnL", "00FF00") + "</a:tcPr>"), "<a:tblStyle styleId=\""
                + "{5C22544A-7EE6-4342-B048-85BDC9FD1C3A}\" styleName=\"Red lines\"><a:wholeTbl><a:tcStyle><a:tcBdr>" + borders
                + "</a:tcBdr></a:tcStyle></a:wholeTbl></a:tblStyle>"));

        // the style's lines between the rows and the columns; the second row's second cell its own on its left
        assertEquals(0xFFFF0000, slide.getPixel(80, 60));
        assertEquals(0xFFFF0000, slide.getPixel(120, 50));
        // The second row's second cell has its own left line, green, which takes the place of the
        // style's red one there.
        assertEquals(0xFF00FF00, slide.getPixel(120, 70));
        // Away from every line, a cell has no fill.
        assertEquals(0xFFFFFFFF, slide.getPixel(80, 70));
    }

    @Test
    public void tableStyleDrawsTheThemesFillAndLineInTheColourOfTheirReferences() throws Exception {
        // the theme's first fill and third line (19050 EMUs, under a pixel here) are drawn in phClr
        Bitmap slide = firstSlide(deckWith(table("<a:tblPr firstRow=\"1\"><a:tableStyleId>{5C22544A-7EE6-4342-B048-85BDC9FD1C3A}"
                + "</a:tableStyleId></a:tblPr>", "<a:tcPr/>"), "<a:tblStyle styleId=\"{5C22544A-7EE6-4342-B048-85BDC9FD1C3A}\" "
                + "styleName=\"Themed\"><a:wholeTbl><a:tcStyle><a:tcBdr><a:left><a:lnRef idx=\"3\"><a:srgbClr val=\"FF0000\"/>"
                + "</a:lnRef></a:left></a:tcBdr></a:tcStyle></a:wholeTbl><a:firstRow><a:tcStyle><a:fillRef idx=\"1\"><a:srgbClr "
                + "val=\"0000FF\"/></a:fillRef></a:tcStyle></a:firstRow></a:tblStyle>"));

        // the first row filled blue; the left line of the third row's second cell at x = 120 in red
        assertEquals(0xFF0000FF, slide.getPixel(60, 50));
        int line = slide.getPixel(120, 90);
        // A line under a pixel wide is blended with the white. Red stays 255 and green equals blue
        // below 255 only if it is drawn in the lnRef's red.
        assertTrue(Color.red(line) == 255 && Color.green(line) < 255 && Color.green(line) == Color.blue(line));
    }

    /** A run with its own underline line (uLn) or one following the text (uLnTx) converts, and the slide shows its text. */
    @Test
    public void runWithAnUnderlineLineIsShown() throws Exception {
        // The text box runs from (40, 40) to (280, 80), filled white.
        ActivityController<ViewerActivity> controller = start(deckWith("<p:sp><p:nvSpPr><p:cNvPr id=\"2\" name=\"Text\"/>"
                + "<p:cNvSpPr txBox=\"1\"/><p:nvPr/></p:nvSpPr>" + spPr(1, 1, 6, 1, "FFFFFF") + "<p:txBody><a:bodyPr/><a:lstStyle/><a:p>"
                + "<a:r><a:rPr lang=\"en-US\" u=\"sng\"><a:uLn w=\"12700\"/></a:rPr><a:t>Underlined </a:t></a:r><a:r><a:rPr "
                + "lang=\"en-US\" u=\"sng\"><a:uLnTx/></a:rPr><a:t>text</a:t></a:r></a:p></p:txBody></p:sp>", null));
        awaitDocument(controller.get());

        LinearLayout slides = controller.get().findViewById(R.id.slides);
        // Two slides show the deck converted without failing on uLn or uLnTx.
        assertEquals(2, slides.getChildCount());
        Bitmap slide = draw(slides.getChildAt(0));
        int ink = 0;
        for (int y = 40; y < 80; y++)
            for (int x = 40; x < 280; x++)
                ink += Color.red(slide.getPixel(x, y)) < 128 ? 1 : 0;
        // More than 50 dark pixels means the text was drawn.
        assertTrue("ink " + ink, ink > 50);
        controller.destroy();
    }

    @Test
    public void shapeStyleGivesTheFillAndTheOutlineColour() throws Exception {
        // the shape's own line sets only the width: its colour is the theme line's phClr, the lnRef's colour
        Bitmap slide = firstSlide(deckWith("<p:sp><p:nvSpPr><p:cNvPr id=\"2\" name=\"Styled\"/><p:cNvSpPr/><p:nvPr/></p:nvSpPr>"
                + "<p:spPr><a:xfrm><a:off x=\"914400\" y=\"914400\"/><a:ext cx=\"1828800\" cy=\"914400\"/></a:xfrm>"
                + "<a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom><a:ln w=\"76200\"/></p:spPr><p:style><a:lnRef idx=\"1\">"
                + "<a:srgbClr val=\"FF0000\"/></a:lnRef><a:fillRef idx=\"1\"><a:srgbClr val=\"0000FF\"/></a:fillRef><a:effectRef "
                + "idx=\"0\"><a:srgbClr val=\"000000\"/></a:effectRef><a:fontRef idx=\"minor\"><a:srgbClr val=\"FFFFFF\"/>"
                + "</a:fontRef></p:style></p:sp>", null));

        // the rectangle from (40, 40) to (120, 80)
        assertEquals(0xFF0000FF, slide.getPixel(80, 60));
        // The 3.3-pixel outline straddles the left edge at x = 40, about 38.3 to 41.7, so x = 40
        // is on the line.
        assertEquals(0xFFFF0000, slide.getPixel(40, 60));
    }
}
