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
import com.lanrobex.office.powerpoint.properties.PropertyValues.PlaceholderType;
import com.lanrobex.office.powerpoint.style.FillStyle;
import com.lanrobex.office.powerpoint.style.StyleDefaults;
import com.lanrobex.office.powerpoint.util2.KeyGenerator;
import com.lanrobex.office.powerpoint.view.GroupShapeView;
import com.lanrobex.office.powerpoint.view.ShapeView;
import com.lanrobex.office.powerpoint.view.ShapeViewFactory;
import com.lanrobex.office.powerpoint.view.TextBoxView;
import com.lanrobex.office.powerpoint.view.UnitScale;
import com.lanrobex.office.powerpoint.view.text2.ViewHost;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Draws one slide: its background, the shapes of its master and layout that
 * are not placeholders (where the slide and layout show them), then its own
 * shapes, its placeholders where their layout's (else their master's) stand
 * and in their text styles when they do not set their own.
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
		// Added first, so every shape is drawn over the background.
		ShapeView background = background();
		if (background != null) {
			layers.add(background);
		}
		// Neither the master nor the layout layer has a layout, so their placeholders are kept for
		// matching but never drawn.
		Layer master = new Layer(host, layout.getTheme(), null, null);
		Layer layoutShapes = new Layer(host, layout, null, master);
		// isFilled(): the slide, or the layout, shows the shapes of what it is based on
		if (slide.isFilled()) {
			// The master's shapes show only when both the slide and its layout show what they are
			// based on.
			if (layout.isFilled()) {
				layers.add(master);
			}
			layers.add(layoutShapes);
		}
		// Always added and last: the slide's own shapes and placeholders are drawn over everything
		// else.
		layers.add(new Layer(host, slide, layoutShapes, master));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		StyleDefaults size = slide.getContext().getStateView();
		// Rounded up so a fractional pixel at the slide's edge is not cut off: 719.2 pixels
		// measure as 720.
		setMeasuredDimension((int) Math.ceil(host.emuToPixels(size.getSlideWidth())),
				(int) Math.ceil(host.emuToPixels(size.getSlideHeight())));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// White under every layer, for slides whose slide, layout and master have no background.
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
		// The first of the three that has a format wins; the rest are not looked at.
		for (ThemeElement document : new ThemeElement[] { slide, layout, layout.getTheme() }) {
			ShapeFillHolder format = document.getFormat();
			if (format != null) {
				StyleDefaults size = slide.getContext().getStateView();
				RecordRegistry transform = new RecordRegistry();
				// The slide's width and height, so the rectangle covers the whole slide.
				transform.setProperty(2006, WidthValue.create(2, size.getSlideWidth()));
				transform.setProperty(2007, WidthValue.create(2, size.getSlideHeight()));
				TextElementPropertiesFactory builder = new TextElementPropertiesFactory(new KeyGenerator(0L).nextKey(), "Background");
				builder.setTextProps(transform);
				// the fill, with the colour of a theme reference (p:bgRef) for its phClr
				builder.setFillRef(format.getFillBuilder()).setDefaultFill(null);
				return new TextBoxView(host, document, builder.buildText(slide.getContext()), new UnitScale());
			}
		}
		return null;
	}

	/**
	 * The shapes of a master, layout or slide. A master's or layout's placeholders are not drawn (only a slide's
	 * are): their views are kept for the placeholders above them, each of which takes from the one it stands for
	 * what it does not set itself (place, size, body and text styles, fill and line; ShapeView.merge).
	 */
	private static final class Layer extends GroupShapeView {

		private final List<Shape> placeholders = new ArrayList<>();
		private final List<ShapeView> placeholderViews = new ArrayList<>();

		/**
		 * @param layout for a slide, its layout's layer: a placeholder stands for the layout's of the same type and idx
		 * @param master for a slide or layout, its master's layer: else for the master's of the same kind
		 */
		Layer(ViewHost host, ThemeElement document, Layer layout, Layer master) {
			super(host, document, document.getSettings(), new UnitScale());
			Iterator it = document.getSettings().childIterator();
			while (it.hasNext()) {
				Shape shape = (Shape) it.next();
				ShapeView view = ShapeViewFactory.create(host, document, shape, this);
				// A shape whose hasFill() is false is drawn in every layer and is never merged or
				// matched as a placeholder.
				if (!shape.hasFill()) {
					addChild(view);
					continue;
				}
				// A slide's placeholder looks first in its layout by type and idx; only a master
				// is searched by kind.
				ShapeView base = layout == null ? null : layout.find(shape.getFillProperties(), false);
				if (base == null && master != null) {
					base = master.find(shape.getFillProperties(), true);
				}
				// TextBoxView.merge takes only a text box, GeometryView's only a geometry: a text box serves any view
				if (base instanceof TextBoxView || base != null && base.getClass().isInstance(view)) {
					view.merge(base);
				}
				// Every placeholder is kept for find, even in layers that never draw it.
				placeholders.add(shape);
				placeholderViews.add(view);
				// only a slide's placeholders are drawn
				if (layout != null) {
					addChild(view);
				}
			}
		}

		/**
		 * This layer's placeholder of the same type and idx, or with sameKind of the same kind (a master has one
		 * title, one body, one date...): null if there is none.
		 */
		private ShapeView find(FillStyle placeholder, boolean sameKind) {
			// When several placeholders match, the first in child order wins.
			for (int i = 0; i < placeholders.size(); i++) {
				FillStyle candidate = placeholders.get(i).getFillProperties();
				// kind gets the raw type, null included, and maps null to Body, as it does Object,
				// the type type() gives for null.
				if (sameKind ? kind(candidate.getFillProperties()) == kind(placeholder.getFillProperties())
						: type(candidate) == type(placeholder) && Objects.equals(candidate.getColorIndex(), placeholder.getColorIndex())) {
					return placeholderViews.get(i);
				}
			}
			return null;
		}

		/** A placeholder's type: one without a type is an object placeholder (ECMA-376 ST_PlaceholderType). */
		private static PlaceholderType type(FillStyle placeholder) {
			PlaceholderType type = placeholder.getFillProperties();
			return type == null ? PlaceholderType.Object : type;
		}

		/** Title for a title or centred title; Body for a body, subtitle or object (or untyped) one; else its type. */
		private static PlaceholderType kind(PlaceholderType type) {
			if (type == PlaceholderType.CenteredTitle) {
				return PlaceholderType.Title;
			}
			if (type == null || type == PlaceholderType.Subtitle || type == PlaceholderType.Object) {
				return PlaceholderType.Body;
			}
			return type;
		}

		@Override
		protected boolean createsChildren() {
			return false;
		}
	}
}
