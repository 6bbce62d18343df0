/*
 * Builds a three-level deck in memory, then draws the slide with SlideView into a 120 by 20 bitmap
 * and reads its pixels. The master has two shapes, the layout has none and points at the master,
 * and the slide has one shape and points at the layout. Each shape is a 20-pixel square in its own
 * column, so the red master shape, the blue master placeholder and the green slide shape can be
 * told apart.
 */
package rts.pptviewer;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.lanrobex.office.powerpoint.LockedContextWriter;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.elementprops.GroupShape2;
import com.lanrobex.office.powerpoint.elementprops.PlaceholderGroupShapeBuilder;
import com.lanrobex.office.powerpoint.elementprops.Shape;
import com.lanrobex.office.powerpoint.elementprops.TextElementPropertiesFactory;
import com.lanrobex.office.powerpoint.fontscheme.ShapeStyle2;
import com.lanrobex.office.powerpoint.fontscheme.ThemeBuilder;
import com.lanrobex.office.powerpoint.fontscheme.ThemeFontSet;
import com.lanrobex.office.powerpoint.fontscheme.ThemeVariant;
import com.lanrobex.office.powerpoint.geom.ShapeHolder;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.NamedMapValue;
import com.lanrobex.office.powerpoint.properties.RecordRegistry;
import com.lanrobex.office.powerpoint.properties.RecordTypeChecker;
import com.lanrobex.office.powerpoint.properties.TypedProperty;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.util2.KeyGenerator;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The master's shapes under the slide's: all but the placeholders, where the slide shows them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideViewTest {
    // at the test's density (160 dpi) the host draws 40 pixels an inch
    private static final int PX = 914400 / 40;

    /**
     * One generator hands out the keys of every shape, tree, master and layout, in the order the
     * helpers call it.
     */
    private final KeyGenerator keys = new KeyGenerator(1L);
    private final PPTContext context = new PPTContext(new File("deck.pptx"));

    private Shape rect(int color, int x, boolean placeholder) {
        RecordRegistry transform = new RecordRegistry();
        // x is in pixels, and PX turns it into EMUs: x = 40 gives 40 * 22860 = 914400, one inch,
        // and the side is 20 * 22860 = 457200.
        transform.setProperty(2004, WidthValue.create(2, x * PX));
        transform.setProperty(2005, WidthValue.create(2, 0));
        transform.setProperty(2006, WidthValue.create(2, 20 * PX));
        transform.setProperty(2007, WidthValue.create(2, 20 * PX));
        TextElementPropertiesFactory builder = new TextElementPropertiesFactory(keys.nextKey(), "Rect");
        builder.setTextProps(transform);
        builder.setStyleRef(new ShapeHolder(new NamedMapValue("rect")));
        builder.setDefaultFill(new TypedProperty(ColorValue.fromRgb(color)));
        // Only flagged shapes get this fill reference, and the test expects a flagged master shape
        // not to be drawn.
        if (placeholder) {
            builder.setFillRef(new RecordTypeChecker());
        }
        return builder.build(context);
    }

    private GroupShape2 tree(Shape... shapes) {
        PlaceholderGroupShapeBuilder builder = new PlaceholderGroupShapeBuilder(keys.nextKey(), "tree");
        for (Shape shape : shapes) {
            builder.addChild(shape);
        }
        return (GroupShape2) builder.buildGroup(context);
    }

    private Bitmap draw(boolean showMasterShapes) {
        LockedContextWriter writer = LockedContextWriter.wrap(context);
        UniqueKey masterKey = keys.nextKey();
        writer.addMasterStyle(masterKey, new ThemeFontSet(context, new ThemeBuilder().build(context),
                tree(rect(0xFF0000, 0, false), rect(0x0000FF, 40, true))));
        UniqueKey layoutKey = keys.nextKey();
        // The layout's tree is empty, so anything the slide inherits comes from the master through
        // masterKey.
        writer.addSlideLayout(layoutKey, new ShapeStyle2(context, tree(), masterKey));
        ThemeVariant slide = new ThemeVariant(context, tree(rect(0x00FF00, 80, false)), layoutKey, null);
        slide.setFilled(showMasterShapes);

        SlideView view = new SlideView(RuntimeEnvironment.getApplication(), slide);
        // A width of 120 holds the three columns at 0, 40 and 80, each 20 wide.
        Bitmap bitmap = Bitmap.createBitmap(120, 20, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void masterShapesShowUnderTheSlideButNotItsPlaceholders() {
        Bitmap bitmap = draw(true);
        assertEquals(Color.RED, bitmap.getPixel(10, 10));
        // Pixel (50, 10) lies inside the blue placeholder's square, so white means the placeholder
        // was skipped while the master's red square was drawn.
        assertEquals(Color.WHITE, bitmap.getPixel(50, 10));
        assertEquals(Color.GREEN, bitmap.getPixel(90, 10));

        // With the flag off, even the master's plain red square is gone.
        assertEquals(Color.WHITE, draw(false).getPixel(10, 10));
    }
}
