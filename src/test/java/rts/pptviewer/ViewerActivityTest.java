package rts.pptviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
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

    /**
     * deck.pptx with the given shapes in place of its first slide's, and the given ppt/tableStyles.xml (if not
     * null) related to the presentation.
     */
    private File deckWith(String shapes, String tableStyles) throws Exception {
        File file = new File(folder.getRoot(), "made.pptx");
        try (ZipInputStream in = new ZipInputStream(getClass().getResourceAsStream("deck.pptx"));
                ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null;) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                String data = bytes.toString("UTF-8");
                if (entry.getName().equals("ppt/slides/slide1.xml"))
                    data = data.replaceAll("(?s)</p:grpSpPr>.*</p:spTree>", "</p:grpSpPr>" + shapes + "</p:spTree>");
                if (entry.getName().equals("ppt/_rels/presentation.xml.rels") && tableStyles != null)
                    data = data.replace("</Relationships>", "<Relationship Id=\"rId9\" Type=\"http://schemas."
                            + "openxmlformats.org/officeDocument/2006/relationships/tableStyles\" Target=\"tableStyles.xml\"/>"
                            + "</Relationships>");
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(data.getBytes("UTF-8"));
            }
            if (tableStyles != null) {
                out.putNextEntry(new ZipEntry("ppt/tableStyles.xml"));
                out.write(("<a:tblStyleLst xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" def=\"\">"
                        + tableStyles + "</a:tblStyleLst>").getBytes("UTF-8"));
            }
        }
        return file;
    }

    /** The first slide of the given file as the app shows it. */
    private Bitmap firstSlide(File file) throws Exception {
        ActivityController<ViewerActivity> controller = start(file);
        awaitDocument(controller.get());
        LinearLayout slides = controller.get().findViewById(R.id.slides);
        Bitmap first = draw(slides.getChildAt(0));
        controller.destroy();
        return first;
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

    /** A table of 3 rows and 2 columns, each cell 80 x 20 pixels from (40, 40); the second row's second cell with the given tcPr. */
    private static String table(String tblPr, String secondRowsCell) {
        StringBuilder rows = new StringBuilder();
        for (int r = 0; r < 3; r++) {
            rows.append("<a:tr h=\"457200\">");
            for (int c = 0; c < 2; c++)
                rows.append("<a:tc><a:txBody><a:bodyPr/><a:lstStyle/><a:p><a:endParaRPr lang=\"en-US\"/></a:p></a:txBody>"
                        + (r == 1 && c == 1 ? secondRowsCell : "<a:tcPr/>") + "</a:tc>");
            rows.append("</a:tr>");
        }
        return "<p:graphicFrame><p:nvGraphicFramePr><p:cNvPr id=\"4\" name=\"Table\"/><p:cNvGraphicFramePr/><p:nvPr/>"
                + "</p:nvGraphicFramePr><p:xfrm><a:off x=\"914400\" y=\"914400\"/><a:ext cx=\"3657600\" cy=\"1371600\"/></p:xfrm>"
                + "<a:graphic><a:graphicData uri=\"http://schemas.openxmlformats.org/drawingml/2006/table\"><a:tbl>" + tblPr
                + "<a:tblGrid><a:gridCol w=\"1828800\"/><a:gridCol w=\"1828800\"/></a:tblGrid>" + rows
                + "</a:tbl></a:graphicData></a:graphic></p:graphicFrame>";
    }

    @Test
    public void tableInAStyleTheDeckDoesNotHoldDrawsItsCellsUnfilled() throws Exception {
        Bitmap slide = firstSlide(deckWith(table("<a:tblPr firstRow=\"1\"><a:tableStyleId>{5C22544A-7EE6-4342-B048-"
                + "85BDC9FD1C3A}</a:tableStyleId></a:tblPr>", "<a:tcPr/>"), null));

        // the table from (40, 40) to (200, 100), its cells without fill
        assertEquals(0xFFFFFFFF, slide.getPixel(60, 50));
    }

    private static String line(String side, String color) {
        return "<a:" + side + " w=\"76200\"><a:solidFill><a:srgbClr val=\"" + color + "\"/></a:solidFill></a:" + side + ">";
    }

    private static String part(String name, String fill) {
        return "<a:" + name + "><a:tcStyle><a:fill><a:solidFill><a:srgbClr val=\"" + fill + "\"/></a:solidFill></a:fill>"
                + "</a:tcStyle></a:" + name + ">";
    }

    @Test
    public void tableTakesItsFirstRowAndBandsFromItsTableStyle() throws Exception {
        Bitmap slide = firstSlide(deckWith(table("<a:tblPr firstRow=\"1\" bandRow=\"1\"><a:tableStyleId>{5C22544A-7EE6-"
                + "4342-B048-85BDC9FD1C3A}</a:tableStyleId></a:tblPr>", "<a:tcPr/>"), "<a:tblStyle styleId=\"{5C22544A-7EE6-4342-B048-"
                + "85BDC9FD1C3A}\" styleName=\"Bands\">" + part("wholeTbl", "0000FF") + part("band1H", "00FF00")
                + part("firstRow", "FF0000") + "</a:tblStyle>"));

        // rows of 20 pixels from y = 40: the first row, the first band, then the table's own fill
        assertEquals(0xFFFF0000, slide.getPixel(60, 50));
        assertEquals(0xFF00FF00, slide.getPixel(60, 70));
        assertEquals(0xFF0000FF, slide.getPixel(60, 90));
    }

    @Test
    public void tableCellsDrawTheirOwnBordersOrElseTheirTableStyles() throws Exception {
        String borders = "";
        for (String side : new String[] { "left", "right", "top", "bottom", "insideH", "insideV" })
            borders += "<a:" + side + "><a:ln w=\"76200\"><a:solidFill><a:srgbClr val=\"FF0000\"/></a:solidFill></a:ln></a:" + side + ">";
        Bitmap slide = firstSlide(deckWith(table("<a:tblPr><a:tableStyleId>{5C22544A-7EE6-4342-B048-85BDC9FD1C3A}"
                + "</a:tableStyleId></a:tblPr>", "<a:tcPr>" + line("lnL", "00FF00") + "</a:tcPr>"), "<a:tblStyle styleId=\""
                + "{5C22544A-7EE6-4342-B048-85BDC9FD1C3A}\" styleName=\"Red lines\"><a:wholeTbl><a:tcStyle><a:tcBdr>" + borders
                + "</a:tcBdr></a:tcStyle></a:wholeTbl></a:tblStyle>"));

        // the style's lines between the rows and the columns; the second row's second cell its own on its left
        assertEquals(0xFFFF0000, slide.getPixel(80, 60));
        assertEquals(0xFFFF0000, slide.getPixel(120, 50));
        assertEquals(0xFF00FF00, slide.getPixel(120, 70));
        assertEquals(0xFFFFFFFF, slide.getPixel(80, 70));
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
        assertEquals(0xFFFF0000, slide.getPixel(40, 60));
    }
}
