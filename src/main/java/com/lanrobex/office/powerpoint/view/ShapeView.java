/*
 * Holds a shape view's host, document, shape, a transform accessor over the shape's text body and
 * its scale context, and turns them into one matrix that draw prepends to the canvas. The matrix
 * is rebuilt at construction, on update and on merge. Sizes and offsets go from EMU to pixels
 * through the host and are then multiplied by the scale context's cumulative scale.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.lanrobex.office.powerpoint.elementprops.Shape;
import com.lanrobex.office.powerpoint.fontscheme.ThemeElement;
import com.lanrobex.office.powerpoint.style.CharacterAccessor;
import com.lanrobex.office.powerpoint.view.text2.ViewHost;
import com.common.debug.check.Assert;

/*
 * Base view of a shape: places the shape on the canvas using its
 * offset, size, flip and rotation.
 */
public abstract class ShapeView {
	private CharacterAccessor transform;
    private Shape shape;	
    private Matrix matrix;
    private Paint paint;

    private ViewHost context;
    private ThemeElement document;
    private ViewContext scaler;
    
    public ShapeView(ViewHost context, ThemeElement document, Shape shape, ViewContext scaler) {
        this.context = context;
        this.document = document;
        this.shape = shape;
        this.transform = new CharacterAccessor(this.shape.getTextBody());
        this.scaler = scaler;
        this.matrix = new Matrix();
        this.paint = new Paint();
        paint.setColor(0xffff0000);
        paint.setStyle(Paint.Style.STROKE);
        updateMatrix();
    }
    
    private void updateMatrix() {
        float unitOffsetX = (float) (context.emuToPixels(transform.getX()) * getScaleX());
        float unitOffsetY = (float) (context.emuToPixels(transform.getY()) * getScaleY());
        float unitWidth = getScaledWidth();
        float unitHeight = getScaledHeight(); 
        // Rotation is stored in 60000ths of a degree, so 5400000 turns the shape 90 degrees.
        float rotation = (float) (transform.getRotation() / 60000);
        
        // Order matters here. Flipping about the local centre keeps the shape in its own box,
        // translation then places it, and rotation turns it about its placed centre.
        matrix.reset();

        /*
         * For flip
         * 计算以x,y为中心的翻转偏移量
         */
        if (transform.isFlipHorizontal() && unitWidth > 0) {
            // Mirrors about x = width / 2, so with width 100 the points 0 and 100 swap; a zero or
            // negative size skips the flip.
            matrix.postScale(-1, 1, unitWidth / 2, 0);
        }
        if (transform.isFlipVertical() && unitHeight > 0) {
            matrix.postScale(1, -1, 0, unitHeight /2);
        }
        
        matrix.postTranslate(unitOffsetX, unitOffsetY);

        /*
         * For rotation
         * 计算以x,y为中心的自旋偏移量
         * matrix.postRotate(degrees, px, py)
         */
        matrix.postRotate(rotation, unitOffsetX + unitWidth / 2, unitOffsetY + unitHeight / 2);
    
    }
    
    /*
     * Recomputes the placement matrix.
     */
    public void update() {
        updateMatrix();
    }
    
    public void draw(Canvas canvas) {
        Matrix x = canvas.getMatrix();
        // preConcat applies the shape matrix before the canvas's existing transform. The canvas is
        // not saved here, so without a save and restore around the call the matrix stays on the
        // canvas.
        x.preConcat(matrix);
        canvas.setMatrix(x);
    }
    
    public void merge(ShapeView v) {
        Assert.check(shape.hasFill());
        // After the transform is linked to v's, the matrix is rebuilt from it and the host is
        // asked to redraw, so the merged placement shows.
        transform.setParent(v.transform);
        updateMatrix();
        context.invalidate();
    }
    
    protected final double getScaleX() {
        return scaler.getScaleX2();
    }
    protected final double getScaleY() {
       return scaler.getScaleY2();
    }
    
    public final float getScaledWidth() {
        // The EMU width is converted to pixels and then multiplied by the cumulative scale, so
        // with a scale of 2 a 100-pixel width becomes 200.
        return (float) (context.emuToPixels(transform.getWidth()) * getScaleX());
    }
    
    public final float getScaledHeight() {
        return (float) (context.emuToPixels(transform.getHeight()) * getScaleY());
    }

    /*
     * Asks the hosting view to redraw.
     */
    public final void invalidate() {
        context.invalidate();
    }
    
    protected final Shape getShape() {
        return shape; 
    }
    protected final ThemeElement getDocument() { 
        return document; 
    }    
    protected final ViewHost getContext() {
        return context; 
    }    
    protected final CharacterAccessor getTransform() {
        return transform; 
    }

	@Override
	public String toString() {
		return "ShapeView [shape=" + shape + "]";
	}
    
}
