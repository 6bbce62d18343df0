/*
 * Renders a table shape. The constructor builds a layout accessor from the shape's table
 * properties and resolves its cell outline against the theme once. Each draw logs the shape's
 * property trees, then lays the table out into a new TableGrid through ParagraphLayout, and
 * finally hands that grid to ParagraphRenderer to paint its lines. The same style chain, layout
 * accessor and outline feed both layout and painting. Nothing is cached between draws, so every
 * call repeats the full layout.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Canvas;
import android.util.Log;

import com.lanrobex.office.powerpoint.fontscheme.ThemeElement;
import com.lanrobex.office.powerpoint.elementprops.TableElementProperties;
import com.lanrobex.office.powerpoint.elementprops.TextAccessor;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.style.BorderAccessor;
import com.lanrobex.office.powerpoint.style.ShapeAccessor;
import com.lanrobex.office.powerpoint.style.LevelStyleChain;
import com.lanrobex.office.powerpoint.textlayout.ParagraphLayout;
import com.lanrobex.office.powerpoint.view.layout.TableGrid;
import com.lanrobex.office.powerpoint.view.text2.ViewHost;
import com.lanrobex.office.powerpoint.view.text.ParagraphRenderer;

public final class TableShapeView extends ShapeView {

	/**
	 * Style chain passed to both layout and renderer; it is the shared LineProperties.REFERENCE
	 * value rather than one built from this shape.
	 */
	private LevelStyleChain tableStyle;
	private ShapeAccessor tableLayout;
	private BorderAccessor cellBounds;

	public TableShapeView(ViewHost context, ThemeElement theme, TableElementProperties shape, ViewContext parent) {
		super(context, theme, shape, parent);
		tableLayout = new ShapeAccessor(shape.getTableProps());
		// Computed here from the theme's context and element, then reused by every draw instead of
		// being resolved again.
		cellBounds = tableLayout.resolveOutline(theme.getContext(), theme.getThemeElement());
		tableStyle = LineProperties.REFERENCE;
	}

	@Override
	public final void draw(Canvas canvas) {
		super.draw(canvas);

		// Dumps the cell, text, row, span and paragraph property trees at error level on every
		// draw.
		Log.e("table cell tree", ((TableElementProperties) getShape()).getCellProps()
				.toString());

		Log.e("table content tree", ((TableElementProperties) getShape())
				.getTextStore().toString());

		Log.e("table row tree", ((TableElementProperties) getShape()).getRowProps()
				.toString());

		Log.e("span tree:", ((TableElementProperties) getShape()).getSpanProps()
				.toString());

		Log.e("paragraph tree", ((TableElementProperties) getShape())
				.getParagraphProps().toString());

		
		ParagraphLayout layout = new ParagraphLayout();
		layout.setViewContext(this.getContext());
		// The scaled width, truncated to int, bounds the layout; the X and Y scale factors are
		// passed separately.
		layout.setAvailableWidth((int)(this.getScaledWidth()));
		layout.setWidthScale(this.getScaleX());
		layout.setHeightScale(this.getScaleY());
		layout.setTextAccessor(((TextAccessor) getShape()));

		// A fresh grid per draw: layoutTable fills it and drawLines then reads it, so the layout
		// must run before rendering.
		TableGrid tableGrid = new TableGrid();
		layout.layoutTable(tableGrid,
				this.getDocument().getColorScheme(), tableStyle, tableLayout, cellBounds);

		Log.e("table box wrapped", "table box wrapped");
		Log.e("table box", tableGrid.toString());

		// No bounds or layout block is given to the renderer here; drawLines works from the filled
		// grid with the same accessor and outline used during layout.
		new ParagraphRenderer(null, this.getContext(), null,
				((TextAccessor) getShape()), this.getDocument().getColorScheme(), tableStyle)
				.drawLines(tableGrid, canvas, tableLayout,
						cellBounds);

	}
}
