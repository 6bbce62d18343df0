/*
 * Draws metafile records onto an Android Canvas. Callers set state (paints, pattern, raster op,
 * text settings, window and viewport, map mode, an object table), then call fill, stroke, text and
 * clip methods that draw into the bitmap given to setBitmap. setDeviceBounds, and
 * enableDeferredClip if used, must come before setBitmap, which derives the scale from the device
 * bounds, builds the mapping and resets paints and clip. While a path is active and a buffer is
 * set, fills and strokes of other paths go into the buffer instead of the canvas.
 */
package com.lanrobex.metafile.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextPaint;
import android.util.Log;

import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.base.RenderConfig;
import com.lanrobex.metafile.base.StreamReader;
import com.lanrobex.metafile.wmf.constants.MapMode;
import com.lanrobex.metafile.wmf.constants.Rop2Mode;
import com.lanrobex.metafile.wmf.flags.TextAlignFlag;
import com.lanrobex.metafile.wmf.records.text.TextRecord;

import java.util.HashMap;
import java.util.Set;
import java.util.Stack;

public class CanvasTarget implements RenderContext
{
	private Bitmap bitmap;

	/**
	 * Logical bounds of the drawing; setBitmap and updateMapping read them, so they must be set
	 * before setBitmap.
	 */
	private Rect deviceBounds;
	/**
	 * Window and viewport origins and extents stay null until set; updateMapping uses a pair only
	 * when both its origin and extent are present.
	 */
	private Point windowOrg;
	private Point viewportOrg;
	private Rect windowExt;
	private Rect viewportExt;
	private Matrix transform;
	private Paint paint;
	private Paint strokePaint;
	private Path currentPath;
	private Path pathBuffer;
	private Path.FillType fillType;
	private Rop2Mode rop2Mode = Rop2Mode.R2_COPYPEN;

	/**
	 * Text alignment flags as a bitmask, plus escapement and orientation angles in degrees that
	 * drawText rotates by.
	 */
	private int textAlign = 0;
	private float escapement = 0.0f;
	private float orientation = 0.0f;

	protected TextPaint textPaint;
	private int textColor;

	private int bkMode;
	private int stretchMode;
	private int polyFillMode;

	/**
	 * Canvas matrix captured in setBitmap before any mapping; updateMapping always starts from a
	 * copy of it.
	 */
	private Matrix baseMatrix;
	private Canvas canvas;

	private boolean pathActive;

	private int stateId;

	private EmfInputStream dataSource;

	/**
	 * Object table keyed by Integer index; an index mapped to null counts as free in saveObject.
	 */
	protected HashMap objects = new HashMap();

	Stack stateStack = new Stack();

	private MapMode mapMode = MapMode.MM_TEXT;

	private float scaleX;
	private float scaleY;

	/**
	 * When set, updateMapping takes its reference bounds from the data source instead of the
	 * device bounds.
	 */
	private boolean deferClip = false;

	/**
	 * Set by setPattern and cleared by setPen; while set, fillPath tiles the pattern bitmap
	 * instead of filling with paint.
	 */
	private boolean usePattern = false;
	private Bitmap pattern = null;

	private float[] matrixValues = new float[3 * 3];

	/**
	 * Initializes a new instance of CanvasTarget.
	 * 
	 * @param emfReader
	 */
	public CanvasTarget(EmfInputStream emfReader, RenderConfig config)
	{
		this.pathActive = false;
		this.stateId = 1;
		this.scaleX = 1.0f;
		this.scaleY = 1.0f;
		this.viewportOrg = null;
		this.windowOrg = null;
		this.viewportExt = null;
		this.windowExt = null;
		this.dataSource = emfReader;
		this.config = config;
	}

	/**
	 * The pattern branch of fillPath reads the bitmap config from this, so pattern fills need a
	 * non-null config.
	 */
	private RenderConfig config;
	
	@Override
	public final int getStateId()
	{
		return stateId;
	}

	/**
	 * Stores the object at the lowest free index and returns that index.
	 */
	@Override
	public final int saveObject(RenderObject tmp)
	{
		int id = -1;
		Set keySet = objects.keySet();
		int maxId = 0;
		for (Object keyObj : keySet)
		{
			int key = ((Integer) keyObj).intValue();
			if (key > maxId)
				maxId = key;
		}
		// Takes the first absent or null slot in 0..maxId, else maxId + 1. Examples: keys 0, 1, 3
		// give 2; keys 0 and 1 both in use give 2; an empty table gives 0.
		for (int i = 0; i <= maxId; i++)
		{
			if (!keySet.contains(i) || objects.get(i) == null)
			{
				id = i;
				break;
			}
		}

		if (id < 0)
			id = maxId + 1;
		putObject(id, tmp);

		return id;
	}

	@Override
	public final RenderObject getObject(int objectIndex)
	{
		return (RenderObject) objects.get(objectIndex);
	}

	@Override
	public final void setOrientation(float value)
	{
		orientation = value;
	}

	@Override
	public final void putObject(int index, RenderObject obj)
	{
		objects.put(index, obj);
	}

	@Override
	public final void setBitmap(Bitmap bitmap)
	{
		this.bitmap = bitmap;
		this.canvas = new Canvas(bitmap);

		// clear bitmap
		Paint clearPaint = new Paint();
		clearPaint.setColor(0x00000000);
		canvas.drawPaint(clearPaint);

		baseMatrix = canvas.getMatrix();

		// Example: a 200-pixel-wide canvas over device bounds 1000 wide gives scaleX 0.2;
		// updateMapping then recomputes it from its chosen reference bounds.
		scaleX = canvas.getWidth() / ((float) deviceBounds.width());
		scaleY = canvas.getHeight() / ((float) deviceBounds.height());
		updateMapping();

		// release old resources
		if (this.pathBuffer != null)
		{
			this.pathBuffer = null;
		}
		if (this.currentPath != null)
		{
			this.currentPath = null;
		}

		// Paints and fill type are reset to opaque black defaults here, so pens set before
		// setBitmap are replaced.
		fillType = Path.FillType.EVEN_ODD;

		strokePaint = new Paint();
		strokePaint.setColor(0xFF000000);
		strokePaint.setDither(false);
		strokePaint.setStyle(Paint.Style.STROKE);

		paint = new Paint();
		paint.setColor(0xFF000000);

		textPaint = new TextPaint();
		textPaint.setColor(0xFF000000);

		resetClip();
	}

	@Override
	public final void setTransform(Matrix transform)
	{
		this.transform = transform;
	}

	@Override
	public final void setPen(Paint pen)
	{
		this.paint = pen;
		this.usePattern = false;
	}

	@Override
	public final void setFillType(Path.FillType value)
	{
		this.fillType = value;
	}

	/**
	 * True only while a path is active, a buffer exists and the given path is not the buffer; the
	 * last test lets the buffer itself be drawn instead of appended to itself.
	 */
	private boolean isBuffering(Path path)
	{
		return pathActive && pathBuffer != null && pathBuffer != path;
	}

	@Override
	public final void appendPath(Path source)
	{
		pathBuffer.addPath(source);
	}

	@Override
	public final void fillPath(Path source, boolean force)
	{
		if (source != null)
		{
			// Unless forced, another path is merged into the active buffer; a forced fill or a
			// fill of the buffer itself draws at once.
			if (isBuffering(source) && !force)
			{
				appendPath(source);
			}
			else
			{
				if (!usePattern)
				{
					if (transform != null)
					{
						// Path.transform changes the caller's path itself, not a copy.
						source.transform(transform);
					}

					applyRop2(paint);
					paint.setFlags(Paint.ANTI_ALIAS_FLAG);

					canvas.drawPath(source, paint);
				}
				else
				{
					// use the clip path as mask.
					// then fill the area with the bitmap.
					if (pattern != null)
					{
						// The pattern is tiled into a bitmap the size of the path's device-space
						// bounds, then drawn with an identity matrix into those bounds while the
						// clip limits it to the path. Example: bounds 50 by 20 and an 8 by 8
						// pattern give 7 columns by 3 rows of tiles, the last ones cropped.
						canvas.save();
						canvas.clipPath(source);
						Matrix m = canvas.getMatrix();
						RectF bounds = new RectF();
						source.computeBounds(bounds, true);
						m.mapRect(bounds);
						Bitmap b = Bitmap.createBitmap((int) bounds.width(), (int) bounds.height(),
							config.getConfig());
						Canvas cv = new Canvas(b);
						Rect r = new Rect();
						for (int i = 0; i < b.getWidth(); i += pattern.getWidth())
						{
							for (int j = 0; j < b.getHeight(); j += pattern.getHeight())
							{
								r.left = i;
								r.right = i + pattern.getWidth();
								r.top = j;
								r.bottom = j + pattern.getHeight();
								cv.drawBitmap(pattern, null, r, null);
							}
						}
						canvas.setMatrix(new Matrix());
						canvas.drawBitmap(b, null, new Rect((int) Math.floor(bounds.left),
							(int) Math.floor(bounds.top), (int) Math.ceil(bounds.right),
							(int) Math.ceil(bounds.bottom)), null);
						b.recycle();
						canvas.restore();
					}
				}
			}
		}
		else
		{
			Log.w("RENDER", "fill: path is null!");
		}
	}

	@Override
	public final void setWindowOrg(Point windowOrg)
	{
		this.windowOrg = windowOrg;
	}

	@Override
	public final void clipRect(Rect value)
	{
		Matrix matrix = this.canvas.getMatrix();
		RectF tmp = new RectF(value);
		matrix.mapRect(tmp);

		// The rectangle is mapped to device pixels only to test overlap with the canvas; a
		// rectangle wholly outside it is ignored and the current clip stays.
		if (RectF.intersects(tmp, new RectF(0, 0, this.canvas.getWidth(), this.canvas.getHeight())))
		{
			this.canvas.clipRect(value, Region.Op.REPLACE);
		}
	}

	@Override
	public final void setTextPaint(TextPaint textPaint)
	{
		this.textPaint = textPaint;
	}

	@Override
	public final void setMapMode(MapMode mapMode)
	{
		if (mapMode == null)
		{
			this.mapMode = MapMode.MM_TEXT;
		}
		else
		{
			this.mapMode = mapMode;
		}
	}

	@Override
	public final void setRop2(Rop2Mode rop2Mode)
	{
		this.rop2Mode = rop2Mode;
	}

	@Override
	public void drawText(TextRecord textRecord)
	{
		drawText(textRecord, 1.0f);
	}

	public final void drawText(TextRecord textRecord, float scale)
	{
		int alignResult = this.textAlign;
		boolean updateCP = (this.textAlign & TextAlignFlag.TA_UPDATECP.getValue()) != 0;
		// the text starts at the current position, the one point that the last MoveTo or LineTo left in the path
		if (updateCP && currentPath != null)
		{
			RectF current = new RectF();
			currentPath.computeBounds(current, true);
			// This overwrites the record's own position, so the change stays with the record.
			textRecord.getPosition().set((int) current.left, (int) current.top);
		}
		/* Horizontal Alignment */
		if ((this.textAlign & TextAlignFlag.TA_CENTER.getValue()) != 0)
			textPaint.setTextAlign(Paint.Align.CENTER);
		else if ((this.textAlign & TextAlignFlag.TA_RIGHT.getValue()) != 0)
			textPaint.setTextAlign(Paint.Align.RIGHT);
		else
			textPaint.setTextAlign(Paint.Align.LEFT);

		/* Vertical Alignment */
		int y;
		// Example: with neither the baseline nor the bottom flag, a reference y of 100 and text
		// size 12 put the baseline at 112.
		if ((this.textAlign & TextAlignFlag.TA_BASELINE.getValue()) != 0)
			y = textRecord.getPosition().y;
		else if ((this.textAlign & TextAlignFlag.TA_BOTTOM.getValue()) != 0)
			y = (int) (textRecord.getPosition().y - textPaint.getFontMetrics().bottom);
		else
			y = (int) (textRecord.getPosition().y + textPaint.getTextSize());

		alignResult = (this.textAlign & TextAlignFlag.TA_BASELINE.getValue());

		Matrix m = canvas.getMatrix();
		if ((escapement % 360.0f) != 0)
		{
			// Canvas rotates clockwise on screen, so rotating by 360 minus the angle turns text
			// counter-clockwise by the angle around the reference point; escapement takes
			// precedence over orientation.
			canvas.rotate(360.0f - escapement, textRecord.getPosition().x, textRecord.getPosition().y);
		}
		else if ((orientation % 360.0f) != 0)
		{
			canvas.rotate(360.0f - orientation, textRecord.getPosition().x, textRecord.getPosition().y);
		}
		// draw text
		textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(textColor);

		Rect textBounds = new Rect();
		textPaint.getTextBounds(textRecord.getText(), 0, textRecord.getText().length(), textBounds);

		float[] t = new float[1];
		String text = textRecord.getText();
		int len = text.length();
		if (len > 0)
		{
			text = text.charAt(len - 1) + "";
			textPaint.getTextWidths(text, t);
		}

		float ts = textPaint.getTextSize();
		if (scale != 1.0f)
		{
			textPaint.setTextSize(ts * scale);
		}

		float[] positions = null;
		if (textRecord.getSpacingCount() > 0)
		{
			// Each x is the previous x plus the previous character's distance. Example: x 10 and
			// distances 5 and 6 for three characters give x positions 10, 15 and 21, all at y.
			positions = new float[2 * textRecord.getText().length()];
			positions[0] = textRecord.getPosition().x;
			positions[1] = y;
			for (int i = 2; i < positions.length; i += 2)
			{
				positions[i] = positions[i - 2] + textRecord.getSpacing()[i / 2 - 1];
				positions[i + 1] = y;
			}
		}

		// the distances place each character from the reference point, where left-aligned text starts
		if (positions != null && textPaint.getTextAlign() == Paint.Align.LEFT)
			canvas.drawPosText(textRecord.getText(), positions, textPaint);
		else
			canvas.drawText(textRecord.getText(), textRecord.getPosition().x, y, textPaint);

		textPaint.setTextSize(ts);

		canvas.setMatrix(m);
	}

	@Override
	public final void setPathActive(boolean active)
	{
		this.pathActive = active;
	}

	@Override
	public final Bitmap getBitmap()
	{
		return this.bitmap;
	}

	@Override
	public final void setAngle(float angle)
	{
		this.escapement = angle;
	}

	@Override
	public final void setStateId(int value)
	{
		this.stateId = value;
	}

	@Override
	public final void setPattern(Bitmap pattern)
	{
		this.pattern = pattern;
		usePattern = true;
	}

	@Override
	public final void setStrokePaint(Paint pen)
	{
		this.strokePaint = pen;
	}

	@Override
	public final void fillPath(Path path)
	{
		fillPath(path, false);
	}

	@Override
	public final void strokePath(Path source, boolean force)
	{
		if (source != null)
		{
			if (isBuffering(source) && !force)
			{
				appendPath(source);
			}
			else
			{
				// A stroke colour of 0, fully transparent black, draws nothing, so the method
				// returns before touching the path or paint.
				if (strokePaint.getColor() == 0)
					return;

				if (transform != null)
				{
					source.transform(transform);
				}

				strokePaint.setStyle(Paint.Style.STROKE);
				strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
				strokePaint.setDither(false);
				applyRop2(strokePaint);
				// Zero width is left alone. Example: canvas scale 0.5 on both axes and width 1
				// give half a pixel, so the width becomes 1 / 0.5 = 2 units, one device pixel; the
				// smaller scale is used, and the new width stays in strokePaint.
				if (strokePaint.getStrokeWidth() > 0)
				{
					float strokeWidth = strokePaint.getStrokeWidth();
					canvas.getMatrix().getValues(matrixValues);
					// widen strokes that would end up thinner than one device pixel
					if (matrixValues[Matrix.MSCALE_X] * strokeWidth < 1
						&& matrixValues[Matrix.MSCALE_Y] * strokeWidth < 1)
					{
						float scale = matrixValues[Matrix.MSCALE_X] >= matrixValues[Matrix.MSCALE_Y] ?
							matrixValues[Matrix.MSCALE_Y]
							: matrixValues[Matrix.MSCALE_X];
						strokePaint.setStrokeWidth(1.f / scale);
					}
				}

				canvas.drawPath(source, strokePaint);
			}
		}
		else
		{
			Log.w("RENDER", "stroke: path is null!");
		}
	}

	@Override
	public final void setViewportOrg(Point viewportOrg)
	{
		this.viewportOrg = viewportOrg;
	}

	@Override
	public final void setDeviceBounds(Rect deviceBounds)
	{
		this.deviceBounds = deviceBounds;
	}

	@Override
	public final Paint getPaint()
	{
		return this.paint;
	}

	@Override
	public final void setBkMode(int mode)
	{
		this.bkMode = mode;
	}

	@Override
	public final void setCurrentPath(Path currentPath)
	{
		this.currentPath = currentPath;
	}

	@Override
	public final void setWindowExt(Rect windowExt)
	{
		this.windowExt = windowExt;
	}

	@Override
	public final Canvas getCanvas()
	{
		return this.canvas;
	}

	@Override
	public final void setStretchMode(int mode)
	{
		this.stretchMode = mode;
	}

	@Override
	public final void setPathBuffer(Path buffer)
	{
		this.pathBuffer = buffer;
	}

	@Override
	public final void setViewportExt(Rect extent)
	{
		this.viewportExt = extent;
	}

	@Override
	public final Path getCurrentPath()
	{
		return this.currentPath;
	}

	@Override
	public final void setPolyFillMode(int mode)
	{
		this.polyFillMode = mode;
	}

	@Override
	public final void strokePath(Path path)
	{
		strokePath(path, false);
	}

	@Override
	public final Path.FillType getFillType()
	{
		return this.fillType;
	}

	@Override
	public final void setTextAlign(int align)
	{
		this.textAlign = align;
	}

	@Override
	public final int getPolyFillMode()
	{
		return this.polyFillMode;
	}

	@Override
	public final void setTextColor(int value)
	{
		this.textColor = value;
	}

	@Override
	public final MapMode getMapMode()
	{
		return this.mapMode;
	}

	@Override
	public final Path getPathBuffer()
	{
		return this.pathBuffer;
	}

	@Override
	public final Matrix getTransform()
	{
		return this.transform;
	}

	@Override
	public final RenderConfig getRenderConfig()
	{
		return this.config;
	}

	@Override
	public final boolean isPathActive()
	{
		return this.pathActive;
	}

	/**
	 * Sets transfer mode and colour from the raster op: R2_BLACK and R2_WHITE force black or
	 * white, R2_NOP takes the stroke paint's colour, R2_XORPEN uses XOR with the colour kept, and
	 * any unlisted mode turns the colour black and keeps the previous transfer mode.
	 */
	private void applyRop2(Paint aDst)
	{
		if (rop2Mode == Rop2Mode.R2_COPYPEN)
		{
			aDst.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
			aDst.setColor(aDst.getColor());
		}
		else if (rop2Mode == Rop2Mode.R2_XORPEN)
		{
			aDst.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
		}
		else if (rop2Mode == Rop2Mode.R2_NOTCOPYPEN)
		{
			aDst.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
		}
		else if (rop2Mode == Rop2Mode.R2_BLACK)
		{
			aDst.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
			aDst.setColor(0xFF000000);
		}
		else if (rop2Mode == Rop2Mode.R2_WHITE)
		{
			aDst.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
			aDst.setColor(0xFFFFFFFF);
		}
		else if (rop2Mode == Rop2Mode.R2_NOP)
		{
			aDst.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
			aDst.setColor(strokePaint.getColor());
		}
		else
		// others not implemented
		{
			aDst.setColor(0xFF000000);
		}
	}

	/**
	 * Fills the rectangle with the bounds kept by the data source.
	 */
	private void fillBounds(Rect out)
	{
		out.left = (int) ((StreamReader) dataSource).boundsLeft;
		out.top = (int) ((StreamReader) dataSource).boundsTop;
		out.right = (int) ((StreamReader) dataSource).boundsRight;
		out.bottom = (int) ((StreamReader) dataSource).boundsBottom;

		// When the left edge equals the device right edge, or the top equals the device bottom,
		// the far side grows by 10 units. Example: left and right both 500 with device right 500
		// give right 510, a width of 10.
		if (out.left == deviceBounds.right)
		{
			out.right += 10;
		}
		if (out.top == deviceBounds.bottom)
		{
			out.bottom += 10;
		}
	}

	/**
	 * Resets the clip to the whole canvas.
	 */
	@Override
	public final void resetClip()
	{
		// The identity matrix is set first so the clip rectangle is in canvas pixels, and REPLACE
		// drops any earlier clip; the mapping matrix is then put back.
		Matrix m = canvas.getMatrix();
		canvas.setMatrix(new Matrix());
		canvas.clipRect(new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), Region.Op.REPLACE);
		canvas.setMatrix(m);
	}

	@Override
	public final void updateMapping()
	{
		float scaleWidth = 1.f;
		float scaleHeight = 1.f;

		// A fresh copy of baseMatrix makes each call replace the previous mapping instead of
		// stacking on it.
		Matrix m = new Matrix(baseMatrix);

		Rect referenceBounds = new Rect(deviceBounds);
		int translateX = -referenceBounds.left;
		int translateY = -referenceBounds.top;

		if (deferClip)
		{
			fillBounds(referenceBounds);
			translateX = -referenceBounds.left;
			translateY = -referenceBounds.top;
		}

		// a window without a viewport maps onto the picture, as in the other modes
		if (mapMode == MapMode.MM_ANISOTROPIC && (viewportExt != null || windowExt == null))
		{
			if (windowExt != null && viewportExt != null)
			{
				// The viewport-to-window ratio becomes an extra scale, and the translation is
				// divided by it because postScale multiplies it back. Example: viewport 200 wide
				// over window 100 give scaleWidth 2, and a left of 50 gives translateX -25, which
				// scales back to -50.
				if (viewportExt.width() != 0 && windowExt.width() != 0)
				{
					scaleWidth = viewportExt.width() / (float) windowExt.width();
					translateX = (int) ((translateX) / scaleWidth);
				}
				if (viewportExt.height() != 0 && windowExt.height() != 0)
				{
					scaleHeight = viewportExt.height() / (float) windowExt.height();
					translateY = (int) ((translateY) / scaleHeight);
				}
			}
			else
			{
				// Reached with a viewport extent but no window extent, or with neither. The data
				// source's box becomes the reference only in the first case and only when under
				// half the reference size both ways: a 1000 by 800 reference and a 300 by 200 box
				// make the box the reference.
				if (!deferClip)
				{
					Rect clipBounds = new Rect();
					fillBounds(clipBounds);
					if (clipBounds.width() < referenceBounds.width() / 2.0f
						&& clipBounds.height() < referenceBounds.height() / 2.0f
						&& (windowExt != null || viewportExt != null))
					{
						referenceBounds = clipBounds;
						translateX = -referenceBounds.left;
						translateY = -referenceBounds.top;
					}
				}
			}
		}
		else if (viewportOrg != null && viewportExt != null)
		{
			// Outside that case the viewport rectangle, or failing that the window rectangle,
			// becomes the reference once its origin and extent are both set.
			referenceBounds.left = viewportOrg.x;
			referenceBounds.top = viewportOrg.y;
			referenceBounds.right = viewportOrg.x + viewportExt.width();
			referenceBounds.bottom = viewportOrg.y + viewportExt.height();
			translateX = -referenceBounds.left;
			translateY = -referenceBounds.top;
		}
		else if (windowOrg != null && windowExt != null)
		{
			referenceBounds.left = windowOrg.x;
			referenceBounds.top = windowOrg.y;
			referenceBounds.right = windowOrg.x + windowExt.width();
			referenceBounds.bottom = windowOrg.y + windowExt.height();
			translateX = -referenceBounds.left;
			translateY = -referenceBounds.top;
		}

		scaleX = (float) canvas.getWidth() / referenceBounds.width();
		scaleY = (float) canvas.getHeight() / referenceBounds.height();

		// Translation is posted before scaling, so points move to the reference origin first and
		// are then scaled to pixels.
		m.postTranslate(translateX, translateY);
		m.postScale(scaleX * scaleWidth, scaleY * scaleHeight);
		canvas.setMatrix(m);
	}

	@Override
	public final void restoreState()
	{
		// Resetting first makes the clipRect below intersect with the whole canvas rather than the
		// current clip.
		resetClip();

		if (!stateStack.empty())
		{
			SavedState tmp = (SavedState) stateStack.pop();
			// setPen also clears pattern mode, so a pattern in use at saveState is not resumed.
			setPen(((CanvasTarget) tmp).paint);
			this.strokePaint = ((CanvasTarget) tmp).strokePaint;
			this.textPaint = tmp.textPaint;
			// The matrix is restored before the clip because the saved clip bounds are in logical
			// units under that matrix.
			this.canvas.setMatrix(tmp.getSavedMatrix());
			this.canvas.clipRect(tmp.getSavedClip());
			this.pathBuffer = ((CanvasTarget) tmp).pathBuffer;
			this.transform = ((CanvasTarget) tmp).transform;
			this.fillType = ((CanvasTarget) tmp).fillType;
		}
	}

	@Override
	public final void saveState()
	{
		SavedState tmp = new SavedState();
		tmp.setPen(paint);
		((CanvasTarget) tmp).strokePaint = this.strokePaint;
		tmp.textPaint = this.textPaint;
		tmp.setSavedMatrix(this.canvas.getMatrix());
		// Only the clip's bounding rectangle is kept, so a non-rectangular clip returns as that
		// rectangle.
		tmp.setSavedClip(this.canvas.getClipBounds());
		((CanvasTarget) tmp).pathBuffer = this.pathBuffer;
		((CanvasTarget) tmp).transform = this.transform;
		((CanvasTarget) tmp).fillType = this.fillType;
		stateStack.push(tmp);
	}

	@Override
	public final void enableDeferredClip()
	{
		// setBitmap runs updateMapping, so this must be called before setBitmap to affect the
		// first mapping.
		deferClip = true;
	}
}
