/*
 * Declares the drawing surface and device-context state that records play against. RenderObject
 * select methods push paints, patterns and text angles in through setters. SelectObject looks
 * table objects up by index. Transform records call updateMapping before concatenating onto
 * getCanvas(), so their matrix is applied on top of the mapping.
 */
package com.lanrobex.metafile.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextPaint;

import com.lanrobex.metafile.base.RenderConfig;
import com.lanrobex.metafile.wmf.constants.MapMode;
import com.lanrobex.metafile.wmf.constants.Rop2Mode;
import com.lanrobex.metafile.wmf.records.text.TextRecord;

/**
 * The drawing surface and device context state that metafile records play on.
 */
public interface RenderContext {

	int getStateId();

	int saveObject(RenderObject tmp);

	/**
	 * SelectObject calls this only when the index's high bit is clear; a null result makes the
	 * selection do nothing.
	 */
	RenderObject getObject(int objectIndex);

	void setOrientation(float value);

	void putObject(int index, RenderObject obj);

	void setBitmap(Bitmap bitmap);

	void setTransform(Matrix transform);

	/**
	 * Brush.select passes its FILL-style paint here, while LogObject uses setStrokePaint.
	 */
	void setPen(Paint pen);

	void setFillType(Path.FillType value);

	void appendPath(Path source);

	void fillPath(Path source, boolean force);

	void setWindowOrg(Point windowOrg);

	void clipRect(Rect value);

	void setTextPaint(TextPaint textPaint);

	void setMapMode(MapMode mapMode);

	void setRop2(Rop2Mode rop2Mode);

	void drawText(TextRecord textRecord);

	void setPathActive(boolean active);

	Bitmap getBitmap();

	/**
	 * LogFontPanose passes degrees here, already divided down from the record's tenths.
	 */
	void setAngle(float angle);

	void setStateId(int value);

	/**
	 * LogBrush.select passes its decoded DIB here.
	 */
	void setPattern(Bitmap pattern);

	void setStrokePaint(Paint pen);

	void fillPath(Path path);

	void strokePath(Path source, boolean force);

	void setViewportOrg(Point viewportOrg);

	void setDeviceBounds(Rect deviceBounds);

	Paint getPaint();

	void setBkMode(int mode);

	void setCurrentPath(Path currentPath);

	void setWindowExt(Rect windowExt);

	Canvas getCanvas();

	void setStretchMode(int mode);

	void setPathBuffer(Path buffer);

	void setViewportExt(Rect extent);

	Path getCurrentPath();

	void setPolyFillMode(int mode);

	void strokePath(Path path);

	Path.FillType getFillType();

	void setTextAlign(int align);

	int getPolyFillMode();

	void setTextColor(int value);

	MapMode getMapMode();

	Path getPathBuffer();

	Matrix getTransform();

	RenderConfig getRenderConfig();

	boolean isPathActive();

	void resetClip();

	/**
	 * TransformRecord calls this before concatenating its matrix onto getCanvas().
	 */
	void updateMapping();

	void restoreState();

	void saveState();

	void enableDeferredClip();
}
