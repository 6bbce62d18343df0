package com.lanrobex.metafile.wmf.records.text;

import android.graphics.Point;
import android.graphics.Rect;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.render.RenderContext;

/**
 * A record that draws a string: its bytes, decoded into text by the render context, at a position.
 */
public abstract class TextRecord extends Record {

	/** ETO_CLIPPED of MS-WMF ExtTextOutOptions. */
	protected static final int ETO_CLIPPED = 0x0004;

	protected byte[] bytes;
	protected String text;
	protected Point position;
	protected Rect rect;
	protected boolean clipped;
	protected int[] spacing;

	public TextRecord(int type) {
		super(type);
	}

	@Override
	public final void play(RenderContext canvas) {
		canvas.drawText(this);
	}

	public byte[] getBytes() {
		return bytes;
	}

	public String getText() {
		return text;
	}

	/**
	 * Sets the decoded text; the distances, one for each byte, are kept only where each byte is a character.
	 */
	public void setText(String text) {
		this.text = text;
		if (spacing != null && spacing.length != text.length())
			spacing = null;
	}

	public Point getPosition() {
		return position;
	}

	public Rect getRect() {
		return rect;
	}

	public boolean isClipped() {
		return clipped;
	}

	public int getSpacingCount() {
		return spacing == null ? 0 : spacing.length;
	}

	public int[] getSpacing() {
		return spacing;
	}
}
