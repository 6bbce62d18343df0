package com.lanrobex.metafile.emf.records;

import android.graphics.Path;
import android.graphics.Point;
import android.util.Log;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * Draws a line from the current position to the given point, or adds it to the
 * current figure while a path bracket is open. The point becomes the current position.
 */
public class LineTo extends Record {

	/**
	 * The coordinates, in logical units, of the end point of the line.
	 */
	protected Point point;

	public LineTo(int type) {
		super(type);
	}

	public LineTo(Point p) {
		this();
		point = p;
	}
	public LineTo() {
		super(54);
	}
	
	@Override
	public final void play(RenderContext canvas){
	
		// Outside a bracket, each segment is stroked at once. A new figure then starts at the end
		// point, so the next LineTo continues from there, even after a logged missing figure.
		if(!canvas.isPathActive())
		{
			
			if(canvas.getCurrentPath() != null)
			{
				canvas.getCurrentPath().lineTo(point.x, point.y);
				canvas.strokePath(canvas.getCurrentPath());	
			}
			else 
				Log.w("MFWARN", "file corrupted? lineTo cannot be displayed");
		
			Path path = new Path();
			path.moveTo(point.x, point.y);
			canvas.setCurrentPath(path);
		}
		else
		{
		// Inside a bracket the segment is only added to the figure and is drawn later by a fill or
		// stroke record. A newly created figure starts its line from (0, 0).
		if(canvas.getCurrentPath() == null)
			canvas.setCurrentPath(new Path());
		
		canvas.getCurrentPath().lineTo(point.x, point.y);
		
		}
	}
	

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {

		point = input.readPoint();
	}
	
	@Override
	public String toString() {
		return super.toString() + " x: " + point.x + " y: " + point.y;
	}

}
