package com.lanrobex.office.powerpoint.view;

import android.graphics.Canvas;
import android.util.Log;

import com.lanrobex.office.powerpoint.document.master.Theme;
import com.lanrobex.office.powerpoint.elementprops.TextAccessor;
import com.lanrobex.office.powerpoint.document.shape.TextShape;
import com.lanrobex.office.powerpoint.format.props.ParagraphMetrics;
import com.lanrobex.office.powerpoint.format.props.TextBodyProperties;
import com.lanrobex.office.powerpoint.format.props.TextStyle;
import com.lanrobex.office.powerpoint.format.types.PlaceholderType;
import com.lanrobex.office.powerpoint.layout.LayoutBuilder;
import com.lanrobex.office.powerpoint.view.box.TextLayer;
import com.lanrobex.office.powerpoint.view.text2.ViewHost;
import com.lanrobex.office.powerpoint.view.render.TextRenderer;

public class TextBoxView extends GeometryView
{
	private TextStyle textStyle;
	private TextBodyProperties textMetrics;
	private boolean needsLayout;
	
	public TextBoxView(ViewHost context, Theme theme, TextShape shape, ViewContext parent)
	{
		super(context, theme, shape, parent);
		textMetrics = new TextBodyProperties(shape.getProperties());
		
		textStyle = new TextStyle(shape.getTextStyleData());
		
		if (shape.isPlaceholder()) {
			if (shape.getPlaceholder().getType() == PlaceholderType.Title) {
				textStyle.merge(new TextStyle(theme.getTitleStyle()));
			} else if (shape.getPlaceholder().getType() == PlaceholderType.Body) {
				textStyle.merge(new TextStyle(theme.getBodyStyle()));
			} else {
				textStyle.merge(new TextStyle(theme.getOtherStyle()));
			}
			
		}
		
		needsLayout = true;
	}

	TextLayer textLayer = null;
	
	@Override
	public final void resetLayout()
	{
		super.resetLayout();
		needsLayout = true;
	}
	
	@Override
	public final void draw(Canvas canvas)
	{
		super.draw(canvas);

		if (needsLayout) {
			needsLayout = false;
			textLayer = new TextLayer();
			ViewHost context = this.getContext();
			LayoutBuilder layout = new LayoutBuilder();
			layout.setTextAccessor(((TextAccessor) getShape()));
			layout.setViewContext(context);

			if (textMetrics.isWrapEnabled()) {
				layout.setAvailableWidth((int) (this.getShapeBounds().getWidth() - context
						.emuToPixels(textMetrics.getLeftInset())
						- context.emuToPixels(textMetrics.getRightInset())));

				layout.layoutParagraphs(textLayer, this
						.getDocument().getRenderContext(), textStyle);

			} else {
				layout.setAvailableWidth(Integer.MAX_VALUE);
				layout.layoutParagraphs(textLayer, this
						.getDocument().getRenderContext(), textStyle);
			}

		}

		Log.e("textbox is null:",  (Boolean.valueOf((this.getShapeBounds() == null)).toString()));
		Log.e("textshape id:", (((TextShape) this
				.getShape())).getName()
				+ " : " + (((TextShape) this.getShape()))
						.getId());

		int left = this.getShapeBounds().getLeft()
				+ (int) this.getContext().emuToPixels(
						textMetrics.getLeftInset());
		int top = this.getShapeBounds().getTop();

		if (textMetrics.usesParagraphSpacing()) {
			// Adjust the top offset using the first paragraph's metrics
			ParagraphMetrics layout = new ParagraphMetrics(
					textStyle);
			layout.loadParagraph(
					((TextAccessor) this.getShape()), 0);
			int indentType = layout.getIndentType();
			int indentValue = layout.getIndentValue();
			if (indentType != 1)
				top -= this.getContext().toPixelsFromHundredths(
						indentValue);

			layout.loadParagraph(
					((TextAccessor) this.getShape()),
					((TextShape) this.getShape()).getCharCount() - 1);
			layout.reset();
			layout.commit();
		}

		new TextRenderer(this.getShapeBounds(),
				this.getContext(),
				textLayer,
				  ((TextAccessor) getShape()),
				 this.getDocument().getRenderContext(), textStyle)
				.drawParagraphs(left, top, 0, canvas);
	}

	@Override
	public final void merge(ShapeView shape)
	{
		super.merge(shape);
		
		com.common.util.debug.Debug.assertTrue(TextBoxView.class.isInstance(shape));
		
		TextBoxView textbox = (TextBoxView) shape;
		
		this.textMetrics.reset();
		this.textMetrics.merge(textbox.textMetrics);
			
		this.textStyle.merge(textbox.textStyle);
		
		this.needsLayout = true;
		
		this.invalidate();
	}
}
