/*
 * Fills a geometry shape with a picture. The fill property resolves to a picture reference, and
 * its bitmap, scaled to the view's pixel size, becomes a repeating shader on the fill paint.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import com.lanrobex.office.powerpoint.elementprops.LineShape;
import com.lanrobex.office.powerpoint.fontscheme.PictureFile;
import com.lanrobex.office.powerpoint.fontscheme.ThemeElement;
import com.lanrobex.office.powerpoint.properties.CompositeValue;
import com.lanrobex.office.powerpoint.properties.ProportionValue;
import com.lanrobex.office.powerpoint.util2.UniqueKey;
import com.lanrobex.office.powerpoint.view.text2.ViewHost;

public final class PictureShapeView extends GeometryView {
    private ValueNode pictureFill;
    
    public PictureShapeView(ViewHost context, ThemeElement document, LineShape ps, ViewContext ctx) {
        super(context, document, ps, ctx);
    }

	@Override
	protected final void initFillPaint(Paint p) {
		super.initFillPaint(p);
		// pictureFill is set only in updateMatrix, so that must have run before the fill paint is
		// built.
		CompositeValue blip = (CompositeValue) pictureFill.resolveValue();
		ProportionValue alpha = blip.getRef();
		UniqueKey id = blip.getTarget();
		PictureFile picture = getDocument().getContext().getSlideMaster(id);
		if(null == picture){
			return;
		}
		Bitmap bm = getContext().getDisplayModel().getScaledBitmap(picture, id, (int) getScaledWidth(), (int) getScaledHeight());
		if (bm != null) {
			p.setColor(Color.WHITE);
			p.setShader(new BitmapShader(bm, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
			if (alpha != null) {
				// Opacity is stored in thousandths of a percent: 50000 gives 0.5 * 255 = 127.5,
				// cut to 127.
				p.setAlpha((int) (alpha.getValue() / 1000.0f / 100 * 255));
			}
		}else{
			// Without a bitmap the paint becomes transparent, so nothing is filled.
			p.setColor(Color.TRANSPARENT);
		}
	}
    
    @Override
    protected final void updateMatrix() {
    	pictureFill = new ValueNode(((LineShape)getShape()).getFillProperty());
    	super.updateMatrix();
    }
}
