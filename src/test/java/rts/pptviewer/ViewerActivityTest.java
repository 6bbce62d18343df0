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
import java.util.regex.Pattern;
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

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File copy(String resource, String name) throws Exception {
        File file = new File(folder.getRoot(), name);
        try (InputStream in = getClass().getResourceAsStream(resource)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** deck.pptx with a part added and each named part's first match of a text replaced, as another program saves it. */
    private File edit(String name, String addedPart, byte[] added, String... partTargetReplacement) throws Exception {
        File file = new File(folder.getRoot(), name);
        try (ZipInputStream in = new ZipInputStream(getClass().getResourceAsStream("deck.pptx"));
                ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry(addedPart));
            out.write(added);
            for (ZipEntry entry; (entry = in.getNextEntry()) != null;) {
                byte[] part = in.readAllBytes();
                for (int i = 0; i < partTargetReplacement.length; i += 3) {
                    if (entry.getName().equals(partTargetReplacement[i])) {
                        part = new String(part, StandardCharsets.UTF_8)
                                .replaceFirst(Pattern.quote(partTargetReplacement[i + 1]), partTargetReplacement[i + 2])
                                .getBytes(StandardCharsets.UTF_8);
                    }
                }
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(part);
            }
        }
        return file;
    }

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
        return "<p:spPr><a:xfrm><a:off x=\"" + x * 914400 + "\" y=\"" + y * 914400 + "\"/><a:ext cx=\"" + cx * 914400 + "\" cy=\""
                + cy * 914400 + "\"/></a:xfrm><a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom><a:solidFill><a:srgbClr val=\"" + rgb
                + "\"/></a:solidFill></p:spPr>";
    }

    private static String tree(String shapes) {
        return "<p:cSld><p:spTree><p:nvGrpSpPr><p:cNvPr id=\"1\" name=\"\"/><p:cNvGrpSpPr/><p:nvPr/></p:nvGrpSpPr><p:grpSpPr/>"
                + shapes + "</p:spTree></p:cSld>";
    }

    /**
     * A 10 x 7.5 inch deck of one slide: the master's title (at 0, 6 inches, 10 x 1, green) and body (1, 4, 8 x 2, blue)
     * placeholders, its title style 44 pt and centred; the layout's centred title (1, 1, 8 x 2, red) and no body; the
     * slide's centred title and body keeping their place (<p:spPr/>).
     */
    private File placeholderDeck() throws Exception {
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
        assertEquals(0xFFFF0000, slide.getPixel(45, 115));
        assertEquals(0xFFFF0000, slide.getPixel(355, 45));
        assertEquals(0xFF0000FF, slide.getPixel(45, 235));
        assertEquals(0xFFFFFFFF, slide.getPixel(20, 20));
    }

    @Test
    public void placeholderTextTakesTheMastersTitleStyle() throws Exception {
        Bitmap slide = firstSlide(placeholderDeck());
        // the ink of "HH", dark on the title's red
        int left = Integer.MAX_VALUE, right = -1, top = Integer.MAX_VALUE, bottom = -1;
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
        assertEquals(441, first.getWidth());
        assertEquals(0xFF729FCF, first.getPixel(330, 55));
        assertEquals(0xFF729FCF, first.getPixel(40, 55));
        assertFalse(first.getPixel(200, 200) == 0xFF729FCF);
        controller.destroy();
    }

    @Test
    public void showsPowerPointsBackgroundsAndFontsOfAPptx() throws Exception {
        // PowerPoint's master takes its background from the theme (bgRef, phClr filled with its colour), a slide may
        // have a gradient of its own, a texture repeats a picture (10 red pixels, then 10 blue), and fonts carry
        // their PANOSE as hexadecimal text
        int[] pixels = new int[20];
        Arrays.fill(pixels, 0, 10, Color.RED);
        Arrays.fill(pixels, 10, 20, Color.BLUE);
        Bitmap tile = Bitmap.createBitmap(pixels, 20, 1, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        tile.compress(Bitmap.CompressFormat.PNG, 100, png);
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

    @Test
    public void aMissingFileShowsItsMessage() {
        ActivityController<ViewerActivity> controller = start(new File(folder.getRoot(), "none.pptx"));
        TextView message = controller.get().findViewById(R.id.message);
        assertEquals("文件不存在", message.getText().toString());
    }

    @Test
    public void aFileThatIsNotAPresentationShowsItsMessage() throws Exception {
        File text = folder.newFile("notes.txt");
        ActivityController<ViewerActivity> controller = start(text);
        TextView message = controller.get().findViewById(R.id.message);
        assertEquals("文件格式不正确", message.getText().toString());
    }

    @Test
    public void destroyingEndsTheSessionAndRemovesItsTempFiles() throws Exception {
        ActivityController<ViewerActivity> controller = start(copy("deck.pptx", "deck.pptx"));
        awaitDocument(controller.get());
        File temp = new File(controller.get().getCacheDir(), "document");
        assertTrue(temp.list().length > 0);

        controller.destroy();

        assertFalse(temp.exists());
    }
}
