/*
 * Lays out an element's text, either as a plain text block or as a table, by splitting it into
 * paragraphs and handing each one to a single shared LineBreaker. A text block is laid out as one
 * range over the whole text store. A table is first built as a grid of cells sized from their
 * styles, each holding a placeholder run. Each cell's placeholder is then replaced by the lines of
 * that cell's own text range. The view context, available width and both scales come from the
 * setters and must be set before layout. Because the LineBreaker is reused, list numbering carries
 * on from paragraph to paragraph, across cells too.
 */
package com.lanrobex.office.powerpoint.textlayout;

import com.lanrobex.office.powerpoint.common.PptContext;
import com.lanrobex.office.powerpoint.elementprops.PropertyContainer;
import com.lanrobex.office.powerpoint.elementprops.TableElementProperties;
import com.lanrobex.office.powerpoint.elementprops.TextElementProperties;
import com.lanrobex.office.powerpoint.style.BorderAccessor;
import com.lanrobex.office.powerpoint.style.LevelStyleChain;
import com.lanrobex.office.powerpoint.style.ShapeAccessor;
import com.lanrobex.office.powerpoint.style.TableCellStyle;
import com.lanrobex.office.powerpoint.style.TableRowAccessor;
import com.lanrobex.office.powerpoint.properties.PropertyValues.PropertyTypes;
import com.lanrobex.office.powerpoint.util2.Span;
import com.lanrobex.office.powerpoint.view.layout.BlockIterator;
import com.lanrobex.office.powerpoint.view.layout.LayoutNode;
import com.lanrobex.office.powerpoint.view.layout.TableCell;
import com.lanrobex.office.powerpoint.view.layout.TableCursor;
import com.lanrobex.office.powerpoint.view.layout.TableGrid;
import com.lanrobex.office.powerpoint.view.layout.TextRun;
import com.lanrobex.office.powerpoint.view.text2.ViewHost;

public final class ParagraphLayout extends TextBlockBase {
	private ViewHost viewContext;
	private int availableWidth;
	private double heightScale;
	private double widthScale;
	LineBreaker lineBreaker = new LineBreaker();

	/**
	 * paraEnd is inclusive. Each pass finds the start of the paragraph holding startPos2 and its
	 * length, lays it out and steps past it; lines are placed in block relative to paraStart.
	 */
	private void layoutRange(LayoutNode block, PptContext textProperties, LevelStyleChain defaultStyle, int paraStart,
			int paraEnd, int width) {
		for (int startPos2 = paraStart; startPos2 <= paraEnd;) {
			int position = getElements().findStart(startPos2, PropertyTypes.ParagraphProperties);
			int paraLength = getElements().findEnd(position, PropertyTypes.ParagraphProperties);
			lineBreaker.layoutLines(block, textProperties, defaultStyle, getElements(), paraStart, position,
					paraLength, width, viewContext);
			startPos2 += paraLength;
		}
	}

	public final void setWidthScale(double width) {
		widthScale = width;
	}

	public final void setAvailableWidth(int size) {
		availableWidth = size;
	}

	public final void setViewContext(ViewHost instance) {
		viewContext = instance;
	}

	public final void layoutParagraphs(LayoutNode block, PptContext textProperties, LevelStyleChain defaultStyle) {
		int startPos = 0;
		// Inclusive last index; an empty text gives -1, so no paragraph is laid out.
		int endPos = ((TextElementProperties) getElements()).getTextStore().length() - 1;
		int width = availableWidth;

		layoutRange(block, textProperties, defaultStyle, startPos, endPos, width);
	}

	/**
	 * 根据LevelStyleChain计算每一行的位置和大小
	 */
	public final void layoutTable(TableGrid tableElement, PptContext pptContext, LevelStyleChain defaultStyle,
			ShapeAccessor shapeStyle, BorderAccessor tableStyle) {
		boolean customWidth = false;

		// Layout cells
		TableCellStyle cellStyleTmp;
		{
			// te is the table's total text length; col walks text positions, not columns, one row
			// at a time.
			int te = elements.findEnd(0, PropertyTypes.TableProperties);
			int col = 0;
			cellStyleTmp = new TableCellStyle(shapeStyle, tableStyle);
			while (col < te) {
				int re = col + elements.findEnd(col, PropertyTypes.TableRowProperties);
				int cellLength;
				for (; col < re; col += cellLength) {
					double f1;
					TableCell cell;
					{
						cell = new TableCell();
						cellLength = elements.findEnd(col, PropertyTypes.TableCellProperties);
						// Any cell carrying property 503 switches the table to custom column
						// widths, which are applied after all cells exist.
						if (!customWidth) {
							if (((TableElementProperties) elements).getRunProperties(col,
									PropertyTypes.TableCellProperties).getProperty(503) != null) {
								customWidth = true;
							}
						}
						cellStyleTmp.loadCell((TableElementProperties) elements, col);
						// Cell width in pixels, scaled horizontally and truncated.
						f1 = viewContext.emuToPixels(cellStyleTmp.getWidth()) * widthScale;
						cell.setExplicitWidth((int) f1);
						BlockIterator block = cell.iteratorAt(0);
						{
							// Placeholder run over the whole cell text, removed again before the
							// cell's text is laid out.
							TextRun textRun = new TextRun();
							textRun.setLength(cellLength);
							block.add(textRun);
						}
						tableElement.insertCell(cell);
					}
				}

				tableElement.removeLastCell();
			}
		}

		// Apply custom column widths, if any
		if (customWidth)
			tableElement.applyProperties((TableElementProperties) getElements());
		{
			// Layout cell text
			int te = elements.findEnd(0, PropertyTypes.TableProperties);
			// row is again a text position, advanced cell by cell.
			int row = 0;
			tableElement.getWidth();
			tableElement.getHeight();
			Span cellRange = new Span();
			Span rowRange = new Span();
			TableRowAccessor rowAndCellProperties = new TableRowAccessor();
			while (row < te) {
				rowAndCellProperties.load((PropertyContainer) elements, row);
				double pixel = viewContext.emuToPixels(rowAndCellProperties.getHeight());
				// Row height from the row properties, scaled vertically; it is applied once all
				// the row's cells are laid out.
				int height = (int) (pixel * heightScale);
				tableElement.getRowRange(tableElement.findCursor(row), cellRange, rowRange);
				TableCursor it = tableElement.newCursor(cellRange.value);
				it.currentCell();
				int r = tableElement.rowIndexOf(it);
				// Visits the cells of row r; the loop ends when the cursor has no next cell (-1)
				// or moves to another row.
				do {
					int c = it.nextIndex();
					TableCell cellView = (TableCell) it.currentCell();
					int charCount = elements.findEnd(row, PropertyTypes.TableCellProperties);
					int endPosition = row + charCount - 1;
					// A merged cell that is not the start of its merge gets no layout, but its
					// characters are still skipped below so row stays aligned with the text.
					if (!(cellView.isMerged() && cellView.getMergeStart() != c)) {
						cellStyleTmp = new TableCellStyle(shapeStyle, tableStyle);
						cellStyleTmp.loadCell((TableElementProperties) elements, row);
						// Left and right insets scale with widthScale, top and bottom insets with
						// heightScale.
						cellView.setLeftPadding((float) (viewContext.emuToPixels(cellStyleTmp.getLeftInset())
								* widthScale));
						cellView.setRightPadding((float) (viewContext.emuToPixels(cellStyleTmp
								.getRightInset()) * widthScale));
						cellView.setTopPadding((float) (viewContext.emuToPixels(cellStyleTmp.getTopInset())
								* heightScale));
						cellView.setBottomPadding((float) (viewContext.emuToPixels(cellStyleTmp.getBottomInset())
								* heightScale));
						double f2 = viewContext.emuToPixels(cellStyleTmp.getWidth()) * widthScale;
						int w = (int) f2;
						BlockIterator block2 = cellView.iteratorAt(0);
						// Removes the placeholder run so only the real lines remain in the cell.
						block2.next();
						block2.remove();
						// endPosition is inclusive, matching layoutRange's end.
						layoutRange(cellView, pptContext, defaultStyle, row, endPosition, w);
					}
					row += charCount;
					it.nextCell();
				} while ((!it.hasNext() ? -1 : tableElement.rowIndexOf(it)) == r);
				tableElement.updateRowHeight(r, height);
				tableElement.updateRowWidth(r);
			}
		}
	}

	public final void setHeightScale(double scale) {
		heightScale = scale;
	}
}
