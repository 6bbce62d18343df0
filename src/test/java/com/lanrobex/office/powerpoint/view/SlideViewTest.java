/*
 * Draws slides built as the converters build them onto a 200 by 200 bitmap and checks pixels. Each
 * test makes shapes whose transforms are given in pixels and turned into EMU with PX, then passes
 * them to draw(...), which places them in a new slide under the layout and master made in
 * buildDocument and draws the slide's tree with a GroupView. Fills, outlines, pictures, groups,
 * text and tables are checked by exact colours at chosen points or by counting dark pixels in a
 * box. The last tests check the host's pixel to EMU conversion and the text measurer's caps modes
 * directly.
 */
package com.lanrobex.office.powerpoint.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.lanrobex.office.powerpoint.LockedContextWriter;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.color.convert.FillConverter;
import com.lanrobex.office.powerpoint.common.ColorId;
import com.lanrobex.office.powerpoint.drawing.dml.GradientFillProperties;
import com.lanrobex.office.powerpoint.elementprops.ConnectionShapeBuilder;
import com.lanrobex.office.powerpoint.elementprops.GroupShape2;
import com.lanrobex.office.powerpoint.elementprops.GroupShapeBuilder;
import com.lanrobex.office.powerpoint.elementprops.PictureShapeBuilder;
import com.lanrobex.office.powerpoint.elementprops.PlaceholderGroupShapeBuilder;
import com.lanrobex.office.powerpoint.elementprops.Shape;
import com.lanrobex.office.powerpoint.elementprops.StyledShapeBuilder;
import com.lanrobex.office.powerpoint.elementprops.TableElementProperties;
import com.lanrobex.office.powerpoint.elementprops.TablePropertiesFactory;
import com.lanrobex.office.powerpoint.elementprops.TextElementProperties;
import com.lanrobex.office.powerpoint.elementprops.TextElementPropertiesFactory;
import com.lanrobex.office.powerpoint.fontscheme.FontSchemeResolver;
import com.lanrobex.office.powerpoint.fontscheme.PictureFile;
import com.lanrobex.office.powerpoint.fontscheme.ShapeStyle2;
import com.lanrobex.office.powerpoint.fontscheme.ThemeBuilder;
import com.lanrobex.office.powerpoint.fontscheme.ThemeFontSet;
import com.lanrobex.office.powerpoint.fontscheme.ThemeVariant;
import com.lanrobex.office.powerpoint.geom.ShapeHolder;
import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.ElementStackHandler;
import com.lanrobex.office.powerpoint.properties.BasicPropertyTypes;
import com.lanrobex.office.powerpoint.properties.BoolProperty;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.CompositeValue;
import com.lanrobex.office.powerpoint.properties.CustomDashValue;
import com.lanrobex.office.powerpoint.properties.EnumValue;
import com.lanrobex.office.powerpoint.properties.FillPropertyTypes;
import com.lanrobex.office.powerpoint.properties.ImageFill;
import com.lanrobex.office.powerpoint.properties.MiscPropertyTypes;
import com.lanrobex.office.powerpoint.properties.NamedMapValue;
import com.lanrobex.office.powerpoint.properties.ObjectValue;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.PropertyValues.CapsType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.TextAlignment;
import com.lanrobex.office.powerpoint.properties.RectProperty;
import com.lanrobex.office.powerpoint.properties.TextProperties;
import com.lanrobex.office.powerpoint.properties.RecordRegistry;
import com.lanrobex.office.powerpoint.properties.StyleReference;
import com.lanrobex.office.powerpoint.properties.TypedProperty;
import com.lanrobex.office.powerpoint.properties.enums.TextAlignKind;
import com.lanrobex.office.powerpoint.properties.values.ImageSource;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.util2.KeyGenerator;
import com.lanrobex.office.powerpoint.util2.UniqueKey;
import com.lanrobex.office.powerpoint.view.text2.TextMeasurer;
import com.lanrobex.office.powerpoint.view.text2.ViewHost;

import java.io.File;
import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Slides built the way the converters build them, drawn onto a bitmap by the views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideViewTest {
    // at the test's density (160 dpi) the host draws 40 pixels an inch
    private static final int PX = 914400 / 40;

    /**
     * A new folder for each test holds the PNG that pictureShowsItsImage writes and registers.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final KeyGenerator keys = new KeyGenerator(1L);
    private PPTContext context;
    private LockedContextWriter writer;
    private UniqueKey layoutKey;

    @Before
    public void buildDocument() {
        // The master has an empty tree and a default theme; the layout names the master's key, and
        // each slide draw(...) makes is built on layoutKey.
        context = new PPTContext(new File("deck.pptx"));
        writer = LockedContextWriter.wrap(context);
        UniqueKey masterKey = keys.nextKey();
        writer.addMasterStyle(masterKey, new ThemeFontSet(context, new ThemeBuilder().build(context), tree()));
        layoutKey = keys.nextKey();
        writer.addSlideLayout(layoutKey, new ShapeStyle2(context, tree(), masterKey));
    }

    private GroupShape2 tree(Shape... shapes) {
        PlaceholderGroupShapeBuilder builder = new PlaceholderGroupShapeBuilder(keys.nextKey(), "tree");
        for (Shape shape : shapes) {
            builder.addChild(shape);
        }
        return (GroupShape2) builder.buildGroup(context);
    }

    /** A transform (offset and size in pixels) as the converters set it. */
    private static RecordRegistry transform(int x, int y, int cx, int cy) {
        // 2004 and 2005 take the offset, 2006 and 2007 the size; each pixel is PX = 22860 EMU, so
        // 100 pixels become 2286000 EMU.
        RecordRegistry transform = new RecordRegistry();
        transform.setProperty(2004, WidthValue.create(2, x * PX));
        transform.setProperty(2005, WidthValue.create(2, y * PX));
        transform.setProperty(2006, WidthValue.create(2, cx * PX));
        transform.setProperty(2007, WidthValue.create(2, cy * PX));
        return transform;
    }

    private static <T extends StyledShapeBuilder> T preset(T builder, String preset, int color, int x, int y, int cx, int cy) {
        builder.setTextProps(transform(x, y, cx, cy));
        // The preset geometry is named by its string; the colour goes in as a solid default fill,
        // which the pattern and gradient tests replace with setDefaultFill afterwards.
        builder.setStyleRef(new ShapeHolder(new NamedMapValue(preset)));
        builder.setDefaultFill(new TypedProperty(ColorValue.fromRgb(color)));
        return builder;
    }

    private Bitmap draw(Shape... shapes) {
        // A new slide for each call, drawn directly and not added to the document.
        ThemeVariant slide = new ThemeVariant(context, tree(shapes), layoutKey, null);
        ViewHost host = new ViewHost(new View(RuntimeEnvironment.getApplication()));
        // A new ARGB_8888 bitmap starts fully transparent, so pixels no shape covers read
        // Color.TRANSPARENT.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        new GroupView(host, slide, slide.getSettings()).draw(canvas);
        return bitmap;
    }

    @Test
    public void presetShapeIsFilledInsideItsOutlineOnly() {
        Bitmap bitmap = draw(preset(new TextElementPropertiesFactory(keys.nextKey(), "Oval"), "ellipse", 0x0000FF, 20, 20, 100, 100)
                .build(context));

        // The box runs from 20 to 120 both ways, so (70, 70) is its centre.
        assertEquals(Color.BLUE, bitmap.getPixel(70, 70));
        // inside the shape's box, outside the ellipse
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(23, 23));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(116, 24));
    }

    @Test
    public void patternFillShowsItsForegroundAndBackground() {
        TextElementPropertiesFactory rect = preset(new TextElementPropertiesFactory(keys.nextKey(), "Pattern"), "rect", 0, 20, 20, 100, 100);
        // The colour passed to preset is replaced by this pattern with blue and red.
        rect.setDefaultFill(new ImageFill(ImageSource.SmallCheckerBoard, ColorValue.fromRgb(0x0000FF), ColorValue.fromRgb(0xFF0000)));

        Bitmap bitmap = draw(rect.build(context));

        int red = 0, blue = 0;
        // An 8 by 8 window of 64 pixels in the middle of the box.
        for (int y = 60; y < 68; y++) {
            for (int x = 60; x < 68; x++) {
                red += bitmap.getPixel(x, y) == Color.RED ? 1 : 0;
                blue += bitmap.getPixel(x, y) == Color.BLUE ? 1 : 0;
            }
        }
        // the checks are half foreground, half background
        assertEquals(32, red);
        assertEquals(32, blue);
        // x 130 lies right of the box's edge at 120.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(130, 70));
    }

    /** A red to blue a:gradFill with the given a:lin or a:path, read as the pptx reader reads it. */
    private static GradientFillProperties redToBlue(String shade) throws Exception {
        // The handler makes a GradientFillProperties the root element and the parser fills it, as
        // the pptx reader does.
        ElementStackHandler handler = new ElementStackHandler() {
            @Override
            protected ElementHandler createRoot(String name) {
                return new GradientFillProperties();
            }
        };
        // Stop positions are in thousandths of a percent: 0 is the red start and 100000 the blue
        // end; shade is placed after the stop list, inside gradFill.
        String xml = "<gradFill><gsLst><gs pos=\"0\"><srgbClr val=\"FF0000\"/></gs><gs pos=\"100000\"><srgbClr val=\"0000FF\"/></gs></gsLst>"
                + shade + "</gradFill>";
        SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")), handler);
        return (GradientFillProperties) handler.root;
    }

    private static boolean isRed(int color) {
        return Color.red(color) > 200 && Color.blue(color) < 50;
    }

    private static boolean isBlue(int color) {
        return Color.blue(color) > 200 && Color.red(color) < 50;
    }

    @Test
    public void pathGradientAsThePptxConverterMakesItSpreadsFromTheCentre() throws Exception {
        TextElementPropertiesFactory rect = preset(new TextElementPropertiesFactory(keys.nextKey(), "Gradient"), "rect", 0, 20, 20, 100, 100);
        // A fillToRect of 50000 from each side shrinks to the centre point, so the first stop,
        // red, sits at the centre and the last, blue, toward the edges.
        rect.setDefaultFill(FillConverter.toPathGradient(redToBlue(
                "<path path=\"circle\"><fillToRect l=\"50000\" t=\"50000\" r=\"50000\" b=\"50000\"/></path>")));

        Bitmap bitmap = draw(rect.build(context));

        int centre = bitmap.getPixel(70, 70);
        // (21, 21) is one pixel inside the box's top left corner, the farthest point from the
        // centre.
        int corner = bitmap.getPixel(21, 21);
        assertTrue(Color.red(centre) > 200 && Color.blue(centre) < 50);
        assertTrue(Color.blue(corner) > 200 && Color.red(corner) < 50);
    }

    /** Counts the pixels darker than mid grey in the given box. */
    private static int dark(Bitmap bitmap, int left, int top, int right, int bottom) {
        int count = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                int c = bitmap.getPixel(x, y);
                // A pixel counts when mostly opaque and its channels sum under 384, an average
                // under 128 each.
                if (Color.alpha(c) > 128 && Color.red(c) + Color.green(c) + Color.blue(c) < 384) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void lineShowsItsColour() {
        // Two lines, at y 100 and y 150; only the second carries a dash, one with no stops.
        Bitmap bitmap = draw(line(100, null), line(150, new CustomDashValue(null)));

        assertEquals(Color.RED, bitmap.getPixel(100, 100));
        // y 110 lies between the first line and the second.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(100, 110));
        // a custom dash as LineConverter gives it, without its stops, draws solid
        assertEquals(Color.RED, bitmap.getPixel(100, 150));
    }

    private Shape line(int y, CustomDashValue dash) {
        TextProperties line = new TextProperties();
        // 1801 gets 4 pixels in EMU and 1804 a solid red; the dash goes under 1803 only when one
        // is given.
        line.setProperty(1801, WidthValue.create(2, 4 * PX));
        line.setProperty(1804, new TypedProperty(ColorValue.fromRgb(0xFF0000)));
        if (dash != null) {
            line.setProperty(1803, dash);
        }
        ConnectionShapeBuilder connector = new ConnectionShapeBuilder(keys.nextKey(), "Connector");
        // A height of 0 makes the connector run flat from x 20 to 180 at the given y.
        connector.setTextProps(transform(20, y, 160, 0));
        connector.setStyleRef(new ShapeHolder(new NamedMapValue("line")));
        connector.setLineStyle(line);
        return connector.build(context);
    }

    /** A text box of one paragraph, wrapping its lines, as the converters fill it. */
    private TextElementProperties textBox(String text, ParagraphProperties paragraph) {
        TextElementPropertiesFactory factory = new TextElementPropertiesFactory(keys.nextKey(), "Text");
        // The box spans x 20 to 120 and y 20 to 180.
        factory.setTextProps(transform(20, 20, 100, 160));
        TextElementProperties box = factory.buildText(context);
        box.getStyleProps().setProperty(1906, BoolProperty.TRUE);
        box.getTextStore().append(text);
        // The run and the paragraph are both keyed at the last character, so one of each covers
        // the whole text.
        box.getSpanSet().insert(new BasicPropertyTypes(), text.length() - 1);
        box.getParagraphSet().insert(paragraph, text.length() - 1);
        return box;
    }

    @Test
    public void textBoxDrawsItsTextAndWrapsALongLine() {
        Bitmap bitmap = draw(textBox("Wide words wrap onto the lines below", new ParagraphProperties()));

        // The first line lies between y 20 and 36 inside the box's width.
        assertTrue(dark(bitmap, 20, 20, 120, 36) > 20);
        // the words past the box's width go to the next lines, not beyond the box
        assertTrue(dark(bitmap, 20, 36, 120, 80) > 20);
        // Nothing dark at x 120 or beyond, past the box's right edge.
        assertEquals(0, dark(bitmap, 120, 0, 200, 200));
    }

    @Test
    public void pictureShowsItsImage() throws Exception {
        File file = folder.newFile("image1.png");
        // A 4 by 4 green image, saved as PNG in the temporary folder and stretched to the
        // picture's 60 by 60 box.
        Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UniqueKey key = keys.nextKey();
        // The picture's blip names the image by the key it is registered under here.
        writer.addMediaFile(key, new PictureFile(context, file, ".png"));
        PictureShapeBuilder picture = new PictureShapeBuilder(keys.nextKey(), "Picture");
        picture.setBlip(new CompositeValue(key, new RectProperty(0, 0, 0, 0), new RectProperty(0, 0, 0, 0)));
        picture.setTextProps(transform(40, 40, 60, 60));

        Bitmap bitmap = draw(picture.build(context));

        assertEquals(Color.GREEN, bitmap.getPixel(70, 70));
        // The picture covers 40 to 100, so x 110 is outside it.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(110, 70));
    }

    @Test
    public void groupPlacesItsChildByItsTransform() {
        // The group sits at (50, 50), 100 by 100 pixels on the slide.
        RecordRegistry transform = transform(50, 50, 100, 100);
        // child space: 50 by 50 pixels from (10, 10), drawn twice as large
        transform.setProperty(2008, WidthValue.create(2, 10 * PX));
        transform.setProperty(2009, WidthValue.create(2, 10 * PX));
        transform.setProperty(2010, WidthValue.create(2, 50 * PX));
        transform.setProperty(2011, WidthValue.create(2, 50 * PX));
        GroupShapeBuilder group = new GroupShapeBuilder(keys.nextKey(), "Group");
        group.setTextProps(transform);
        // A child x maps to 50 + (x - 10) * 2 on the slide, the same for y: 20 gives 70 and 30
        // gives 90.
        group.addChild(preset(new TextElementPropertiesFactory(keys.nextKey(), "Child"), "rect", 0x0000FF, 20, 20, 10, 10)
                .build(context));

        Bitmap bitmap = draw(group.build(context));

        // the child's (20, 20)-(30, 30) becomes (70, 70)-(90, 90) on the slide
        assertEquals(Color.BLUE, bitmap.getPixel(72, 72));
        assertEquals(Color.BLUE, bitmap.getPixel(88, 88));
        // x 68 and 92 lie just outside the span from 70 to 90.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(68, 80));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(92, 80));
    }

    @Test
    public void rightAlignedTextEndsAtTheRightOfTheBox() {
        ParagraphProperties right = new ParagraphProperties();
        // 205 holds the paragraph's alignment.
        right.setProperty(205, EnumValue.create(TextAlignment.Right));

        Bitmap bitmap = draw(textBox("Hi", right));

        // "Hi" is short, so aligned right it stays in the last 30 pixels, 90 to 120, and leaves 20
        // to 90 clear.
        assertEquals(0, dark(bitmap, 20, 20, 90, 40));
        assertTrue(dark(bitmap, 90, 20, 120, 40) > 5);
    }

    /** Appends a cell 80 pixels wide as the converters do: its runs, its paragraph, then the cell's own properties. */
    private static void cell(TableElementProperties table, String text, Integer fill) {
        cell(table, text, fill, 0);
    }

    /** As cell(table, text, fill), with the given left margin (marL) in pixels. */
    private static void cell(TableElementProperties table, String text, Integer fill, int leftMargin) {
        BasicPropertyTypes span = new BasicPropertyTypes();
        // An empty cell is written as one space with the EmptyText kind on its run, so each cell
        // has a character to key its properties at.
        if (text == null) {
            text = " ";
            span.setProperty(132, EnumValue.create(TextAlignKind.EmptyText));
        }
        table.getTextStore().append(text);
        // The cell's run, paragraph and cell properties are all keyed at its last character, so
        // its text must be appended first.
        int end = table.getTextStore().length() - 1;
        table.getSpanProps().insert(span, end);
        table.getParagraphProps().insert(new ParagraphProperties(), end);
        FillPropertyTypes cell = new FillPropertyTypes();
        // 501 gets the 80 pixel width; 509 gets the margin only when it is nonzero and 506 the
        // fill only when one is given.
        cell.setProperty(501, WidthValue.create(2, 80 * PX));
        if (leftMargin != 0) {
            cell.setProperty(509, WidthValue.create(2, leftMargin * PX));
        }
        if (fill != null) {
            cell.setProperty(506, new TypedProperty(ColorValue.fromRgb(fill)));
        }
        table.getCellProps().insert(cell, end);
    }

    private static void endRow(TableElementProperties table) {
        MiscPropertyTypes row = new MiscPropertyTypes();
        row.setProperty(1101, WidthValue.create(2, 40 * PX));
        // Row properties are keyed at the last character of the row's last cell, so endRow must
        // come after that row's cells; 1101 gets 40 pixels.
        table.getRowProps().insert(row, table.getTextStore().length() - 1);
    }

    @Test
    public void tableFillsItsCellAndDrawsTheTextInItsCell() {
        TablePropertiesFactory factory = new TablePropertiesFactory(keys.nextKey(), "Table");
        factory.setTextProps(transform(20, 20, 160, 80));
        TableElementProperties table = factory.buildTable(context);
        // Two rows of two cells: blue at top left, "Hi" at bottom right, the other two empty.
        cell(table, null, 0x0000FF);
        cell(table, null, null);
        endRow(table);
        cell(table, null, null);
        cell(table, "Hi", null);
        endRow(table);

        Bitmap bitmap = draw(table);

        // cells: (20, 20)-(100, 60) filled, (100, 60)-(180, 100) with the text; inside the cells' borders
        assertEquals(Color.BLUE, bitmap.getPixel(60, 40));
        assertNotEquals(Color.BLUE, bitmap.getPixel(140, 40));
        assertNotEquals(Color.BLUE, bitmap.getPixel(60, 80));
        // Each counted box is one pixel inside its cell, keeping the cell borders out of the
        // count.
        assertTrue(dark(bitmap, 101, 61, 179, 99) > 5);
        assertEquals(0, dark(bitmap, 101, 21, 179, 59) + dark(bitmap, 21, 61, 99, 99));
    }

    /** a:lin runs its stops along ang, clockwise from the x axis: at 135 degrees from top right to bottom left. */
    @Test
    public void linearGradientRunsAlongItsAngle() throws Exception {
        TextElementPropertiesFactory steep = preset(new TextElementPropertiesFactory(keys.nextKey(), "Steep"), "rect", 0, 20, 20, 60, 60);
        // ang is in 60000ths of a degree: 8100000 is 135 degrees and 20400000 is 340.
        steep.setDefaultFill(FillConverter.toLinearGradient(redToBlue("<lin ang=\"8100000\" scaled=\"0\"/>")));
        // 340 degrees: from bottom left up to top right, nearly level
        TextElementPropertiesFactory shallow = preset(new TextElementPropertiesFactory(keys.nextKey(), "Shallow"), "rect", 0, 120, 20, 60, 60);
        shallow.setDefaultFill(FillConverter.toLinearGradient(redToBlue("<lin ang=\"20400000\" scaled=\"0\"/>")));

        Bitmap bitmap = draw(steep.build(context), shallow.build(context));

        // The steep box spans 20 to 80: red at its top right (78, 21), blue at its bottom left
        // (21, 78).
        assertTrue(isRed(bitmap.getPixel(78, 21)));
        assertTrue(isBlue(bitmap.getPixel(21, 78)));
        // The shallow box spans 120 to 180: red at its bottom left, blue at its top right.
        assertTrue(isRed(bitmap.getPixel(121, 78)));
        assertTrue(isBlue(bitmap.getPixel(178, 21)));
    }

    /** A style reference (p:style's a:fillRef, a:lnRef) to no theme entry, in the given colour or without one. */
    private static StyleReference styleColour(final ColorValue colour) {
        // resolve gives ObjectValue.UNSET so no theme entry is found, and getColor returns the
        // given colour, or null.
        return new StyleReference() {
            @Override
            public ColorValue getColor() {
                return colour;
            }

            @Override
            public Property resolve(FontSchemeResolver resolver) {
                return ObjectValue.UNSET;
            }
        };
    }

    /** A line in phClr takes the colour of the shape's a:lnRef, also where its a:fillRef has none. */
    @Test
    public void lineInPlaceholderColourTakesTheLineReferenceColour() {
        TextProperties outline = new TextProperties();
        outline.setProperty(1801, WidthValue.create(2, 4 * PX));
        // ColorId.StyleColor is the placeholder colour, filled in from a style reference.
        outline.setProperty(1804, new TypedProperty(ColorValue.fromColorId(ColorId.StyleColor)));
        TextElementPropertiesFactory rect = preset(new TextElementPropertiesFactory(keys.nextKey(), "Outlined"), "rect", 0x0000FF, 20, 20, 100, 100);
        rect.setLineStyle(outline);
        // The reference given to setFillRef has no colour; the one given to setEffectRef is red.
        rect.setFillRef(styleColour(null));
        rect.setEffectRef(styleColour(ColorValue.fromRgb(0xFF0000)));

        Bitmap bitmap = draw(rect.build(context));

        // (20, 70) lies on the box's left edge under the outline, while (70, 70) inside shows the
        // blue fill.
        assertEquals(Color.RED, bitmap.getPixel(20, 70));
        assertEquals(Color.BLUE, bitmap.getPixel(70, 70));
    }

    /** cloud: each arc starts where the one before ended, ending past 90 degrees or past a full turn too. */
    @Test
    public void cloudArcsJoinUpWithinItsBox() {
        // The cloud's box spans 20 to 180 both ways.
        Bitmap bitmap = draw(preset(new TextElementPropertiesFactory(keys.nextKey(), "Cloud"), "cloud", 0x0000FF, 20, 20, 160, 160)
                .build(context));

        assertEquals(Color.BLUE, bitmap.getPixel(100, 100));
        assertEquals(Color.BLUE, bitmap.getPixel(100, 150));
        // above the shape's box
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(40, 8));
    }

    /** A cell's left margin widens its text's place, not its height: the row beside it keeps its 40 pixels. */
    @Test
    public void cellsLeftMarginDoesNotHeightenItsRow() {
        TablePropertiesFactory factory = new TablePropertiesFactory(keys.nextKey(), "Table");
        factory.setTextProps(transform(20, 20, 160, 80));
        TableElementProperties table = factory.buildTable(context);
        // The first row's cells hold "Hi" with a 60 pixel left margin in their 80 pixel width.
        cell(table, "Hi", null, 60);
        cell(table, "Hi", null, 60);
        endRow(table);
        cell(table, null, 0x0000FF);
        cell(table, null, 0x0000FF);
        endRow(table);

        Bitmap bitmap = draw(table);

        // the second row from y = 60 to 100, filled
        assertEquals(Color.BLUE, bitmap.getPixel(60, 65));
        assertEquals(Color.BLUE, bitmap.getPixel(140, 95));
    }

    /** The host turns pixels into EMUs as the line breaker asks, for wide measures and fractions of a pixel too. */
    @Test
    public void hostTurnsWideAndFractionalPixelsIntoEmus() {
        ViewHost host = new ViewHost(new View(RuntimeEnvironment.getApplication()));

        // 3000 * 22860 is 68580000 EMU, within int; half a pixel is 11430.
        assertEquals(3000 * PX, host.pixelsToEmu(3000));
        assertEquals(PX / 2, host.pixelsToEmu(0.5f));
    }

    /**
     * Small caps measure their lower-case letters smaller than all caps do, and a word measures the same after a letter
     * whose upper case is longer (ß, SS) as on its own, as the drawer draws each run from its own start.
     */
    @Test
    public void smallCapsMeasureAsTheyAreDrawn() {
        TextMeasurer measurer = new ViewHost(new View(RuntimeEnvironment.getApplication())).getTextMeasurer();
        measurer.setFontSize(24);
        measurer.setCapsMode(CapsType.All);
        // With caps set to All, "Halle" is measured as upper case.
        float allCaps = measurer.measureRange("Halle", 0, 5);
        measurer.setCapsMode(CapsType.Small);
        // Small caps draw lower-case letters as smaller capitals, so the width must drop by more
        // than 5.
        float smallCaps = measurer.measureRange("Halle", 0, 5);

        assertTrue(smallCaps + " < " + allCaps, smallCaps < allCaps - 5);
        // Offsets 6 to 11 of "Große Halle" are "Halle"; ß is one character but its upper case SS
        // is two, and that must not shift the measure.
        assertEquals(smallCaps, measurer.measureRange("Große Halle", 6, 11), 0.01f);
    }
}
