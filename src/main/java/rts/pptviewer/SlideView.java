package rts.pptviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.lanrobex.office.powerpoint.elementprops.Shape;
import com.lanrobex.office.powerpoint.elementprops.ShapeFillHolder;
import com.lanrobex.office.powerpoint.fontscheme.ShapeStyle2;
import com.lanrobex.office.powerpoint.fontscheme.ThemeElement;
import com.lanrobex.office.powerpoint.fontscheme.ThemeVariant;
import com.lanrobex.office.powerpoint.properties.BaseValue;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.TypedProperty;
import com.lanrobex.office.powerpoint.style.StyleDefaults;
import com.lanrobex.office.powerpoint.view.GroupShapeView;
import com.lanrobex.office.powerpoint.view.GroupView;
import com.lanrobex.office.powerpoint.view.ShapeView;
import com.lanrobex.office.powerpoint.view.ShapeViewFactory;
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
		canvas.drawColor(backgroundColor());
		for (ShapeView layer : layers) {
			layer.draw(canvas);
		}
	}

	/** The solid background of the slide, else of its layout, else of its master; white without one. */
	private int backgroundColor() {
		ShapeStyle2 layout = slide.getSubStyle();
		for (ThemeElement document : new ThemeElement[] { slide, layout, layout.getTheme() }) {
			ShapeFillHolder format = document.getFormat();
			if (format != null) {
				BaseValue fill = format.getFill(document.getThemeElement());
				if (fill instanceof TypedProperty) {
					ColorValue color = ((TypedProperty) fill).getValue();
					// phClr: the colour of the theme reference (p:bgRef), as GeometryView resolves it
					if (color.matches(ColorValue.NONE) && format.getColor() != null) {
						color = format.getColor();
					}
					return color.toRgb(document.getColorScheme());
				}
			}
		}
		return Color.WHITE;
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
