/*
 * Tests for the property container: values stored under numeric ids, the kind each id accepts, the
 * unset marker, and copy independence. It also covers what span getters read back from a
 * container, preset colours turned into RGB, and matching of tab lists.
 */
package com.lanrobex.office.powerpoint.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanrobex.office.powerpoint.properties.PropertyValues.LineDecoration;
import com.lanrobex.office.powerpoint.properties.enums.PresetColor;
import com.lanrobex.office.powerpoint.properties.style.SpanPropertiesGetter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PropertyContainerTest {

    @Test
    public void valueSetUnderAnIdIsReadUnderTheSameId() {
        BasicPropertyTypes run = new BasicPropertyTypes();
        WidthValue size = WidthValue.create(3, 2400);
        run.setProperty(104, size);
        run.setProperty(110, EnumValue.create(LineDecoration.DOUBLE));

        // While a value is set, getProperty and lookup both return the very instance passed to
        // setProperty, and an id never set reads as null.
        assertSame(size, run.getProperty(104));
        assertSame(size, run.lookup(104));
        assertNull(run.getProperty(105));
        // The getter reads from the container, so its font size and underline accessors return the
        // values stored under ids 104 and 110 above.
        SpanPropertiesGetter span = new SpanPropertiesGetter(run);
        assertEquals(2400, span.getFontSize2());
        assertEquals(LineDecoration.DOUBLE, span.getUnderlineType2());

        // The test checks that changing the copy leaves the original's value under 104 untouched.
        PropertyContainer copy = (PropertyContainer) run.copy();
        copy.setProperty(104, WidthValue.create(3, 1200));
        assertSame(size, run.getProperty(104));
    }

    @Test
    public void setRefusesAValueOfTheWrongKindButTakesUnsetAnywhere() {
        BasicPropertyTypes run = new BasicPropertyTypes();
        try {
            // Id 104 takes a width value, so a boolean must raise IllegalArgumentException; fail
            // runs only if no exception is thrown.
            run.setProperty(104, BoolProperty.TRUE);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // Unset is accepted at a typed id; getProperty returns the marker itself, while lookup
        // turns it into null.
        run.setProperty(104, Property.UNSET);
        assertSame(Property.UNSET, run.getProperty(104));
        assertNull(run.lookup(104));
        // the defaults keep no font names: unset, read as none
        assertNull(new SpanPropertiesGetter(BasicPropertyTypes.INSTANCE).getLatinFontName2());
    }

    @Test
    public void presetColourGivesItsRgb() {
        // The preset converts to RGB even when the argument to toRgb is null.
        assertEquals(0xFFB22222, ColorValue.fromPresetColor(PresetColor.Firebrick).toRgb(null));
        assertTrue(ColorValue.fromPresetColor(PresetColor.Navy).matches(ColorValue.fromPresetColor(PresetColor.Navy)));
    }

    /** Tab stops read apart, at the same position and alignment, match; at another alignment they don't. */
    @Test
    public void tabListsOfTheSameStopsMatch() {
        TabList tabs = new TabList(Arrays.asList(new RunStyleMapping(914400, ParagraphAlignment.Left)));
        assertTrue(tabs.matches(new TabList(Arrays.asList(new RunStyleMapping(914400, ParagraphAlignment.Left)))));
        // Only the alignment differs here, and that alone is enough to stop the match.
        assertFalse(tabs.matches(new TabList(Arrays.asList(new RunStyleMapping(914400, ParagraphAlignment.Right)))));
    }
}
