package com.lanrobex.metafile.emf.records;

import android.graphics.Path;
import android.graphics.Point;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * Defines a position, specified by x and y in logical units, to use as the current position.
 * A pending figure is drawn, or added to the current path while a path bracket is open.
 */
public class MoveTo extends Record {
	
	/**
	 * x and y: The x- and y-coordinates, in logical units, of the new current position.
	 */
	protected Point point;

	public MoveTo(int type) {
		super(type);
	}
	
	public MoveTo(Point p) {
		this();
		this.point = p;
	}
	
	public MoveTo() {
		super(27);
	}

	@Override
	public final void play(RenderContext canvas) {
		
		// Outside a bracket the pending figure is stroked here, since nothing else would draw it,
		// and then a new figure starts at the point.
		if(!canvas.isPathActive())
		{
		
		Path path = canvas.getCurrentPath();
		
		if (path != null)
			canvas.strokePath(path);
		
		Path p = new Path();
		p.setFillType(canvas.getFillType());
		p.moveTo(point.x, point.y);
		
		canvas.setCurrentPath(p);
		}

		
		else {
			
			// Inside a bracket the pending figure goes into the buffer still open. The buffer must
			// exist whenever a figure is pending.
			Path p = canvas.getCurrentPath();
			if(p != null)
				canvas.getPathBuffer().addPath(p);
			
			Path p1 = new Path();
			p1.moveTo(point.x, point.y);
			canvas.setCurrentPath(p1);
		}
		
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		
		point = input.readPoint();
	}
	
	@Override
	public String toString() {
		return super.toString() + "  " + point.toString();
	}
	
}
