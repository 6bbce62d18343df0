/*
 * Turns gradient fill properties into Android shaders for a box of a given width and height. It
 * can build an angled linear gradient, a radial gradient around a focus point, or, for Rectangle
 * and Shape path types, four linear shaders paired with four triangles that meet at the focus. All
 * three builders resolve stop colors the same way, scale the stored positions to 0..1 and sort
 * them through GradientStop before creating the Android shader. The two static create methods
 * return a fresh shader, while computeShapeGradients stores its results in this instance's arrays,
 * which the getters expose by side index.
 */
package com.lanrobex.office.powerpoint.view;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.FloatMath;

import com.lanrobex.office.powerpoint.common.PptContext;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.EnumValue;
import com.lanrobex.office.powerpoint.properties.GradientFill;
import com.lanrobex.office.powerpoint.properties.IndexValue;
import com.lanrobex.office.powerpoint.properties.PresetFill;
import com.lanrobex.office.powerpoint.properties.ProportionValue;
import com.lanrobex.office.powerpoint.properties.values.GradientTileMode;
import com.lanrobex.office.powerpoint.properties.values.PresetShapeType;

import java.util.Arrays;
import java.util.List;

public final class GradientFills {

	/**
	 * Triangles indexed top, right, bottom, left once computeShapeGradients has run for a
	 * Rectangle or Shape path type; until then every entry is null. That method replaces the whole
	 * array, so an array returned earlier by getPaths keeps the old triangles.
	 */
	private Path paths[] = new Path[4];
	/**
	 * Shaders use the same side indexing as paths, but computeShapeGradients writes into this
	 * array in place, so an array returned by getShaders sees the new shaders.
	 */
	private Shader shaders[] = new Shader[4];
	
	
	/*
     * Returns a color blending matrix for the ColorMatrixColorFilter
     * 
     * @param firstColor - color "blend from"
     * @param secondColor - color "blend to"
     */
    public static float[] blendColorMatrix(int firstColor, int secondColor)
    {
        // Each channel maps linearly from 0..255 onto first..second: output = input * (second -
        // first) / 255 + first. With first red 32 and second red 160, input 0 gives 32 and input
        // 255 gives 160; the alpha row passes alpha through unchanged.
        int r1 = Color.red(firstColor);
        int g1 = Color.green(firstColor);
        int b1 = Color.blue(firstColor);
                
        int r2 = Color.red(secondColor);
        int g2 = Color.green(secondColor);
        int b2 = Color.blue(secondColor);
        
        
        return new float[] {
                /*R*/   (r2 - r1) / 255.0f, 0, 0, 0, r1,
                /*G*/   0, (g2 - g1) / 255.0f, 0, 0, g1,
                /*B*/   0, 0, (b2 - b1) / 255.0f, 0, b1,
                /*A*/   0, 0, 0, 1, 0
        };
    }
	
    /**
     * Builds a line through the centre of the box at the fill's angle, with its ends on the box
     * edges, and spreads the sorted stops along it.
     */
    public static Shader createLinearShader(GradientFill gradientFill, PptContext context, float height, float width, ColorValue groupFillColor) {
        IndexValue angle = gradientFill.getAngle();
        gradientFill.getRotateWithShape();

        List<ColorValue> colors = gradientFill.getColors();
		List<Integer> positions = gradientFill.getPositions();

        EnumValue tile = gradientFill.getTileMode();

        // The stored tile mode maps one to one onto Android's modes, which decide how color
        // continues past the two end points.
        Shader.TileMode tileMode = null;
        switch ((GradientTileMode) tile.getValue()) {
        case Mirror:
            tileMode = Shader.TileMode.MIRROR;
            break;
        case Clamp:
            tileMode = Shader.TileMode.CLAMP;
            break;
        case Repeat:
            tileMode = Shader.TileMode.REPEAT;
            break;
        }

        // rotate angle
        double rotate = angle.getValue() / 60000;

        /*
		 * The positions(0~1) of colors in gradient. The spread of colors are relative spreads, equivalent to percentages.
		 * The stops are sorted by position before the gradient is built.
		 */
		int size = colors.size();
		// Colors and positions are paired so that sorting by position keeps each color with its
		// stop.
		GradientStop[] t = new GradientStop[size];
		int[] mColors = new int[size];
		float[] mPositions = new float[size];

		for (int i = 0; i < size; i++) {
			// A NONE stop takes the group fill color when one is given; an AUTO stop, or a NONE
			// stop without a group color, stays 0, which Android reads as fully transparent black.
			int realColor = 0;
			if (colors.get(i).matches(ColorValue.NONE)) {
				if (groupFillColor != null) {
					realColor = groupFillColor.toRgb(context);
				}
			} else if(!colors.get(i).matches(ColorValue.AUTO)){
				realColor = colors.get(i).toRgb(context);
			}

			// Positions are stored in thousandths of a percent, and the first division is on an
			// Integer: 50000 gives 50 and then 0.5, while 12345 gives 12 and then 0.12.
			mPositions[i] = positions.get(i) / 1000 / 100f;
			mColors[i] = realColor;
			t[i] = new GradientStop(mColors[i], mPositions[i]);
		}
        
        // Android expects gradient positions in increasing order; Arrays.sort on objects is
        // stable, so stops sharing a position keep their list order.
        Arrays.sort(t);
        
        for (int i = 0; i < size; i++) {
			mColors[i] = t[i].getColor();
			mPositions[i] = t[i].getPosition();
		}
        
        // Start (tempX, tempY) and end (endX, endY) points of the gradient,
        // which will be calculated below
        float endX = 0, endY = 0;
        float tempX = 0, tempY = 0;

        // Angle of the shape's diagonal in degrees, computed from the aspect ratio
        double aspect = 180 * Math.atan(height / width) / Math.PI;        
        
        // Steep angles: the line leaves through the top and bottom edges, so its ends sit on y = 0
        // and y = height, centred on the box. For a 200 by 100 box (aspect 26.57) at 45 degrees,
        // tan is 1, so the points are (50, 0) and (150, 100), whose midpoint is (100, 50).
        if ((rotate >= aspect && rotate < 90) 
            || (rotate > 90 && rotate <= 180 - aspect) 
            || (rotate >= 180 + aspect && rotate < 270) 
            || (rotate > 270 && rotate <= 360 - aspect)) {
            if (rotate >= 180) {
                tempX = (float) ((width * Math.tan(Math.toRadians(rotate)) - height) / (2 * Math.tan(Math.toRadians(rotate))));
                tempY = 0;
                endX = (float) ((width * Math.tan(Math.toRadians(rotate)) + height) / (2 * Math.tan(Math.toRadians(rotate))));
                endY = height;
            } else if (rotate < 180) {
                tempX = (float) ((width * Math.tan(Math.toRadians(rotate)) - height) / (2 * Math.tan(Math.toRadians(rotate))));
                tempY = 0;
                endX = (float) ((width * Math.tan(Math.toRadians(rotate)) + height) / (2 * Math.tan(Math.toRadians(rotate))));
                endY = height;
            }
        } else if (rotate == 90 || rotate == 270) {
            // particular case for 90 and 270
            // gradient axis is vertical
            tempX = (width + tempX) / 2;
            tempY = 0;
            endX = tempX;
            endY = height;
        } else if (rotate == 0 || rotate == 180) {
            // particular case for 0 and 180
            // gradient axis is horizontal
            tempX = 0;
            tempY = (height + tempY) / 2;
            endX = width;
            endY = tempY;
        } else if (rotate >= 180) {
            tempX = 0;
            tempY = (float) ((-width * Math.tan(Math.toRadians(rotate)) + height) / 2);
            endX = width;
            endY = (float) ((width * Math.tan(Math.toRadians(rotate)) + height) / 2);
        } else if (rotate < 180) {
            tempX = 0;
            tempY = (float) ((-width * Math.tan(Math.toRadians(rotate)) + height) / 2);
            endX = width;
            endY = (float) ((width * Math.tan(Math.toRadians(rotate)) + height) / 2);
        }

        LinearGradient shader = null;

        // the points run left to right, or top to bottom where the axis is steep
        if (rotate > 180 - aspect && rotate <= 360 - aspect) {
            // With aspect 26.57 this range runs from 153.43 to 333.43 degrees, so at 180 the first
            // color starts at (200, 50) on the right, while at 0 it starts on the left.
            shader = new LinearGradient(endX, endY, tempX, tempY, mColors, mPositions, tileMode);
        } else {
            shader = new LinearGradient(tempX, tempY, endX, endY, mColors, mPositions, tileMode);
        }       

        return shader;
    }

    /**
     * Index 0 to 3 selects top, right, bottom or left; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public Path getPath(int i) {
        return paths[i];
    }

    public Shader getShader(int i) {
        return shaders[i];
    }

    public Path[] getPaths() {
        return paths;
    }

    public Shader[] getShaders() {
        return shaders;
    }

    /**
     * Builds a radial gradient around the focus derived from the fill rectangle. Its radius
     * reaches the farthest corner, so the last stop covers the whole box.
     */
    public static Shader createRadialShader(PresetFill gradientFill, PptContext context, float height, float width, ColorValue groupFillColor)
    {
        List<ColorValue> colors = gradientFill.getColors();
        List<Integer> positions = gradientFill.getPositions();

        EnumValue tile = gradientFill.getTileMode();
        ProportionValue fillLeft = gradientFill.getFillLeft();
        ProportionValue fillRight = gradientFill.getFillRight();
        ProportionValue fillTop = gradientFill.getFillTop();
        ProportionValue fillBottom = gradientFill.getFillBottom();
        
        // Create gradient stops array
        int size = colors.size();

        GradientStop[] t = new GradientStop[size];
        int[] mColors = new int[size];
        float[] mPositions = new float[size];

		for (int i = 0; i < size; i++) {
			int realColor = 0;
			if (colors.get(i).matches(ColorValue.NONE)) {
				if (groupFillColor != null) {
					realColor = groupFillColor.toRgb(context);
				}
			} else if(!colors.get(i).matches(ColorValue.AUTO)){
				realColor = colors.get(i).toRgb(context);
			}

			mPositions[i] = positions.get(i) / 1000 / 100f;
			mColors[i] = realColor;
			t[i] = new GradientStop(mColors[i], mPositions[i]);
		}
        
        Arrays.sort(t);
        
        for (int i = 0; i < size; i++) {
			mColors[i] = t[i].getColor();
			mPositions[i] = t[i].getPosition();
		}
        
        // Get Fill Rect for calculation
        float bottom = fillBottom.getValue() / 1000 / 100f;
        // Fill-rectangle insets are stored in thousandths of a percent, so 100000 is 1.0 of the
        // box size.
        float right = fillRight.getValue() / 1000 / 100f;
        float left = fillLeft.getValue() / 1000 / 100f;
        float top = fillTop.getValue() / 1000 / 100f;
              
        // Calculate focus
        float focusX = ((left + 1) * (width - 0) + 0 + (width - (right + 1) * (width - 0))) / 2;
        // The focus reduces to (1 + left - right) * width / 2 and (1 + top - bottom) * height / 2.
        // All insets 0 give the centre; left 0.5 with right 0 on a 200-wide box gives x = 150.
        float focusY = ((top + 1) * (height - 0) + 0 + (height - (bottom + 1) * (height - 0))) / 2;
        
        // Calculate Tile Mode
        Shader.TileMode tileMode = null;
        switch ((GradientTileMode) tile.getValue()) {
        case Mirror:
            tileMode = Shader.TileMode.MIRROR;
            break;
        case Clamp:
            tileMode = Shader.TileMode.CLAMP;
            break;
        case Repeat:
            tileMode = Shader.TileMode.REPEAT;
            break;
        }
        
        // Calculate radius, the gradient must fill the entire rendering area(shape's bounds)
        float r1 = FloatMath.sqrt((focusX - 0) * (focusX - 0) + (focusY - 0) * (focusY - 0));
        float r2 = FloatMath.sqrt((focusX - width) * (focusX - width) + (focusY - 0) * (focusY - 0));
        float r3 = FloatMath.sqrt((focusX - 0) * (focusX - 0) + (focusY - height) * (focusY - height));
        float r4 = FloatMath.sqrt((focusX - width) * (focusX - width) + (focusY - height) * (focusY - height));

        // At the centre of a 200 by 100 box all four corner distances equal sqrt(100² + 50²),
        // about 111.8.
        float radius = Math.max(Math.max(r1, r2), Math.max(r3, r4));
        
        Shader shader = new RadialGradient(focusX, focusY, radius, mColors, mPositions, tileMode);

        return shader;
    }
    
    /**
     * Fills the instance's shaders and paths for rectangle-style path fills, using the same focus
     * formula as the radial gradient. Path types other than Rectangle and Shape leave both arrays
     * as they were.
     */
    public void computeShapeGradients(PresetFill gradientFill, PptContext context, float height, float width, ColorValue groupFillColor)
    {
        List<ColorValue> colors = gradientFill.getColors();
        List<Integer> positions = gradientFill.getPositions();

        EnumValue tile = gradientFill.getTileMode();
        PresetShapeType field = (PresetShapeType) gradientFill.getPathType().getValue();
        ProportionValue fillLeft = gradientFill.getFillLeft();
        ProportionValue fillRight = gradientFill.getFillRight();
        ProportionValue fillTop = gradientFill.getFillTop();
        ProportionValue fillBottom = gradientFill.getFillBottom();
        
        // Create gradient stops array
        int size = colors.size();

        GradientStop[] t = new GradientStop[size];
        int[] mColors = new int[size];
        float[] mPositions = new float[size];
        
		for (int i = 0; i < size; i++) {
			int realColor = 0;
			if (colors.get(i).matches(ColorValue.NONE)) {
				if (groupFillColor != null) {
					realColor = groupFillColor.toRgb(context);
				}
			} else if(!colors.get(i).matches(ColorValue.AUTO)){
				realColor = colors.get(i).toRgb(context);
			}

			mPositions[i] = positions.get(i) / 1000 / 100f;
			mColors[i] = realColor;
			t[i] = new GradientStop(mColors[i], mPositions[i]);
		}
        
        Arrays.sort(t);
        
        for (int i = 0; i < size; i++) {
			mColors[i] = t[i].getColor();
			mPositions[i] = t[i].getPosition();
		}

        // Get Fill Rect for calculation
        float bottom = fillBottom.getValue() / 1000 / 100f;
        float right = fillRight.getValue() / 1000 / 100f;
        float left = fillLeft.getValue() / 1000 / 100f;
        float top = fillTop.getValue() / 1000 / 100f;
        
        float focusX = ((left + 1) * (width - 0) + 0 + (width - (right + 1) * (width - 0))) / 2;
        float focusY = ((top + 1) * (height - 0) + 0 + (height - (bottom + 1) * (height - 0))) / 2;
        
        Shader.TileMode tileMode = null;
        switch ((GradientTileMode) tile.getValue()) {
        case Mirror:
            tileMode = Shader.TileMode.MIRROR;
            break;
        case Clamp:
            tileMode = Shader.TileMode.CLAMP;
            break;
        case Repeat:
            tileMode = Shader.TileMode.REPEAT;
            break;
        }
        
        switch (field) {
        case Rectangle:
        case Shape:
            // Each shader starts at the focus, so stop 0 sits there and stop 1 on an edge. Indexes
            // 0 to 3 run up, right, down and left. With the focus at (100, 50) in a 200 by 100
            // box, the vertical gradients span 50 pixels and the horizontal ones 100.
            LinearGradient shaderTop = new LinearGradient(focusX, focusY, focusX, 0, mColors, mPositions, tileMode);
            LinearGradient shaderRight = new LinearGradient(focusX, focusY, width, focusY, mColors, mPositions, tileMode);
            LinearGradient shaderBottom = new LinearGradient(focusX, focusY, focusX, height, mColors, mPositions, tileMode);
            LinearGradient shaderLeft = new LinearGradient(focusX, focusY, 0, focusY, mColors, mPositions, tileMode);

            shaders[0] = shaderTop;
            shaders[1] = shaderRight;
            shaders[2] = shaderBottom;
            shaders[3] = shaderLeft;            
            
            // One triangle per side, each joining two corners with the focus point
            RectF rect = new RectF(0,0,width,height);    
            PointF center = new PointF(focusX, focusY);
            Path[] p = new Path[4];
            
            // Triangle 0 joins the top-left corner, the focus and the top-right corner, covering
            // the region nearest the top edge; the others follow clockwise to match the shader
            // indexes.
            p[0] = new Path();
            p[0].moveTo(rect.left, rect.top);
            p[0].lineTo(center.x, center.y);
            p[0].lineTo(rect.right, rect.top);
            p[0].close();
            
            p[1] = new Path();
            p[1].moveTo(rect.right, rect.top);
            p[1].lineTo(center.x, center.y);
            p[1].lineTo(rect.right, rect.bottom);
            p[1].close();
            
            p[2] = new Path();
            p[2].moveTo(rect.right, rect.bottom);
            p[2].lineTo(center.x, center.y);
            p[2].lineTo(rect.left, rect.bottom);
            p[2].close();
            
            p[3] = new Path();
            p[3].moveTo(rect.left, rect.bottom);
            p[3].lineTo(center.x, center.y);
            p[3].lineTo(rect.left, rect.top);
            p[3].close();
            paths = p;

            break;           
        }
    }
}
