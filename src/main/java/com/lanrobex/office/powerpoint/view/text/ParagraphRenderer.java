/*
 * Draws laid-out slide text onto an Android Canvas, either the lines of one text body or every
 * cell of a table. drawParagraphs walks the lines of the paragraphs node, loads each line's
 * paragraph style and works out its x offset from indents and alignment. It then draws the bullet
 * and draws the line in chunks split at span ends and at the Justifier's space and tab markers.
 * Along the way it collects underline pieces, which drawUnderline strokes when the decoration
 * changes or the line ends. drawLines walks a table grid, points paragraphs and bounds at each
 * cell in turn, and draws the cell's fill, borders and text at running left/top positions. Canvas,
 * paint and the two style objects are shared state, so a public draw method must set the canvas
 * before any helper runs.
 */
package com.lanrobex.office.powerpoint.view.text;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;

import com.lanrobex.office.powerpoint.common.PptContext;
import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.elementprops.TableElementProperties;
import com.lanrobex.office.powerpoint.elementprops.TextAccessor;
import com.lanrobex.office.powerpoint.properties.BaseValue;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.TextProperties;
import com.lanrobex.office.powerpoint.properties.TypedProperty;
import com.lanrobex.office.powerpoint.style.BorderAccessor;
import com.lanrobex.office.powerpoint.style.LevelStyleChain;
import com.lanrobex.office.powerpoint.style.ParagraphStyle;
import com.lanrobex.office.powerpoint.style.ShapeAccessor;
import com.lanrobex.office.powerpoint.style.ShapeStyle;
import com.lanrobex.office.powerpoint.style.SpanStyle;
import com.lanrobex.office.powerpoint.style.TableCellStyle;
import com.lanrobex.office.powerpoint.properties.PropertyValues.EffectType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.LineDecoration;
import com.lanrobex.office.powerpoint.properties.PropertyValues.PropertyTypes;
import com.lanrobex.office.powerpoint.util2.BulletUtils;
import com.lanrobex.office.powerpoint.util2.Flag;
import com.lanrobex.office.powerpoint.util2.Span;
import com.lanrobex.office.powerpoint.view.layout.BlockIterator;
import com.lanrobex.office.powerpoint.view.layout.BulletInfo;
import com.lanrobex.office.powerpoint.view.layout.LayoutNode;
import com.lanrobex.office.powerpoint.view.layout.TableCell;
import com.lanrobex.office.powerpoint.view.layout.TableCursor;
import com.lanrobex.office.powerpoint.view.layout.TableGrid;
import com.lanrobex.office.powerpoint.view.layout.TextRun;
import com.lanrobex.office.powerpoint.view.text2.TextDrawer;
import com.lanrobex.office.powerpoint.view.text2.ViewHost;

public final class ParagraphRenderer {

	/**
	 * Area whose width limits each line; drawBackground replaces it with the current cell's
	 * rectangle.
	 */
	private Rect2 bounds;

	protected TextAccessor textSource;
	
	private LayoutNode paragraphs;

	private PptContext context;

    private TextDrawer textPainter;
    
    private Paint paint;
    
    private Canvas canvas;
    
    private Justifier justifier;
    
    private ParagraphStyle textLayout;
    
    private SpanStyle textProperties;
    
    /**
     * Ascent and descent of the tallest span in cachedParagraph, measured by clearRect.
     */
    private float ascent, descent;
    
    private int baseOffset;
    
    protected ViewHost renderContext;
    
    /**
     * Dash patterns in units of the stroke width; strokeDashedLine scales them before use.
     */
    private static final float[] DASH_SHORT = new float[]{5f, 2f};
    
    private static final float[] DASH_LONG = new float[]{10f, 4f};
    
    private static final float[] DASH_DASH_DOT = new float[]{1f, 1f, 4f, 1f};
    
    private static final float[] DASH_DOT_DOT = new float[]{1f, 1f, 1f, 1f, 3f, 1f};
    
    private static final float[] DOTTED = new float[]{1f, 1f};
    
    /**
     * Reusable per-line underline buffers holding each underline piece's color and the x where it
     * starts; lines longer than 256 characters get fresh arrays.
     */
    private int[] colorBuffer = new int[0x100];
    
    private float[] positionBuffer = new float[0x100];
    
    /**
     * The line whose ascent and descent are cached, so clearRect scans that line's spans once.
     */
    private TextRun cachedParagraph;
    
    /**
     * The paragraph and span style objects share the given level style chain, and text is measured
     * and drawn through the host's text measurer.
     */
    public ParagraphRenderer(final Rect2 bounds, final ViewHost renderContext, 
    		final LayoutNode paragraphs, final TextAccessor acc, PptContext context, LevelStyleChain chain) {
        this.bounds = bounds;
        this.paragraphs = paragraphs;
        this.context = context;
        this.textSource = acc;
        this.renderContext = renderContext;
        this.textPainter = new TextDrawer(renderContext.getTextMeasurer());
        this.paint = new Paint();
        this.justifier = new Justifier();
        this.textLayout = new ParagraphStyle(chain);
        this.textProperties = new SpanStyle(chain);
    }

    /**
     * Builds a wavy path from (xBegin, yBegin) to (xEnd, yEnd) out of repeated cubic waves whose
     * amplitude scales with width. It returns null for a zero-length segment, and callers then
     * skip drawing.
     */
    private static Path makeWavePath(float xBegin, float yBegin, final float xEnd, final float yEnd, final float width) {
    	final float fromX = xEnd - xBegin;
    	final float fromY = yEnd - yBegin;
    	
    	float partLength;
    	if (fromX != 0) {
    		if (fromY != 0) {
    			double dx = fromX;
    			double dy = fromY;
    			partLength = (float)Math.hypot(dx, dy);
    		} else {
    			partLength = Math.abs(fromX);
    		}
    	} else if (fromY != 0) {
    		partLength = Math.abs(fromY);
    	} else {
        	// Zero-length segment
    	    return null;
    	}
    	
    	// Example: width 2 gives amplitude 3.6 and waveLength 5.4, so a 100 px segment gets
    	// round(100 / 10.8) = 9 waves, each 100 / 9 ≈ 11.1 px long.
    	float partHeight = width * 1.8f;
    	float waveLength = partHeight * 1.5f;
    	
    	int fullWavesCnt = Math.round(partLength / (waveLength * 2));
    	// When the length is below waveLength the count rounds to 0; one wave is used instead,
    	// stretched across the whole segment.
    	if (fullWavesCnt == 0) {
    		fullWavesCnt += 1;
    	}
    	
    	float xOffset = partLength / (fullWavesCnt * 2);
    	float yOffset = partHeight;

    	// One wave as a cubic with control points at +amplitude and -amplitude, ending 2 * xOffset
    	// further along the axis with no sideways shift.
    	float cubicArgs[] = new float[] {
    			xOffset,	yOffset,
    			xOffset,	-yOffset,
    			xOffset + xOffset,	0
    	};
    	
    	if (fromX != 0) {
    		if (fromY != 0) {
    	    	// General case
    	    	Matrix m = new Matrix();
    			// setSinCos rotates the wave onto the segment direction using the segment's sine
    			// and cosine.
    			m.setSinCos(fromY / partLength, fromX / partLength);
    			m.mapPoints(cubicArgs);
    		}
        } else {
        	// fromY != 0 and fromX == 0 => Y axis (because cases with fromX == 0 && fromY == 0 was filtered before)
        	float t;
        	// For a vertical segment, swapping x and y in every point turns the horizontal wave
        	// onto the y axis without a matrix.
        	t = cubicArgs[0];
        	cubicArgs[0] = cubicArgs[1];
        	cubicArgs[1] = t;
        	t = cubicArgs[2];
        	cubicArgs[2] = cubicArgs[3];
        	cubicArgs[3] = t;
        	t = cubicArgs[4];
        	cubicArgs[4] = cubicArgs[5];
        	cubicArgs[5] = t;
    	}

    	Path wavePath = new Path();
       	wavePath.cubicTo(cubicArgs[0], cubicArgs[1], cubicArgs[2], cubicArgs[3], cubicArgs[4], cubicArgs[5]);
    	
    	Path fullPath = new Path();
    	// Appends one translated copy of the wave per count, moving the start point on by the
    	// wave's end point each time.
    	do {
    		fullPath.addPath(wavePath, xBegin, yBegin);
    		xBegin += cubicArgs[4];
    		yBegin += cubicArgs[5];
		} while (--fullWavesCnt > 0);
    	
    	return fullPath;
    }
    
    /**
     * Calls TextDrawer's decoration drawing only when the measurer's current underline style is
     * not None.
     */
    private void drawHighlight(float x, float y, float width) {
    	if (renderContext.getTextMeasurer().getUnderlineStyle() != EffectType.None) {
    		textPainter.drawDecoration(x, y, width);
    	}
    }
    
    private void strokeLine(float xBegin, float yBegin, float xEnd, float yEnd) {
    	paint.setStyle(Paint.Style.STROKE);
		canvas.drawLine(xBegin, yBegin, xEnd, yEnd, paint);
    }
    
    private void strokeDashedLine(float xBegin, float yBegin, float xEnd, float yEnd, float[] intervals) {
    	// Picks a new array matching the pattern length (2, 4 or 6 entries), so the static
    	// patterns themselves stay unscaled.
    	float intervalsArray[] = ( new float[][] {null, null, new float[2], null, new float[4], null, new float[6]} )[intervals.length];
    	
    	float strokeWidth = paint.getStrokeWidth();
    	
    	// Scales every interval by the stroke width and rounds up: DASH_SHORT {5, 2} at width 2
    	// becomes {10, 4}.
    	int i = intervalsArray.length;
    	do {
    		// Scale the intervals by the stroke width
        	--i; intervalsArray[i] = (float)Math.ceil(intervals[i] * strokeWidth);
    	} while (i > 0);

    	// The previous effect is put back afterwards so that later strokes on the shared paint are
    	// not dashed.
    	PathEffect previousEffect = paint.getPathEffect(); // Save previous
    	
    	paint.setPathEffect(new DashPathEffect(intervalsArray, 0f));
    	strokeLine(xBegin, yBegin, xEnd, yEnd);
    	
    	paint.setPathEffect(previousEffect); // Restore previous
    }

    private void strokeThickDashedLine(float xBegin, float yBegin, float xEnd, float yEnd, float[] intervals) {
    	float strokeWidth = paint.getStrokeWidth();
    	
    	// Widens the stroke by 1.5 and rounds up, so 3 becomes 5; the dash intervals are then
    	// scaled by this wider width, and the old width is restored afterwards.
    	paint.setStrokeWidth((float)Math.ceil(strokeWidth * 1.5f));
    	strokeDashedLine(xBegin, yBegin, xEnd, yEnd, intervals);
    	paint.setStrokeWidth(strokeWidth);
    }
    
    /**
     * Draws the numbering or bullet text for a line that has list-item info, on the line's
     * baseline at lineX.
     */
    private void drawBullet(float lineX, float lineY, final TextRun line) {
    	final BulletInfo item = line.getListItemInfo();
    	if (item != null) {
    		CharSequence text = BulletUtils.formatNumbering(item, textLayout);
    		float bulletY = lineY + line.getBaselineOffset();
    		
    		// Applies the paragraph style to the measurer so that the bullet is drawn with the
    		// paragraph style's settings.
    		textLayout.applyTo(renderContext, context);
    		
    		TextDrawer painter = textPainter;
    		if (text != null) {
    			painter.drawText(text, text.length(), lineX, bulletY);
    		}
   		}
	}
    
    /**
     * Writes the unit vector perpendicular to the segment into normal[0] and normal[1]. A
     * left-to-right horizontal segment gives (0, 1), which points down in canvas coordinates;
     * axis-aligned segments skip the hypot call.
     */
    private static void computeNormal(float x1, float y1, float x2, float y2, float []normal) {
    	final float deltaY = y1 - y2;
    	final float deltaX = x2 - x1;
    	if (deltaY != 0) {
    		if (deltaX != 0) {
    			double dx = deltaX, dy = deltaY;
    			float len = (float)Math.hypot(dx, dy);
    			normal[0] = deltaY / len;
    			normal[1] = deltaX / len;
    		} else {
    			normal[0] = Math.signum(deltaY);
    			normal[1] = 0;
    		}
    	} else {
    		normal[0] = 0;
    		normal[1] = Math.signum(deltaX);
    	}
    }

    /**
     * Strokes one underline made of count colored pieces: piece i runs from borders[i] to
     * borders[i + 1], and the last piece runs to endX. The decoration's ordinal picks the stroke:
     * 0 draws nothing, 2 a double line, 3 a thick line, 4 to 8 dashes, 9 to 11 waves, 12 to 16
     * thick dashes, and any other value a solid line.
     */
    private void drawUnderline(float endX, final LineDecoration style, final int baseline, float thickness, int[] colors, float[] borders, int count) {
    	paint.setStrokeWidth(thickness);
    	
    	for (int i = 0; i < count; ++i) {
    		int prevColor = colors[i];
    		paint.setColor(prevColor);
    		
    		float x2 = (i < count - 1) ? borders[i+1] : endX;
    		float x1 = borders[i];

    		int underlineStyle = style.ordinal();
    		
    		switch (underlineStyle) {
	    		case 0: break; // No underline
	    		
	    		default:
	    			strokeLine(x1, baseline, x2, baseline);
	    			break;
	    			
	    		case 9:
	    		case 10:
	    		case 11: {
	    			Path wave = null;

	    			float wavyLineWidth = paint.getStrokeWidth();
	    			
	    			if (underlineStyle == 10) {
	    				// Two thin waves, offset to both sides of the baseline
	    				float lineWidth = wavyLineWidth;
	    				// Example: thickness 3 gives waves 1.5 wide, drawn 1.5 px to either side
	    				// of the baseline.
	    				wavyLineWidth /= 2f;
	    				if (wavyLineWidth < 1) {
	    					wavyLineWidth = 1;
	    				}
	    				
	        			wave = makeWavePath(x1, baseline, x2, baseline, wavyLineWidth);
	        			if (wave == null) {
	        				break;
	        			}

	        			float[] normal = new float[6];
	        			computeNormal(x1, baseline, x2, baseline, normal);
	        			
	        			normal[0] *= wavyLineWidth;
	        			normal[1] *= wavyLineWidth;
	        			
	        			paint.setStyle(Paint.Style.STROKE);
	        			paint.setStrokeWidth(wavyLineWidth);

	        			wave.offset(normal[0], normal[1]);
	        			canvas.drawPath(wave, paint);
	        			
	        			// The path has already been moved by +normal, so moving it by -2 * normal
	        			// puts it on the opposite side.
	        			wave.offset(-2 * normal[0], -2 * normal[1]);
	        			canvas.drawPath(wave, paint);

	        			paint.setStrokeWidth(lineWidth);
	    			} else if (underlineStyle == 11) {
	    				// Thick wave
	    				wave = makeWavePath(x1, baseline, x2, baseline, wavyLineWidth >= 2 ? wavyLineWidth / 2f : 1);
	    				if (wave == null) {
	    					break;
	    				}

	        			// The wave shape comes from half the width (at least 1), but it is stroked
	        			// at 1.5 times the width, and the width is restored afterwards.
	        			paint.setStyle(Paint.Style.STROKE);
	        			paint.setStrokeWidth(1.5f * wavyLineWidth);
	        			canvas.drawPath(wave, paint);
	        			paint.setStrokeWidth(wavyLineWidth);
	    			} else {
	        			if (wavyLineWidth < 1) {
	        				wavyLineWidth = 1;
	        			}
	        			wave = makeWavePath(x1, baseline, x2, baseline, wavyLineWidth);
		    			if (wave == null) {
		    				break;
		    			}

	        			paint.setStyle(Paint.Style.STROKE);
	        			
	        			canvas.drawPath(wave, paint);
	    			}

	    			break;
	    		}
	    		
	    		case 3: { // Thick line
    				float lineWidth = paint.getStrokeWidth();
	    			paint.setStrokeWidth((float)Math.ceil(lineWidth * 1.5f));
					strokeLine(x1, baseline, x2, baseline);
					paint.setStrokeWidth(lineWidth);
	    			break;
	    		}
	    		
	    		case 2: { // Two parallel lines
					float lineWidth = paint.getStrokeWidth();
		    		float deltaWidth = 0.66f * lineWidth;
		    		if (deltaWidth < 1) {
		    			deltaWidth = 1;
		    		}
					
	    			float vec[] = new float[6];
	    			computeNormal(x1, baseline, x2, baseline, vec);
	    			
	    			vec[0] *= deltaWidth;
	    			vec[1] *= deltaWidth;
	    			
	    			paint.setStrokeWidth(deltaWidth);
					strokeLine(x1 + vec[0], baseline + vec[1], x2 + vec[0], baseline + vec[1]);
					strokeLine(x1 - vec[0], baseline - vec[1], x2 - vec[0], baseline - vec[1]);
	    			paint.setStrokeWidth(lineWidth);
	    			break;
	    		}

				case 16:
		    		strokeThickDashedLine      (x1, baseline, x2, baseline, DOTTED);
				    break;
	    		case 15:
		    		strokeThickDashedLine      (x1, baseline, x2, baseline, DASH_LONG);
				    break;
	    		case 14:
		    		strokeThickDashedLine      (x1, baseline, x2, baseline, DASH_SHORT);
				    break;
	    		case 13:
		    		strokeThickDashedLine      (x1, baseline, x2, baseline, DASH_DASH_DOT);
				    break;
	    		case 12:
		    		strokeThickDashedLine      (x1, baseline, x2, baseline, DASH_DOT_DOT);
				    break;
	    		case 8:
		    		strokeDashedLine      (x1, baseline, x2, baseline, DASH_LONG);
				    break;
	    		case 7:
		    		strokeDashedLine      (x1, baseline, x2, baseline, DASH_DOT_DOT);
				    break;
	    		case 6:
		    		strokeDashedLine      (x1, baseline, x2, baseline, DASH_DASH_DOT);
				    break;
	    		case 5:
		    		strokeDashedLine      (x1, baseline, x2, baseline, DASH_SHORT);
				    break;
	    		case 4:
		    		strokeDashedLine      (x1, baseline, x2, baseline, DOTTED);
				    break;
    		}
    	}
    }
    
    /**
     * Loads the paragraph properties at pos into textLayout; later getters such as getStart,
     * getLevel and getBulletStyle read this state.
     */
    private void selectLine(int pos) {
    	textLayout.loadParagraph(textSource, pos);
    }

    /**
     * Fills only when fill is a TypedProperty, but always replaces bounds with this rectangle,
     * which drawParagraphs then uses for the line width.
     */
    private void drawBackground(int left, int top, int width, int height, final BaseValue fill) {
		Paint fillPaint = new Paint();
		Rect boundRect = new Rect(left, top, left + width, top + height);

		if (fill instanceof TypedProperty) {
			fillPaint.setStyle(Paint.Style.FILL);
			fillPaint.setColor(((TypedProperty)fill).getValue().toRgb(context));
			canvas.drawRect(boundRect, fillPaint);
		}
		
		bounds = new Rect2(left, top, left + width, top + height);
    }

    /** Draws the cell's borders in the lines the cell or its table style gives them. */
    private void drawBorders(int left, int top, int width, int height, TableCellStyle cell) {
		// The four lookups are drawn along the top, left, bottom and right edges, in that order.
		drawBorder(cell.getBorder(511), left, top, left + width, top);
		drawBorder(cell.getBorder(512), left, top, left, top + height);
		drawBorder(cell.getBorder(513), left, top + height, left + width, top + height);
		drawBorder(cell.getBorder(514), left + width, top, left + width, top + height);
    }

    private void drawBorder(TextProperties line, int x0, int y0, int x1, int y1) {
		ShapeStyle style = new ShapeStyle(line);
		// a line of no fill (as the default) is not drawn
		if (style.getGeometry() instanceof TypedProperty) {
			Paint linePaint = new Paint();
			linePaint.setStyle(Paint.Style.STROKE);
			// The stroke width is style.getLevel() converted from EMU to pixels.
			linePaint.setStrokeWidth(renderContext.emuToPixels(style.getLevel()));
			linePaint.setColor(((TypedProperty) style.getGeometry()).getValue().toRgb(context));
			canvas.drawLine(x0, y0, x1, y1, linePaint);
		}
    }
    
    /**
     * Fills the area behind a text chunk with Color.TRANSPARENT, from ascent above to descent
     * below the baseline. Ascent and descent come from the span with the largest getFontSize2 on
     * the line, so every chunk of one line covers the same height.
     */
    private void clearRect(final TextRun line, int offset, float left, float bottom, float width) {
    	if (cachedParagraph != line) { 
    		// Using paragraph 'baseline' and 'descent'
            SpanStyle spanStyle = textProperties;
            // The scan changes both the loaded span and the measurer, so both are restored from
            // savedIndex afterwards.
            int savedIndex = spanStyle.getIndex(); // Save span
        	
	    	int nextGuard = offset + line.getLength();
	    	// Not using baseline from 'line.getBaselineOffset()' because some characters could match line position but greater 'baseline'.
	    	int maxCandidateIndex = offset;
	    	int maxCandidateAscent = -1;
	    	int pos = offset; // start from beginning
	    	do {
	        	spanStyle.loadSpan(textSource, textLayout, pos); // load span
	        	// getEnd is inclusive: with pos 10 and a span ending at 14, spanLen is 5 and the
	        	// scan goes on at 15.
	        	int spanLen = spanStyle.getEnd() - pos + 1;
	        	int spanAscent = spanStyle.getFontSize2();
	
	        	// Strictly greater keeps the first of several equally large spans.
	        	if (spanAscent > maxCandidateAscent) {
	        		maxCandidateAscent = spanAscent;
	        		maxCandidateIndex = pos;
	        	}
	
	        	pos += spanLen;
	    	} while (pos < nextGuard);

        	spanStyle.loadSpan(textSource, textLayout, maxCandidateIndex); // Load Span with maximum ascent
        	spanStyle.applyTo(renderContext, context);
        	
    		ascent = renderContext.getTextMeasurer().getAscent();
    		descent = renderContext.getTextMeasurer().getDescent();
    		
            spanStyle.loadSpan(textSource, textLayout, savedIndex); // Restore Span
            spanStyle.applyTo(renderContext, context);
    		
    		cachedParagraph = line;
    	}
		
		Rect bounds = new Rect();

		bounds.left = (int)left;
		// The 0.5 pushes both edges outward by half a pixel before truncation.
		bounds.top = (int)(bottom - ascent - 0.5f); // Including baseline
		bounds.right = (int)(left + width);
		bounds.bottom = (int)(descent + bottom + 0.5f); // Including baseline

		Paint clear = new Paint(); 
		clear.setFlags(0);
		clear.setShader(null);
		clear.setStyle(Paint.Style.FILL);
		clear.setColor(Color.TRANSPARENT);

		canvas.drawRect(bounds, clear);
    }

    /**
     * Draws the lines of <code>{@link ParagraphRenderer#paragraphs}</code> onto the given canvas,
     * starting at the given position and text offset.
     */
	public final void drawParagraphs(int startLeft, int startTop, int beginPos, Canvas canvas) {
    	// The helpers and TextDrawer both draw on this canvas, so it is set before any line is
    	// handled.
    	this.canvas = canvas;
    	this.textPainter.setCanvas(canvas);

		BlockIterator lineIt = (BlockIterator) this.paragraphs.cursorAt(0);
		
		int topY = 0;

		// topY accumulates line heights, so each line is placed below the previous one.
		while (lineIt.hasNext()) {
			final TextRun line = (TextRun) lineIt.nextNode();

			int basePosition = startTop + topY;
			int lineBegin = beginPos + lineIt.getOffset();
    		// Markers accumulate across collectMarkers calls, so the justifier is cleared for
    		// every line.
    		justifier.reset();

    		textSource.findEnd(lineBegin, PropertyTypes.ParagraphProperties);
    		selectLine(lineBegin);
    		
    		final boolean rtl = textLayout.isBulletEnabled();
    		final BulletOffset position = new BulletOffset(this, (byte)0);
    		final Justifier j = justifier;

    		selectLine(lineBegin); // Select line where first symbol of the block located.
    		// A line that starts at the paragraph start is the paragraph's first line, and only
    		// that line receives getRightMargin and the bullet width.
    		float startPos = textLayout.getStart();
    		final boolean rtlLine = textLayout.isBulletEnabled();
    		int paragraphLocalOffset = textLayout.getLevel();
    		float bulletWidth = 0;
    		if (startPos == lineBegin) {
    			// First line of the paragraph: add its indent and the bullet
	        	paragraphLocalOffset += textLayout.getRightMargin();
	        	
	        	BulletInfo item = line.getListItemInfo();
		    	if (item != null) {
		    		bulletWidth = BulletUtils.computeBulletOffset(item, renderContext, textLayout);
				}
	        }

        	// Convert to pixels
        	paragraphLocalOffset = (int)(0.5 + renderContext.emuToPixels(paragraphLocalOffset));

    		// The available width is the bounds width minus the left margin and the indent, both
    		// rounded to whole pixels. When isBulletEnabled is true, the offset is measured back
    		// from the right end of that width.
    		int localWidth = bounds.getWidth() - ((int)(0.5 + renderContext.emuToPixels(textLayout.getLeftMargin())) + paragraphLocalOffset);
    		int localOffset = paragraphLocalOffset; 
    		if (rtlLine) {
    			localOffset = localWidth - localOffset;
    		}
	    	
	    	float localPosition = 0;

            switch (textLayout.getBulletStyle()) {
	    		case Center:
	    			localPosition += (localWidth - line.getWidth() - bulletWidth) / 2;
	    			break;
	    		case Right:
	    			localPosition += (localWidth - line.getWidth() - bulletWidth);
	    			break;
	    		case Justified:
	    			j.enable();
	    			j.setExtraSpace(localWidth - line.getWidth() - bulletWidth);
	    			break;
	    		default:
	    			break;
            }

    		// The 0.5 makes the later int cast round to nearest, and the bullet width moves the
    		// text past the bullet.
    		localPosition += 0.5 + bulletWidth;
    		
	    	position.width = bulletWidth;
	    	
	    	int lineOffset;

	    	// The mirrored layout subtracts the position from the offset instead of adding it.
	    	if (!rtlLine) {
	    		lineOffset = (int)(localPosition + localOffset);
	    	} else {
	    		lineOffset = (int)(localOffset - localPosition);
	    	}

	    	float xPos = startLeft + lineOffset;

			// The line is drawn only up to getLengthWithoutSpaces, so trailing spaces get neither
			// glyphs nor justify markers.
			int lineEnd = lineBegin + line.getLengthWithoutSpaces();

			// The bullet sits one bullet width before the text start, or after it when
			// isBulletEnabled is true.
			if (!rtl) {
				drawBullet(xPos - position.width, basePosition, line);
			} else {
				drawBullet(xPos + position.width, basePosition, line);
			}

			j.collectMarkers(lineBegin, lineEnd - lineBegin, textSource);
			
			LineDecoration lstyle = LineDecoration.NONE;
			int baseline = 0;
			float baselineWeight = 0;
			int pecentations = 0;
			
			// Each buffer entry starts an underline piece, and a piece covers at least one
			// character, so the line length bounds the count.
			int colorBufferLength = lineEnd - lineBegin;
			int[] localColorBuffer;
			if (colorBufferLength > colorBuffer.length) {
				localColorBuffer = new int[colorBufferLength];
			} else {
				localColorBuffer = colorBuffer;
			}
			
	    	int positionBufferLength = lineEnd - lineBegin;
	    	float[] localPositionBuffer;
	    	if (positionBufferLength > positionBuffer.length) {
	            localPositionBuffer = new float[positionBufferLength];
	        } else {
	            localPositionBuffer = positionBuffer;
	        }
	    	
			int lastElement = 0;
			int remains = 0;
			// peekPosition returns -1 when there are no markers; that never equals a text position
			// here, so the whole line is drawn as text.
			int nextGuard = j.peekPosition(); // first guard
			// phase 1 means the span at pos must be loaded; phase 0 keeps the current span because
			// a marker cut its chunk short.
			int phase = 1;

	    	textProperties.loadSpan(textSource, textLayout, lineBegin);
	    	
	    	Flag ltr = new Flag();

			int pos = lineBegin;
    		while (pos < lineEnd) {
        		if (phase != 0) {
        			textProperties.loadSpan(textSource, textLayout, pos); // load new span

        			remains = textProperties.getEnd() - pos + 1;
        			xPos += 0f;
             	}

        		boolean forward;
        		float deltaLen;
        		int len;
	    		
    			// A chunk is the rest of the span, clipped to lineEnd and stopped before the next
    			// marker. Example: span 10..19 with a marker at 14 draws 10..13, then the marker
    			// with length 1, then 15..19 from the same span.
    			if (nextGuard != pos) {
    				len = remains;
	    			if (pos + remains > lineEnd) {
	    				len = lineEnd - pos;
		    		}
	    			
	    			if (nextGuard < pos + len && nextGuard > pos) {
	    				// Guard inside 'base + remains' area
	    				len = nextGuard - pos;
	    				phase = 0;
	    			}

	    			// Draw non-guard part
	    			float lineBottom = line.getBaselineOffset() + basePosition;
	    			
        			CharSequence text = textSource.substring(pos, len);

            		// The span style goes into the measurer before measuring, so the measured
            		// width and the drawn text both use the span's font.
            		textProperties.applyTo(renderContext, context);

            		deltaLen = renderContext.getTextMeasurer().measureText(text);
            		
            		clearRect(line, lineBegin, xPos, lineBottom, deltaLen);
            		
        			textPainter.drawText(text, text.length(), xPos, lineBottom);
        			
    				forward = true;
    			} else {
    				// Draw paragraph marker
    				
    				Marker guard = j.next();
    				float markerY = (float) basePosition + line.getBaselineOffset();
    				float lineStart = lineOffset;
    				boolean rtlMarker = textLayout.isBulletEnabled();
    				ltr.value = true;
    				deltaLen = 0;
    				
    				// A space marker advances by the width of a space plus gapWidth; a tab marker
    				// advances to the next tab stop and draws no glyph.
    				switch (guard.kind) {
						case 0: {
							// Justified space
							float textLength = renderContext.getTextMeasurer().measureText((CharSequence) " ") + j.gapWidth;
							deltaLen = textLength;

							clearRect(line, lineBegin, xPos, markerY, textLength);
	                		drawHighlight(xPos, markerY, textLength);
							
	                		textPainter.drawText(" ", 1, xPos, markerY);

		    				break;
						}
						case 1: {
							// Tab
		    				selectLine(lineBegin);
		    				selectLine(lineBegin); // SELECT paragraph
		    				
		    				int paragraphStart = textLayout.getStart();
		        			int startTab = textLayout.getLevel();

		        			if (paragraphStart == lineBegin) {
			        			startTab += textLayout.getRightMargin();
		        			}

		                	// The tab stop is found from the paragraph indent plus the current x
		                	// relative to the line start, all in pixels, and getTabOffset gives
		                	// the distance to advance.
		                	float nextTabStop = (int)(0.5 + renderContext.emuToPixels(startTab));

		                	deltaLen = textLayout.getTabOffset(
		                				nextTabStop + (baseOffset + xPos - lineStart), renderContext);

		                	float drawX;
		                	// When isBulletEnabled is true the tab extends to the left and forward
		                	// is cleared, so xPos moves back.
		                	if (rtlMarker) {
		                		drawX = xPos - deltaLen;
		                		ltr.value = false;
		                	} else {
		                		drawX = xPos;
		                	}
		                	
		                	clearRect(line, lineBegin, drawX, markerY, deltaLen);
		                	
		                	drawHighlight(drawX, markerY, deltaLen);
							break;
						}
					}

    				// Markers are one character long; the next marker's position is peeked for the
    				// following chunk.
    				forward = ltr.value;
					nextGuard = j.peekPosition(); // fetch next guard
					len = 1;
    			}

            	// Underlines are gathered across chunks that share a decoration and drawn in one
            	// go; lstyle holds the pending decoration.
            	LineDecoration styl = textProperties.getUnderlineType2();
            	int maxBaseline = textProperties.getBaseline2();

		    	int rgba = textProperties.resolveLeading(context, ColorValue.BLACK);

		    	// The pending underline is drawn up to the current x when the decoration changes
		    	// or the new span has a positive getBaseline2.
		    	if (lstyle != LineDecoration.NONE &&
		    		(lstyle != styl || maxBaseline > 0)) {
		    		// Draw the underline collected for the previous spans
			    	float lineHeight = baselineWeight / pecentations;
		    		drawUnderline(xPos, lstyle, basePosition + baseline, lineHeight, localColorBuffer, localPositionBuffer, lastElement);
			    	lstyle = LineDecoration.NONE;
		    	}

		    	// A new decoration starts with fresh accumulators and no pieces.
		    	if (styl != lstyle) {
		    		baseline = 0;
			    	baselineWeight = 0;
		    		pecentations = 0;
		    		lastElement = 0;
		    	} else {
		    		styl = lstyle;
		    	}
		    	
		    	if (styl != LineDecoration.NONE) {
		        	// Thickness and offset come from the measurer's descent: a descent of 8 puts
		        	// the underline 4 px below the baseline and adds 2 per character to the
		        	// weight, whose character-weighted mean becomes the thickness.
		        	float spanThickness = renderContext.getTextMeasurer().getDescent() / 2f;

		        	int spanBaseline = (int)(line.getBaselineOffset() + spanThickness);
		        	// The lowest span baseline among the gathered chunks is kept.
		        	if (baseline < spanBaseline) {
		        		baseline = spanBaseline;
		        	}

		        	baselineWeight += spanThickness / 2 * len;
		        	pecentations += len;

		    		// A new color piece starts only when the color differs from the last one, and
		    		// it records the x where it begins.
		    		if (lastElement == 0 || localColorBuffer[lastElement - 1] != rgba) {
		    			localColorBuffer[lastElement] = rgba;
		    			localPositionBuffer[lastElement] = xPos;
		    			lastElement += 1;
		    		}
		    	}

		    	// forward is false only for a tab drawn to the left.
		    	if (forward) {
		    		xPos += deltaLen;
		    	} else {
		    		xPos -= deltaLen;
		    	}

		    	pos += len;
		    	remains -= len;

				// Once the span is used up, the next chunk reloads the span at the new pos.
				if (remains <= 0) {
					phase = 1;
				}

				lstyle = styl;
    		}

	    	// Draws the underline still pending at the end of the line, ending at the final x.
	    	if (lstyle != LineDecoration.NONE) {
				// Draw the pending underline
		    	float lineHeight = baselineWeight / pecentations;
	    		drawUnderline(xPos, lstyle, basePosition + baseline, lineHeight, localColorBuffer, localPositionBuffer, lastElement);
			}

			topY += line.getHeight();
		}
	}

	/**
	 * Draws the cells of the given table grid onto the given canvas: each cell's background,
	 * border and text. Cells covered by a merged region are skipped.
	 */
	public final void drawLines(TableGrid grid, Canvas canvas, ShapeAccessor shapeAccess, BorderAccessor shapeBorders) {
		// drawParagraphs later hands this canvas to TextDrawer.
		this.canvas = canvas;

		TableCursor cur = grid.findCursor(0);
		int left = 0, top = 0;
		
		Span cols = new Span();
		Span rows = new Span();

		TableCellStyle attrAccessor = new TableCellStyle(shapeAccess, shapeBorders);
		while (cur.hasNext()) {
			// rows.value is read as the last grid index that belongs to the current row.
			grid.getRowRange(cur, cols, rows);

			int gridIdx = cur.nextIndex();
			int row = grid.rowIndexOf(cur);
			while (gridIdx <= rows.value) {
				TableCell cell = (TableCell) cur.nextCell();

				// Retrieve attributes
				attrAccessor.loadCell((TableElementProperties)this.textSource, cur.getOffset());
				
				// drawParagraphs reads paragraphs, so pointing it at the cell draws that cell's
				// text; drawBackground below replaces bounds with the cell's rectangle, which sets
				// the text width.
				this.paragraphs = cell;
				if (!cell.isMerged()) {
					// An unmerged cell covers one row, using its explicit width and its row's
					// height.
					int width = cell.getExplicitWidth(), height = grid.getRowHeight(row);

					drawBackground(left, top, width, height, attrAccessor.getFillProperty());
					drawBorders(left, top, width, height, attrAccessor);
					drawParagraphs(left, top, cur.getOffset(), this.canvas);
					
					left += cell.getWidth();
				} else {
					if (cell.getMergeStart() == gridIdx) {
						// Only for top left cell of the merged region
    					int beginRow = grid.rowOfCell(cell.getMergeStart());
    					int endRow = grid.rowOfCell(cell.getMergeEnd());
    					int gridHeight = 0;
    					// A merged region's height is the sum of its rows: rows of 20 and 30 px
    					// give 50.
    					while (beginRow <= endRow) {
    						gridHeight += grid.getRowHeight(beginRow);
    						++beginRow;
    					}

	    				// Draw background and cell text
						drawBackground(left, top, cell.getWidth(), gridHeight, attrAccessor.getFillProperty());
						drawBorders(left, top, cell.getWidth(), gridHeight, attrAccessor);
	    				drawParagraphs(left, top, cur.getOffset(), this.canvas);

	    				left += cell.getWidth();
					} else {
						// For merged cells only
						TableCell masterCell = grid.getCell(cell.getMergeStart());
						// Covered cells draw nothing but advance left by the master cell's width,
						// so later columns stay aligned.
						int width = masterCell.getWidth();
						
						// Do not draw, only advance to the next cell
						left += width;
					}
				}
				gridIdx = cur.nextIndex();
			}
			
			// top moves by this row's height, even when a merged cell drawn in the row is taller.
			left = 0; // back to the first column
			top += grid.getRowHeight(row);
		}
	}
}
