/*
 * Draws a group shape by first placing the group like any shape and then drawing one child view
 * per grouped shape inside the group's coordinate space. The group is the scale context its
 * children are built with, so their sizes and offsets use its cumulative scale. A translation by
 * the scaled child origin moves child coordinates to the group's corner. update and draw handle
 * the group first, then each child in list order.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.lanrobex.office.powerpoint.elementprops.GroupShape;
import com.lanrobex.office.powerpoint.elementprops.Shape;
import com.lanrobex.office.powerpoint.fontscheme.ThemeElement;
import com.lanrobex.office.powerpoint.style.CharacterAccessor;
import com.lanrobex.office.powerpoint.view.text2.ViewHost;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupShapeView extends ShapeView implements ViewContext {
    
    private double scaleX, scaleY;
    private Matrix groupMatrix;

    protected List children;
    
    public GroupShapeView(ViewHost context, ThemeElement document, GroupShape group, ViewContext ctx) {
        super(context, document, group, ctx);
        
        CharacterAccessor t = getTransform();
        float gw = t.getChildWidth();
        float gh = t.getChildHeight();  
        if (gw != 0) {
        	// The scale is group size over child extent: width 2000 with child width 1000 gives 2.
        	// A zero extent gives 1 instead of an infinite scale.
        	scaleX = (double)t.getWidth() / gw;
        }else {
        	scaleX = 1;
        }
        if (gh != 0) {
        	scaleY = (double)t.getHeight() / gh;
        }else {
        	scaleY = 1;
        }
        
        children = new ArrayList();

        // The scale must already be set here, because each child computes its matrix from this
        // view's getScaleX2 and getScaleY2 while it is constructed.
        if (createsChildren()) {
            Iterator it = group.childIterator();
            while (it.hasNext()) {
                Shape s = (Shape) it.next();            
                children.add(ShapeViewFactory.create(context, document, s, this));
            }
        }
        updateOffset();
    }
    
    private void updateOffset() {
        CharacterAccessor t = getTransform();
        groupMatrix = new Matrix();
        // Shifting by the negated, scaled child origin makes a child placed at the group's child x
        // and y land at the group's own top-left corner.
        float unitOffsetX = (float) (getContext().emuToPixels(t.getChildX()) * getScaleX2());
        float unitOffsetY = (float) (getContext().emuToPixels(t.getChildY()) * getScaleY2());
        groupMatrix.setTranslate(-unitOffsetX, -unitOffsetY);
    }
    
    @Override
    public final void update() {
        super.update();
        updateOffset();
        for (ShapeView v : (List<ShapeView>) children) {
            v.update();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);

        // The group shape matrix.
        canvas.save();
        Matrix x = canvas.getMatrix();
        x.preConcat(groupMatrix);
        canvas.setMatrix(x);
        // Each child draws with its own matrix on top of the group's.
        for (ShapeView v : (List<ShapeView>) children) {
            // Saving around each child keeps one child's matrix from carrying over to the next.
            canvas.save();
            v.draw(canvas);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public final void merge(ShapeView v) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final double getScaleX2() {
        // The enclosing context's scale times this group's ratio, so nested groups multiply their
        // scales.
        return getScaleX() * scaleX;
    }

    @Override
    public final double getScaleY2() {
        return getScaleY() * scaleY;
    }

    // Whether child views are built from the group's shapes
    protected boolean createsChildren() {
        return true;
    }
    
    public final void addChild(ShapeView v) {
        children.add(v);
    }
}
