/*
 * Builds text boxes the way a converter fills them, one word and a trailing space per paragraph
 * with each paragraph keyed at that space, and checks the bullet strings
 * BulletUtils.formatNumbering makes. bullets(...) runs the real paragraph layout and formats the
 * BulletInfo each laid out run carries, so the counters come from the layout. format(...) skips
 * layout and hands a one-paragraph style a BulletInfo with a fixed number, so each numbering
 * scheme and character bullet is checked on its own.
 */
package com.lanrobex.office.powerpoint.util2;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.elementprops.TextElementProperties;
import com.lanrobex.office.powerpoint.elementprops.TextElementPropertiesFactory;
import com.lanrobex.office.powerpoint.properties.BasicPropertyTypes;
import com.lanrobex.office.powerpoint.properties.BulletStyle;
import com.lanrobex.office.powerpoint.properties.CharValue;
import com.lanrobex.office.powerpoint.properties.EnumPropertyValue;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.ObjectValue;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.ShapeProperties;
import com.lanrobex.office.powerpoint.properties.StringValue;
import com.lanrobex.office.powerpoint.properties.enums.AutoNumberType;
import com.lanrobex.office.powerpoint.style.LevelStyleChain;
import com.lanrobex.office.powerpoint.style.ParagraphStyle;
import com.lanrobex.office.powerpoint.textlayout.ParagraphLayout;
import com.lanrobex.office.powerpoint.view.layout.BlockIterator;
import com.lanrobex.office.powerpoint.view.layout.BulletInfo;
import com.lanrobex.office.powerpoint.view.layout.LayoutBlock;
import com.lanrobex.office.powerpoint.view.layout.TextRun;
import com.lanrobex.office.powerpoint.view.text2.ViewHost;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bullets and automatic numbers of the paragraphs of a text, as the layout counts them. */
@RunWith(RobolectricTestRunner.class)
public class BulletUtilsTest {
    private final KeyGenerator keys = new KeyGenerator(1L);
    private final PPTContext context = new PPTContext(new File("deck.pptx"));

    private static ParagraphProperties paragraph(int level, BulletStyle bullet) {
        ParagraphProperties properties = new ParagraphProperties();
        // Level 0 is the outer list and level 1 a sub-list, as the numbering test uses them; the
        // bullet or number scheme goes under 218.
        properties.setProperty(203, IntProperty.valueOf(level));
        properties.setProperty(218, bullet);
        return properties;
    }

    /** A text of one word a paragraph, as a converter fills it. */
    private TextElementProperties text(String[] words, ParagraphProperties[] paragraphs) {
        TextElementProperties box = new TextElementPropertiesFactory(keys.nextKey(), "Text").buildText(context);
        for (int i = 0; i < words.length; i++) {
            // Each word gets a trailing space and its paragraph is keyed at that space, the last
            // character so far: "One " ends at 3, "Two " at 7.
            box.getTextStore().append(words[i] + " ");
            box.getParagraphSet().insert(paragraphs[i], box.getTextStore().length() - 1);
        }
        // One empty run covers the whole text, keyed at its last character.
        box.getSpanSet().insert(new BasicPropertyTypes(), box.getTextStore().length() - 1);
        return box;
    }

    /** The bullets of the laid out lines, formatted. */
    private static List<String> bullets(TextElementProperties box) {
        // The view takes the Robolectric application as its context; the host gives the layout its
        // measuring.
        ViewHost host = new ViewHost(new View(RuntimeEnvironment.getApplication()));
        LevelStyleChain chain = new LevelStyleChain(box.getIndentProps());
        ParagraphLayout layout = new ParagraphLayout();
        layout.setTextAccessor(box);
        layout.setViewContext(host);
        layout.setAvailableWidth(1000);
        LayoutBlock block = new LayoutBlock();
        // Lays every paragraph of the box into block; the style chain is the box's own indent
        // properties with no parent.
        layout.layoutParagraphs(block, null, chain);

        ParagraphStyle style = new ParagraphStyle(chain);
        List<String> result = new ArrayList<>();
        // For each laid out run the paragraph style is loaded at the run's offset, so its bullet
        // is formatted with that paragraph's scheme; a run without BulletInfo adds null.
        for (BlockIterator it = block.iteratorAt(0); it.hasNext(); ) {
            BulletInfo info = ((TextRun) it.nextNode()).getListItemInfo();
            style.loadParagraph(box, it.getOffset());
            result.add(info == null ? null : BulletUtils.formatNumbering(info, style));
        }
        return result;
    }

    private String format(BulletStyle bullet, int number, String font) {
        ParagraphProperties properties = paragraph(0, bullet);
        if (font != null) {
            ShapeProperties typeface = new ShapeProperties();
            // The typeface name goes under 1701 of a ShapeProperties that becomes the paragraph's
            // 217 entry; a null font leaves no typeface.
            typeface.setProperty(1701, new StringValue(font));
            properties.setProperty(217, ObjectValue.create(typeface));
        }
        TextElementProperties box = text(new String[] {"Item"}, new ParagraphProperties[] {properties});
        ParagraphStyle style = new ParagraphStyle(new LevelStyleChain(box.getIndentProps()));
        style.loadParagraph(box, 0);
        BulletInfo info = new BulletInfo();
        // A single counter, for level 0, holds the number to format; with no layout run, nothing
        // is counted here.
        info.numbering = new int[] {number};
        return BulletUtils.formatNumbering(info, style);
    }

    @Test
    public void numbersCountOnAndKeepTheOuterLevelAcrossASubList() {
        EnumPropertyValue arabic = EnumPropertyValue.of(AutoNumberType.ArabicPeriod);
        TextElementProperties box = text(new String[] {"One", "Two", "Sub", "Three"}, new ParagraphProperties[] {
                paragraph(0, arabic), paragraph(0, arabic),
                paragraph(1, EnumPropertyValue.of(AutoNumberType.AlphaLowerCaseParenR)), paragraph(0, arabic)});

        // "Sub" at level 1 starts its own letters at a), and "Three" resumes the outer count at 3
        // rather than restarting at 1.
        assertEquals(List.of("1.", "2.", "a)", "3."), bullets(box));
    }

    @Test
    public void numberSchemes() {
        // 1994 is written as M, CM, XC and IV.
        assertEquals("MCMXCIV.", format(EnumPropertyValue.of(AutoNumberType.RomanUpperCasePeriod), 1994, null));
        assertEquals("iv.", format(EnumPropertyValue.of(AutoNumberType.RomanLowerCasePeriod), 4, null));
        // Past z the letters go on in pairs, so 27 is aa and 28 is AB in upper case.
        assertEquals("aa)", format(EnumPropertyValue.of(AutoNumberType.AlphaLowerCaseParenR), 27, null));
        assertEquals("AB)", format(EnumPropertyValue.of(AutoNumberType.AlphaUpperCaseParenR), 28, null));
        assertEquals("7)", format(EnumPropertyValue.of(AutoNumberType.ArabicParenRight), 7, null));
    }

    @Test
    public void characterBulletOfASymbolFontShowsItsGlyph() {
        // Wingdings' square bullet, as written in the private use area
        assertEquals("\u25aa", format(CharValue.of('\uf0a7'), 1, "Wingdings"));
        assertEquals("-", format(CharValue.of('-'), 1, "Arial"));
    }
}
