package com.lanrobex.office.powerpoint.view;

import android.graphics.Canvas;
import android.util.Log;

import com.lanrobex.office.powerpoint.document.master.Theme;
import com.lanrobex.office.powerpoint.document.shape.TableShape;
import com.lanrobex.office.powerpoint.elementprops.TextAccessor;
import com.lanrobex.office.powerpoint.format.DefaultStyles;
import com.lanrobex.office.powerpoint.format.props.CellBounds;
import com.lanrobex.office.powerpoint.format.props.TableLayout;
import com.lanrobex.office.powerpoint.format.props.TextStyle;
import com.lanrobex.office.powerpoint.layout.LayoutBuilder;
import com.lanrobex.office.powerpoint.view.box.TableBox;
import com.lanrobex.office.powerpoint.view.text2.ViewHost;
import com.lanrobex.office.powerpoint.view.render.TextRenderer;

public final class TableShapeView extends ShapeView {

	private TextStyle tableStyle;
	private TableLayout tableLayout;
	private CellBounds cellBounds;

	public TableShapeView(ViewHost context, Theme theme, TableShape shape, ViewContext parent) {
		super(context, theme, shape, parent);
		tableLayout = new TableLayout(shape.getProperties());
		cellBounds = tableLayout.computeCellBounds(theme.getSlideWidth(), theme.getSlideHeight());
		tableStyle = DefaultStyles.TABLE_STYLE;
	}

	@Override
	public final void draw(Canvas canvas) {
		super.draw(canvas);

		Log.e("table cell tree", ((TableShape) getShape()).getCellProps()
				.toString());

		Log.e("table content tree", ((TableShape) getShape())
				.getTextStore().toString());

		Log.e("table row tree", ((TableShape) getShape()).getRowProps()
				.toString());

		Log.e("span tree:", ((TableShape) getShape()).getSpanProps()
				.toString());

		Log.e("paragraph tree", ((TableShape) getShape())
				.getParagraphProps().toString());

		
		LayoutBuilder layout = new LayoutBuilder();
		layout.setViewContext(this.getContext());
		layout.setAvailableWidth((int)(this.getScaledWidth() * this.getScaleX()));
		layout.setWidthScale(this.getScaleX());
		layout.setHeightScale(this.getScaleY());
		layout.setTextAccessor(((TextAccessor) getShape()));

		TableBox tableGrid = new TableBox();
		layout.layoutTable(tableGrid,
				this.getDocument().getRenderContext(), tableStyle, tableLayout, cellBounds);

		Log.e("table box wrapped", "table box wrapped");
		Log.e("table box", tableGrid.toString());

		new TextRenderer(null, this.getContext(), null,
				((TextAccessor) getShape()), this.getDocument().getRenderContext(), tableStyle)
				.drawLines(tableGrid, canvas, tableLayout,
						cellBounds);

	}
}
