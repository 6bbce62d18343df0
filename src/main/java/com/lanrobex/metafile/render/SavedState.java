package com.lanrobex.metafile.render;

import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * The drawing state kept by saveState: the paints, paths and transform of CanvasTarget, with the canvas matrix and clip.
 */
final class SavedState extends CanvasTarget {

	private Matrix savedMatrix;
	private Rect savedClip;

	SavedState() {
		super(null, null);
	}

	Matrix getSavedMatrix() {
		return savedMatrix;
	}

	void setSavedMatrix(Matrix matrix) {
		savedMatrix = matrix;
	}

	Rect getSavedClip() {
		return savedClip;
	}

	void setSavedClip(Rect clip) {
		savedClip = clip;
	}
}
