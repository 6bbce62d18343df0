/*
 * Renders a text shape. The constructor builds a paragraph accessor from the shape's style
 * properties and a level style chain from its indent properties. When the shape has a fill, it
 * parents that chain on the theme's heading, body or symbol font according to the placeholder
 * type. The needsLayout flag defers paragraph layout to the next draw, which builds a LayoutBlock;
 * update and merge set the flag again so a later draw rebuilds it. draw then computes a pixel
 * origin from the bounds and left margin, may shift it up by the first paragraph's indent, and
 * hands the block to ParagraphRenderer.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Canvas;
import android.util.Log;

import com.lanrobex.office.powerpoint.fontscheme.ThemeElement;
import com.lanrobex.office.powerpoint.elementprops.TextAccessor;
import com.lanrobex.office.powerpoint.elementprops.TextElementProperties;
import com.lanrobex.office.powerpoint.format.props.ParagraphMetrics;
import com.lanrobex.office.powerpoint.style.ParagraphAccessor;
import com.lanrobex.office.powerpoint.style.LevelStyleChain;
import com.lanrobex.office.powerpoint.properties.PropertyValues.PlaceholderType;
import com.lanrobex.office.powerpoint.textlayout.ParagraphLayout;
import com.lanrobex.office.powerpoint.view.layout.LayoutBlock;
import com.lanrobex.office.powerpoint.view.text2.ViewHost;
import com.lanrobex.office.powerpoint.view.text.ParagraphRenderer;

public class TextBoxView extends GeometryView
{
	private LevelStyleChain textStyle;
	private ParagraphAccessor textMetrics;
	/**
	 * True while textLayer is stale; set by the constructor, update and merge, and cleared by draw
	 * just before it rebuilds the layout.
	 */
	private boolean needsLayout;
	
	public TextBoxView(ViewHost context, ThemeElement theme, TextElementProperties shape, ViewContext parent)
	{
		super(context, theme, shape, parent);
		textMetrics = new ParagraphAccessor(shape.getStyleProps());
		
		textStyle = new LevelStyleChain(shape.getIndentProps());
		
		// Without a fill, no theme font parent is attached to the style chain here.
		if (shape.hasFill()) {
			if (shape.getFillProperties().getFillProperties() == PlaceholderType.Title) {
				textStyle.setParent(new LevelStyleChain(theme.getHeadingFont()));
			} else if (shape.getFillProperties().getFillProperties() == PlaceholderType.Body) {
				textStyle.setParent(new LevelStyleChain(theme.getBodyFont()));
			} else {
				// Any placeholder type other than Title or Body falls back to the theme's symbol
				// font.
				textStyle.setParent(new LevelStyleChain(theme.getSymbolFont()));
			}
			
		}
		
		needsLayout = true;
	}

	/**
	 * Result of the last layout; null until the first draw, which always lays out because the
	 * constructor leaves needsLayout true.
	 */
	LayoutBlock textLayer = null;
	
	@Override
	public final void update()
	{
		super.update();
		needsLayout = true;
	}
	
	@Override
	public final void draw(Canvas canvas)
	{
		super.draw(canvas);

		if (needsLayout) {
			needsLayout = false;
			textLayer = new LayoutBlock();
			ViewHost context = this.getContext();
			ParagraphLayout layout = new ParagraphLayout();
			layout.setTextAccessor(((TextAccessor) getShape()));
			layout.setViewContext(context);

			// With a level indent, the wrap width is the bounds width minus both margins converted
			// from EMU to pixels: a 960-pixel box with 10-pixel margins wraps at 940.
			if (textMetrics.hasLevelIndent()) {
				layout.setAvailableWidth((int) (this.getShapeBounds().getWidth() - context
						.emuToPixels(textMetrics.getLeftMargin())
						- context.emuToPixels(textMetrics.getRightMargin())));

				layout.layoutParagraphs(textLayer, this
						.getDocument().getColorScheme(), textStyle);

			} else {
				// Without a level indent, the width is Integer.MAX_VALUE, which in effect sets no
				// wrap limit.
				layout.setAvailableWidth(Integer.MAX_VALUE);
				layout.layoutParagraphs(textLayer, this
						.getDocument().getColorScheme(), textStyle);
			}

		}

		Log.e("textbox is null:",  (Boolean.valueOf((this.getShapeBounds() == null)).toString()));
		Log.e("textshape id:", (((TextElementProperties) this
				.getShape())).getName()
				+ " : " + (((TextElementProperties) this.getShape()))
						.getId());

		// The origin is the bounds' left edge moved right by the left margin in pixels; top starts
		// at the bounds' top.
		int left = this.getShapeBounds().getLeft()
				+ (int) this.getContext().emuToPixels(
						textMetrics.getLeftMargin());
		int top = this.getShapeBounds().getTop();

		if (textMetrics.hasBullets()) {
			// Adjust the top offset using the first paragraph's metrics
			ParagraphMetrics layout = new ParagraphMetrics(
					textStyle);
			layout.loadParagraph(
					((TextAccessor) this.getShape()), 0);
			// Unless the first paragraph's indent type is 1, the top moves up by its indent value,
			// converted from hundredths to pixels.
			int indentType = layout.getIndentType();
			int indentValue = layout.getIndentValue();
			if (indentType != 1)
				top -= this.getContext().toPixelsFromHundredths(
						indentValue);

			// Loads the paragraph at the last character before reset and commit; with a character
			// count of zero this index is -1.
			layout.loadParagraph(
					((TextAccessor) this.getShape()),
					((TextElementProperties) this.getShape()).getCharCount() - 1);
			layout.reset();
			layout.commit();
		}

		// Paints the block from the most recent layout at the computed origin.
		new ParagraphRenderer(this.getShapeBounds(),
				this.getContext(),
				textLayer,
				  ((TextAccessor) getShape()),
				 this.getDocument().getColorScheme(), textStyle)
				.drawParagraphs(left, top, 0, canvas);
	}

	@Override
	public final void merge(ShapeView shape)
	{
		super.merge(shape);
		
		// merge expects another TextBoxView; the debug assertion checks this before the cast.
		com.common.util.debug.Debug.assertTrue(TextBoxView.class.isInstance(shape));
		
		TextBoxView textbox = (TextBoxView) shape;
		
		// Re-chains this view's paragraph accessor and style chain onto the merged view's. It then
		// marks the layout stale and invalidates, so the next draw lays the text out again.
		this.textMetrics.resetParent();
		this.textMetrics.setParent(textbox.textMetrics);
			
		this.textStyle.setParent(textbox.textStyle);
		
		this.needsLayout = true;
		
		this.invalidate();
	}
}
