package rts.pptviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.lanrobex.office.powerpoint.elementprops.Shape;
import com.lanrobex.office.powerpoint.elementprops.ShapeFillHolder;
import com.lanrobex.office.powerpoint.elementprops.TextElementPropertiesFactory;
import com.lanrobex.office.powerpoint.fontscheme.ShapeStyle2;
import com.lanrobex.office.powerpoint.fontscheme.ThemeElement;
import com.lanrobex.office.powerpoint.fontscheme.ThemeVariant;
import com.lanrobex.office.powerpoint.properties.RecordRegistry;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.style.StyleDefaults;
import com.lanrobex.office.powerpoint.util2.KeyGenerator;
import com.lanrobex.office.powerpoint.view.GroupShapeView;
import com.lanrobex.office.powerpoint.view.GroupView;
import com.lanrobex.office.powerpoint.view.ShapeView;
import com.lanrobex.office.powerpoint.view.ShapeViewFactory;
import com.lanrobex.office.powerpoint.view.TextBoxView;
import com.lanrobex.office.powerpoint.view.UnitScale;
import com.lanrobex.office.powerpoint.view.text2.ViewHost;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Draws one slide: its background, the shapes of its master and layout that
 * are not placeholders (where the slide and layout show them), then its own
 * shapes.
 */
final class SlideView extends View {

	private final ViewHost host;
	private final ThemeVariant slide;
	private final List<ShapeView> layers = new ArrayList<>();

	SlideView(Context context, ThemeVariant slide) {
		super(context);
		this.slide = slide;
		host = new ViewHost(this);
		ShapeStyle2 layout = slide.getSubStyle();
		ShapeView background = background();
		if (background != null) {
			layers.add(background);
		}
		// isFilled(): the slide, or the layout, shows the shapes of what it is based on
		if (slide.isFilled()) {
			if (layout.isFilled()) {
				layers.add(new Decoration(host, layout.getTheme()));
			}
			layers.add(new Decoration(host, layout));
		}
		layers.add(new GroupView(host, slide, slide.getSettings()));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		StyleDefaults size = slide.getContext().getStateView();
		setMeasuredDimension((int) Math.ceil(host.emuToPixels(size.getLeftOffset())),
				(int) Math.ceil(host.emuToPixels(size.getTopOffset())));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.WHITE);
		for (ShapeView layer : layers) {
			layer.draw(canvas);
		}
	}

	/**
	 * The background of the slide, else of its layout, else of its master, as a
	 * rectangle over the whole slide filled as the views fill a shape; null without one.
	 */
	private ShapeView background() {
		ShapeStyle2 layout = slide.getSubStyle();
		for (ThemeElement document : new ThemeElement[] { slide, layout, layout.getTheme() }) {
			ShapeFillHolder format = document.getFormat();
			if (format != null) {
				StyleDefaults size = slide.getContext().getStateView();
				RecordRegistry transform = new RecordRegistry();
				transform.setProperty(2006, WidthValue.create(2, size.getLeftOffset()));
				transform.setProperty(2007, WidthValue.create(2, size.getTopOffset()));
				TextElementPropertiesFactory builder = new TextElementPropertiesFactory(new KeyGenerator(0L).nextKey(), "Background");
				builder.setTextProps(transform);
				// the fill, with the colour of a theme reference (p:bgRef) for its phClr
				builder.setFillRef(format.getFillBuilder()).setDefaultFill(null);
				return new TextBoxView(host, document, builder.buildText(slide.getContext()), new UnitScale());
			}
		}
		return null;
	}

	/** The shapes of a master or layout that show on its slides: all but its placeholders. */
	private static final class Decoration extends GroupShapeView {

		Decoration(ViewHost host, ThemeElement document) {
			super(host, document, document.getSettings(), new UnitScale());
			Iterator it = document.getSettings().childIterator();
			while (it.hasNext()) {
				Shape shape = (Shape) it.next();
				if (!shape.hasFill()) {
					addChild(ShapeViewFactory.create(host, document, shape, this));
				}
			}
		}

		@Override
		protected boolean createsChildren() {
			return false;
		}
	}
}
