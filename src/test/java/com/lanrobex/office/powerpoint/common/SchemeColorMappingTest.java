/*
 * Checks that a slide's scheme colour resolves through colour maps to theme colours, that theme
 * fill indices pick fill or background fill styles, and that scRGB and hslClr values become ARGB.
 * The first test builds one master, one layout and one slide, each with its own shape tree. The
 * layout names the master by key and the slide names the layout by key. The test then changes the
 * slide's and layout's maps in place and reads the same scheme again. The hsl helper parses a
 * small DrawingML snippet with SAX and converts the result to a colour.
 */
package com.lanrobex.office.powerpoint.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.lanrobex.office.powerpoint.LockedContextWriter;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.color.convert.ColorConverter;
import com.lanrobex.office.powerpoint.drawing.dml.SolidFill;
import com.lanrobex.office.powerpoint.elementprops.GroupShape2;
import com.lanrobex.office.powerpoint.elementprops.PlaceholderGroupShapeBuilder;
import com.lanrobex.office.powerpoint.fontscheme.FontSchemeResolver;
import com.lanrobex.office.powerpoint.fontscheme.ShapeStyle2;
import com.lanrobex.office.powerpoint.fontscheme.ThemeBuilder;
import com.lanrobex.office.powerpoint.fontscheme.ThemeFontSet;
import com.lanrobex.office.powerpoint.fontscheme.ThemeVariant;
import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.ElementStackHandler;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.TypedProperty;
import com.lanrobex.office.powerpoint.util2.KeyGenerator;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

import java.io.ByteArrayInputStream;
import java.io.File;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A slide's scheme colour goes through the slide's, the layout's and the master's colour maps to the theme. */
@RunWith(RobolectricTestRunner.class)
public class SchemeColorMappingTest {

    @Test
    public void schemeColourResolvesThroughTheColourMaps() {
        // One generator, seeded with 1, supplies every key here: the master's, the layout's and
        // one for each shape tree.
        KeyGenerator keys = new KeyGenerator(1L);
        PPTContext context = new PPTContext(new File("deck.pptx"));
        LockedContextWriter writer = LockedContextWriter.wrap(context);
        // Only dk1, lt1, dk2 and accent1 are set, so accent2 stays undefined for the last
        // assertion.
        ThemeBuilder theme = new ThemeBuilder()
                .setThemeColor(ColorId.Dark1, ColorValue.fromRgb(0x000000))
                .setThemeColor(ColorId.Light1, ColorValue.fromRgb(0xFFFFFF))
                .setThemeColor(ColorId.Dark2, ColorValue.fromRgb(0x1F497D))
                .setThemeColor(ColorId.Accent1, ColorValue.fromRgb(0x4F81BD));
        ThemeFontSet master = new ThemeFontSet(context, theme.build(context), tree(context, keys));
        // The master's map sends tx1 to dk1 and bg1 to lt1, so the first asserts expect opaque
        // black and white.
        master.getMappedScheme().setText1(ColorId.Dark1);
        master.getMappedScheme().setBackground1(ColorId.Light1);
        UniqueKey masterKey = keys.nextKey();
        writer.addMasterStyle(masterKey, master);
        UniqueKey layoutKey = keys.nextKey();
        // The layout refers to its master only through masterKey, and the slide below refers to
        // its layout only through layoutKey.
        writer.addSlideLayout(layoutKey, new ShapeStyle2(context, tree(context, keys), masterKey));
        ThemeVariant slide = new ThemeVariant(context, tree(context, keys), layoutKey, null);
        writer.addSlide(slide);

        // The scheme is fetched once. The later asserts still see the map changes made after this,
        // so each toRgb call resolves the name again.
        PptContext colours = context.getSlide(1).getColorScheme();
        ColorValue text = ColorValue.fromColorId(ColorId.Text1);
        assertEquals(0xFF000000, text.toRgb(colours));
        assertEquals(0xFFFFFFFF, ColorValue.fromColorId(ColorId.Background1).toRgb(colours));
        // No map names accent1, so it goes straight to the theme's 0x4F81BD, with alpha 0xFF
        // added.
        assertEquals(0xFF4F81BD, ColorValue.fromColorId(ColorId.Accent1).toRgb(colours));

        // the layout maps tx1 to dk2 for itself and the slides that use it
        slide.getSubStyle().getMappedScheme().setText1(ColorId.Dark2);
        // The layout's tx1 to dk2 now wins over the master's tx1 to dk1, giving 0x1F497D.
        assertEquals(0xFF1F497D, text.toRgb(colours));
        // the slide's own map comes first
        slide.getMappedScheme().setText1(ColorId.Light1);
        // The same text value now reaches lt1 through the slide's map, which is checked before the
        // layout's.
        assertEquals(0xFFFFFFFF, text.toRgb(colours));
        // a name the theme lacks is drawn transparent
        assertEquals(0, ColorValue.fromColorId(ColorId.Accent2).toRgb(colours));
    }

    @Test
    public void themeFillReferencesAndScRgbColours() {
        PPTContext context = new PPTContext(new File("deck.pptx"));
        TypedProperty fill = new TypedProperty(ColorValue.fromRgb(0x4F81BD));
        TypedProperty background = new TypedProperty(ColorValue.fromRgb(0xFFFFFF));
        // Holds one fill style and one background fill style, so index 1 and index 1001 each name
        // the first entry of their list.
        FontSchemeResolver theme = new ThemeBuilder().addFillStyle(fill).addBgFillStyle(background).build(context);

        // ECMA-376 fillRef idx: 1 to 999 the theme's fill styles, from 1001 its background fills
        assertSame(fill, theme.getFontEntry(1));
        assertSame(background, theme.getFontEntry(1001));
        // scRGB components in 1000ths of a percent
        assertEquals(0xFFFF7F00, ColorValue.fromPercentRgb(100000, 50000, 0).toRgb(null));
    }

    /** The colour of a DrawingML solidFill of hslClr: hue in 60000ths of a degree, saturation and luminance in 1000ths of a percent. */
    private static int hsl(String hue, String sat, String lum) throws Exception {
        // Whatever the root element's name, the handler builds a SolidFill for it.
        ElementStackHandler handler = new ElementStackHandler() {
            @Override
            protected ElementHandler createRoot(String name) {
                return new SolidFill();
            }
        };
        String xml = "<solidFill><hslClr hue=\"" + hue + "\" sat=\"" + sat + "\" lum=\"" + lum + "\"/></solidFill>";
        SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")), handler);
        // After the parse, handler.root holds the filled SolidFill. An hslClr needs no scheme, so
        // toRgb is given null.
        return ColorConverter.toColor((SolidFill) handler.root).toRgb(null);
    }

    /** hslClr of no saturation and full luminance is white; of hue 180 degrees, full saturation and half luminance, cyan. */
    @Test
    public void hslColoursOfWhiteAndCyan() throws Exception {
        assertEquals(0xFFFFFFFF, hsl("0", "0", "100000"));
        // Hue 10800000 / 60000 = 180°, saturation 100000 = 100%, luminance 50000 = 50%, which is
        // cyan (0, 255, 255).
        int cyan = hsl("10800000", "100000", "50000");
        assertEquals(0, Color.red(cyan));
        assertEquals(255, Color.green(cyan));
        // Blue is only required above 250, which leaves room for rounding in the HSL conversion.
        assertTrue(Color.blue(cyan) > 250);
    }

    /**
     * Gives each master, layout and slide a placeholder group of its own, under a fresh key.
     */
    private static GroupShape2 tree(PPTContext context, KeyGenerator keys) {
        return (GroupShape2) new PlaceholderGroupShapeBuilder(keys.nextKey(), "tree").buildGroup(context);
    }
}
