/*
 * Builds one deck in memory with a master, a layout and a slide, each holding a single title
 * placeholder, and checks how values fall through from slide to layout to master. The setup gives
 * the master's title the offsets (100, 200), the layout's title only a y of 300, and the slide's
 * title none, so each lookup shows which level answered. The later tests put paragraph and run
 * styles on the master's theme and read them back through the slide with the level style chains
 * and the paragraph and span loaders.
 */
package com.lanrobex.office.powerpoint.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanrobex.office.powerpoint.LockedContextWriter;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.elementprops.GroupShape;
import com.lanrobex.office.powerpoint.elementprops.GroupShape2;
import com.lanrobex.office.powerpoint.elementprops.PlaceholderGroupShapeBuilder;
import com.lanrobex.office.powerpoint.elementprops.Shape;
import com.lanrobex.office.powerpoint.elementprops.TextElementProperties;
import com.lanrobex.office.powerpoint.elementprops.TextElementPropertiesFactory;
import com.lanrobex.office.powerpoint.fontscheme.FontSchemeResolver;
import com.lanrobex.office.powerpoint.fontscheme.ShapeStyle2;
import com.lanrobex.office.powerpoint.fontscheme.ThemeBuilder;
import com.lanrobex.office.powerpoint.fontscheme.ThemeFontSet;
import com.lanrobex.office.powerpoint.fontscheme.ThemeVariant;
import com.lanrobex.office.powerpoint.properties.BasicPropertyTypes;
import com.lanrobex.office.powerpoint.properties.BoolProperty;
import com.lanrobex.office.powerpoint.properties.EnumValue;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.ObjectValue;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.PropertyValues.PlaceholderType;
import com.lanrobex.office.powerpoint.properties.RecordRegistry;
import com.lanrobex.office.powerpoint.properties.RecordTypeChecker;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.util2.KeyGenerator;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

import java.io.File;
import java.util.ListIterator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A slide's placeholder inherits what it lacks from the layout's placeholder, then from the master's. */
@RunWith(RobolectricTestRunner.class)
public class PlaceholderInheritanceTest {

    private final KeyGenerator keys = new KeyGenerator(1L);
    private PPTContext context;
    private ThemeFontSet master;
    private ThemeVariant slide;

    /** A title placeholder whose transform holds the given offsets (EMU), 0 for none. */
    private Shape title(int x, int y) {
        // The record passed to setFillRef is what placeholder(...) reads back through
        // getFillProperties, so its 2101 entry is how a title is found again in a tree.
        RecordTypeChecker placeholder = new RecordTypeChecker();
        placeholder.setProperty(2101, EnumValue.create(PlaceholderType.Title));
        RecordRegistry transform = new RecordRegistry();
        // An offset of 0 is left out rather than stored, so an accessor finds nothing at this
        // level and asks its parent.
        if (x != 0) {
            transform.setProperty(2004, WidthValue.create(2, x));
        }
        if (y != 0) {
            transform.setProperty(2005, WidthValue.create(2, y));
        }
        TextElementPropertiesFactory factory = new TextElementPropertiesFactory(keys.nextKey(), "Title");
        factory.setFillRef(placeholder);
        factory.setTextProps(transform);
        return factory.build(context);
    }

    private GroupShape2 tree(Shape shape) {
        // The builder's result is cast to GroupShape2; its children are what placeholder(...)
        // walks.
        return (GroupShape2) new PlaceholderGroupShapeBuilder(keys.nextKey(), "tree").addChild(shape).buildGroup(context);
    }

    private static Shape placeholder(GroupShape tree, PlaceholderType type) {
        // Scans the children in order and returns the first whose fill record holds the given
        // type; a tree without one gives null, as the Body lookup in the first test expects.
        for (ListIterator it = tree.childIterator(); it.hasNext(); ) {
            Shape shape = (Shape) it.next();
            if (shape.hasFill() && shape.getFillProperties().getFillProperties() == type) {
                return shape;
            }
        }
        return null;
    }

    @Before
    public void buildDocument() {
        context = new PPTContext(new File("deck.ppt"));
        LockedContextWriter writer = LockedContextWriter.wrap(context);
        FontSchemeResolver theme = new ThemeBuilder().build(context);
        // The master's title carries both offsets, x 100 and y 200.
        master = new ThemeFontSet(context, theme, tree(title(100, 200)));
        UniqueKey masterKey = keys.nextKey();
        // The master is registered under its key before the layout that names that key is added,
        // and the layout before the slide that names the layout's key.
        writer.addMasterStyle(masterKey, master);
        UniqueKey layoutKey = keys.nextKey();
        writer.addSlideLayout(layoutKey, new ShapeStyle2(context, tree(title(0, 300)), masterKey));
        writer.addSlide(new ThemeVariant(context, tree(title(0, 0)), layoutKey, null));
        // The one slide added above is read back as slide 1; its layout and master are reached
        // through getSubStyle and getTheme.
        slide = context.getSlide(1);
    }

    @Test
    public void placeholderValueComesFromLayoutThenMaster() {
        ShapeStyle2 layout = slide.getSubStyle();
        // Each accessor reads one level's title text body; the two setParent calls link slide to
        // layout to master, so a value missing on one is asked of the next.
        CharacterAccessor onSlide = new CharacterAccessor(placeholder(slide.getSettings(), PlaceholderType.Title).getTextBody());
        CharacterAccessor onLayout = new CharacterAccessor(placeholder(layout.getSettings(), PlaceholderType.Title).getTextBody());
        CharacterAccessor onMaster = new CharacterAccessor(placeholder(layout.getTheme().getSettings(), PlaceholderType.Title).getTextBody());
        onSlide.setParent(onLayout);
        onLayout.setParent(onMaster);

        // The slide sets no y and the layout's 300 answers before the master's 200 is reached.
        assertEquals(300, onSlide.getY());
        // Neither slide nor layout sets x, so the master's 100 answers.
        assertEquals(100, onSlide.getX());
        // nowhere set: the transform's default
        assertEquals(0, onSlide.getWidth());
        assertNull(placeholder(slide.getSettings(), PlaceholderType.Body));
    }

    @Test
    public void paragraphLevelComesFromMasterTextStylesThenDefaults() {
        ParagraphProperties level2 = new ParagraphProperties();
        // 457200 EMU is half an inch at 914400 EMU an inch, stored as the level's 202 value.
        level2.setProperty(202, WidthValue.create(2, 457200));
        LineProperties body = new LineProperties();
        // The level is filed under 806 of the body style; the assertions below read it as level
        // index 1.
        body.setProperty(806, ObjectValue.create(level2));
        // Set on the master's theme, reached from the slide through its layout, and read back
        // below through slide.getBodyFont().
        slide.getSubStyle().getTheme().setBodyFont(body);

        // The shape's own chain is empty, so each lookup falls to its parent, the master's body
        // style.
        LevelStyleChain shapeStyles = new LevelStyleChain(new LineProperties());
        shapeStyles.setParent(new LevelStyleChain(slide.getBodyFont()));

        assertEquals(457200, ((WidthValue) shapeStyles.getParagraphProperty(1, 202)).getAmount());
        // the first level is not in the master's styles, nor is id 206 at all: the default list style's values
        assertEquals(0, ((WidthValue) shapeStyles.getParagraphProperty(0, 202)).getAmount());
        assertEquals(376300, ((WidthValue) shapeStyles.getParagraphProperty(1, 206)).getAmount());
    }

    @Test
    public void runValueComesFromTheRunThenItsLevelInTheMasterStyles() {
        BasicPropertyTypes titleRuns = new BasicPropertyTypes();
        // The size 4400 sits in the runs record under 220 of a level, which is filed under 805 of
        // the heading style.
        titleRuns.setProperty(104, WidthValue.create(3, 4400));
        ParagraphProperties titleLevel = new ParagraphProperties();
        titleLevel.setProperty(220, ObjectValue.create(titleRuns));
        LineProperties titleStyle = new LineProperties();
        titleStyle.setProperty(805, ObjectValue.create(titleLevel));
        slide.getSubStyle().getTheme().setHeadingFont(titleStyle);

        // the text as a converter fills it: one paragraph, one run ending at its last character
        TextElementProperties text = (TextElementProperties) placeholder(slide.getSettings(), PlaceholderType.Title);
        // "Hello" has five characters, so its last is at offset 4, where both the run and the
        // paragraph are keyed.
        text.getTextStore().append("Hello");
        BasicPropertyTypes run = new BasicPropertyTypes();
        // 105 is set on the run itself, and isBold2 reports it as true below.
        run.setProperty(105, BoolProperty.TRUE);
        text.getSpanSet().insert(run, 4);
        text.getParagraphSet().insert(new ParagraphProperties(), 4);

        // The chain starts at the text's own indent properties and falls back to the master's
        // heading style, read through the slide.
        LevelStyleChain chain = new LevelStyleChain(text.getIndentProps());
        chain.setParent(new LevelStyleChain(slide.getHeadingFont()));
        ParagraphStyle paragraph = new ParagraphStyle(chain);
        // The paragraph is loaded first because loadSpan takes the loaded paragraph as well as the
        // text.
        paragraph.loadParagraph(text, 0);
        SpanStyle span = new SpanStyle(chain);
        span.loadSpan(text, paragraph, 0);

        // The run is keyed at 4, so the span starting at 0 ends there; bold comes from the run,
        // the size 4400 from the master's level, and italic is set at neither, so it reads false.
        assertEquals(4, span.getEnd());
        assertTrue(span.isBold2());
        assertEquals(4400, span.getFontSize2());
        assertFalse(span.isItalic2());
    }
}
