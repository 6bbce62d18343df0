/*
 * Reads a region and a combine mode, then on playback merges the region into the canvas clip. read
 * builds region data only for sizes above eight, and play turns that data into one path clipped
 * with the stored op.
 */
package com.lanrobex.metafile.emf.records;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;

import com.lanrobex.metafile.emf.objects.RegionData;
import com.lanrobex.metafile.emf.records.base.ClipRecord;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * This record defines the current clipping region for a device context by combining that region with the
 * existing region, using the specified mode.
 */
public final class SelectClipRegion extends ClipRecord {

	public SelectClipRegion() {
		// Record type 75; UNION is only a default that read replaces with the mode from the
		// stream.
		super(75, Region.Op.UNION);
	}

	private RegionData regionData;

	@Override
	public final void play(RenderContext canvas) {
		// Without region data or bounds, the clip is left unchanged.
		if(regionData == null || regionData.getBounds() == null)
			return;

		Path path = new Path();
		path.setFillType(Path.FillType.WINDING);

		for (Rect rect : regionData.getRects()) {
			if(rect != null)
			path.addRect(rect.left, rect.top, rect.right,
					rect.bottom, Path.Direction.CW);
		}

		// With WINDING fill, all same-direction rectangles count as inside, so the clip path
		// covers the union of the listed rectangles and the bounds.
		path.addRect(regionData.getBounds().left,
				regionData.getBounds().top, regionData.getBounds().right, regionData.getBounds().bottom,
				Path.Direction.CW);

		canvas.getCanvas().clipPath(path, op);

	}

	@Override
	public final void read(EmfInputStream input, int recordSize) throws IOException {
		int rgnDataSize = input.readDWord();
		// A size of 8 leaves regionData null, so play later does nothing.
		op = toOp(input.readDWord());

		// region data follows only when the size exceeds the header
		regionData = rgnDataSize > 0x08 ? new RegionData(input) : null;
	}
	
	@Override
	public final String toString() {
		if(regionData==null) return super.toString();
		StringBuilder b = new StringBuilder(super.toString());
		
		if(regionData !=null && regionData.getBounds() != null)
			b.append(" bounds: ").append(regionData.getBounds().toShortString()).append(" rects: ");
		if(regionData.getRects() != null)
			for (Rect r : regionData.getRects()) {
				b.append(" r: ").append(r.toShortString()).append(";");
			}
		return super.toString() + b.toString();
	}

}
