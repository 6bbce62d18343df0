/*
 * Draws a shape's geometry onto an Android canvas. It builds a fill paint and a stroke paint from
 * the shape's resolved fill, line style and colours, then turns each subpath's commands into an
 * Android Path and fills and strokes it. Each property is held in a ValueNode, so merge can chain
 * it to an older view's node and fall back to that node's value when its own is null. The
 * constructor runs updateMatrix, which creates every node and paint. update and merge then re-run
 * initGeometry, initFillPaint and updateLinePaint in that order, and draw reads the paints and
 * gradient sets these leave behind.
 */
package com.lanrobex.office.powerpoint.view;

import com.google.common.base.Preconditions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.elementprops.StyledShape;
import com.lanrobex.office.powerpoint.fontscheme.PictureFile;
import com.lanrobex.office.powerpoint.fontscheme.ThemeElement;
import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.CubicBezToCommand;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.GeometryRef;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.geom.PathCommand;
import com.lanrobex.office.powerpoint.geom.PresetShapeFactory;
import com.lanrobex.office.powerpoint.geom.QuadBezToCommand;
import com.lanrobex.office.powerpoint.properties.AdjustProperty;
import com.lanrobex.office.powerpoint.properties.BaseValue;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.CompositeValue;
import com.lanrobex.office.powerpoint.properties.EmptyValue;
import com.lanrobex.office.powerpoint.properties.GradientFill;
import com.lanrobex.office.powerpoint.properties.ImageFill;
import com.lanrobex.office.powerpoint.properties.PresetFill;
import com.lanrobex.office.powerpoint.properties.ShapeFill;
import com.lanrobex.office.powerpoint.properties.TextProperties;
import com.lanrobex.office.powerpoint.properties.TypedProperty;
import com.lanrobex.office.powerpoint.style.ShapeStyle;
import com.lanrobex.office.powerpoint.properties.PropertyValues.CapType;
import com.lanrobex.office.powerpoint.properties.values.ImageSource;
import com.lanrobex.office.powerpoint.properties.PropertyValues.JoinType;
import com.lanrobex.office.powerpoint.properties.values.PresetShapeType;
import com.lanrobex.office.powerpoint.util2.UniqueKey;
import com.lanrobex.office.powerpoint.view.text2.ViewHost;
import com.lanrobex.office.resource.InternalResource;

import java.io.InputStream;
import java.util.List;

public abstract class GeometryView extends ShapeView {

	/**
	 * Reused for every subpath; draw resets it before building each one.
	 */
	private Path path;
	/**
	 * Scratch oval bounds handed to Path.arcTo, reused for every arc.
	 */
	private RectF arcBounds;
	/**
	 * Filled by updateLinePaint for preset line fills of type Shape or Rectangle.
	 */
	private GradientFills shapeShaderSet;
	/**
	 * Filled by initFillPaint for a Rectangle preset fill; draw reads its paths and shaders as
	 * clip and shader pairs.
	 */
	private GradientFills rectShaderSet;

	private Paint fillPaint;
	private Paint strokePaint;
	private ValueNode shapeData;
	/**
	 * Resolved fill; when its colour is NONE, initFillPaint falls back to outlineProperty's
	 * colour.
	 */
	private ValueNode fillProperty;
	private ShapeStyle lineStyle;
	private ValueNode outlineProperty;
	/**
	 * Colour that updateLinePaint uses in place of a line colour of NONE.
	 */
	private ValueNode effectProperty;

	public GeometryView(ViewHost host, ThemeElement document,
			StyledShape shape, ViewContext context) {
		super(host, document, shape, context);

		// Must run here, because update, draw and merge all rely on the nodes, paints and shader
		// sets it creates.
		updateMatrix();
	}

	/**
	 * Maps an angle of the circle onto the matching angle of an ellipse with
	 * the given radii, keeping the number of full turns.
	 */
	private static double toEllipseAngle(double width, double height,
			double shapeAngle) {
		// Normalises the angle into [0, 360) and counts the turns removed, so that -30 becomes 330
		// with turns = -1, added back at the end.
		int turns = 0;
		double rotate = shapeAngle;
		while (rotate < 0) {
			rotate += 360.0;
			turns--;
		}
		while (rotate >= 360) {
			rotate -= 360.0;
			turns++;
		}

		// At 90 and 270 the tangent is infinite, and these angles are the same on a circle and an
		// ellipse, so the input is returned as it is.
		if (rotate == 90.0 || rotate == 270.0) {
			return shapeAngle;
		} else if (rotate >= 0 && rotate < 90) {
			// Converts polar angle θ to the ellipse parameter t, where cos t = h / sqrt(w²tan²θ +
			// h²). For example, w=2, h=1, θ=45 gives acos(1/√5) ≈ 63.43°.
			double tan = Math.tan(Math.toRadians(rotate));
			double arc = Math.acos(width * height
					/ (Math.sqrt(width * width * tan * tan + height * height) * width));
			return Math.toDegrees(arc) + turns * 360;
		} else if (rotate > 90 && rotate <= 180) {
			// Second quadrant: negating the cosine puts acos in (90, 180].
			double tan = Math.tan(Math.toRadians(rotate));
			double arc = Math.acos(-(width * height)
					/ (Math.sqrt(width * width * tan * tan + height * height) * width));
			return Math.toDegrees(arc) + turns * 360;
		} else if (rotate > 180 && rotate < 270) {
			// Third quadrant: uses the negated cosine as in the second quadrant and mirrors the
			// result to 360 minus it, landing in (180, 270).
			double tan = Math.tan(Math.toRadians(rotate));
			double arc = Math.acos(-(width * height)
					/ (Math.sqrt(width * width * tan * tan + height * height) * width));
			return 360 - Math.toDegrees(arc) + turns * 360;
		} else if (rotate > 270 && rotate <= 360) {
			// Fourth quadrant: uses the positive cosine and mirrors it, landing in (270, 360].
			double tan = Math.tan(Math.toRadians(rotate));
			double arc = Math.acos(width * height
					/ (Math.sqrt(width * width * tan * tan + height * height) * width));
			return 360 - Math.toDegrees(arc) + turns * 360;
		}

		// Reached only when no range matches, as with a NaN angle.
		return shapeAngle;
	}

	private void initGeometry() {
		// Resolves through the node chain, so after merge this may be the older view's geometry,
		// which is then resized to this view.
		Geometry geo = (Geometry) shapeData.resolveValue();
		geo.setSize(this.getScaledWidth(), this.getScaledHeight());
		path = new Path();
		arcBounds = new RectF();
	}

	private void updateLinePaint() {
		// reset drops the shader, colour filter and dash effect from the last run, so values from
		// an earlier fill type do not persist.
		this.strokePaint.reset();
		this.strokePaint.setAntiAlias(true);
		this.strokePaint.setStyle(Paint.Style.STROKE);

		// A line without fill is drawn transparent
		if (lineStyle.getGeometry() instanceof EmptyValue) {
			this.strokePaint.setColor(Color.TRANSPARENT);
			return;
		}

		// Maps the line cap; any value other than the three listed gives a null cap.
		CapType capType = lineStyle.getTextDirection();
		Paint.Cap cap;
		switch (capType) {
		case Flat:
			cap = Paint.Cap.BUTT;
			break;
		case Round:
			cap = Paint.Cap.ROUND;
			break;
		case Square:
			cap = Paint.Cap.SQUARE;
			break;
		default:
			cap = null;
			break;
		}
		this.strokePaint.setStrokeCap(cap);
		JoinType joinType = lineStyle.getLineFormat();
		Paint.Join join = null;
		switch (joinType) {
		case Round:
			join = Paint.Join.ROUND;
			break;
		case Bevel:
			join = Paint.Join.BEVEL;
			break;
		case Miter:
			join = Paint.Join.MITER;
			break;
		default:
			break;
		}
		this.strokePaint.setStrokeJoin(join);
		// The stored miter limit is in thousandths, so 8000 becomes 8.0.
		this.strokePaint.setStrokeMiter(lineStyle.getAlignment() / (float) 1000.0);
		this.strokePaint.setStrokeWidth(this.getContext().emuToPixels(
				lineStyle.getLevel()));

		/* 线类型 */
		AdjustProperty lineDash = lineStyle.getTextFrame();
		// Dashing is skipped for no dash value and for the two presets matched here by class.
		if (lineDash != null
				&& !AdjustProperty.PRESET_8.getClass().isInstance(lineDash)
				&& !AdjustProperty.PRESET_1.getClass().isInstance(lineDash)) {
			// Dash lengths are multiples of the line width, so {3, 1} with a 2 px line becomes {6,
			// 2} px, applied with a phase of 2.
			int[] dashs = lineDash.getValues();
			float width = this.getContext().emuToPixels(lineStyle.getLevel());
			float[] floatDash = new float[dashs.length];
			for (int i = 0; i != dashs.length; i++) {
				floatDash[i] = dashs[i] * width;
			}
			this.strokePaint.setPathEffect(new DashPathEffect(floatDash, 2));
		}

		/* 颜色计算 */
		ThemeElement te = this.getDocument();
		BaseValue property = lineStyle.getGeometry();

		if (TypedProperty.class.isInstance(property)) {
			ColorValue colorValue = ((TypedProperty) property).getValue();
			// A colour of NONE takes effectProperty's colour if one resolves. AUTO leaves 0, which
			// is transparent.
			int color = 0;
			if (colorValue.matches(ColorValue.NONE)
					&& effectProperty.resolveValue() != null) {
				color = ((ColorValue) effectProperty.resolveValue())
						.toRgb(te.getColorScheme());
			} else if (!colorValue.matches(ColorValue.AUTO)) {
				color = colorValue.toRgb(te.getColorScheme());
			}
			this.strokePaint.setColor(color);

			int alpha;
			// The ref value is in thousandths of a percent: 100000 gives 255, and 50000 gives
			// (int) 127.5 = 127.
			if (((TypedProperty) property).getRef() != null) {
				alpha = (int) (((TypedProperty) property).getRef().getValue() / (float) 1000
						/ (float) 100 * (float) 255);
				this.strokePaint.setAlpha(alpha);
			}

		} else if (GradientFill.class.isInstance(property)) {
			// Height is passed before width, which is the order the GradientFills helpers take.
			Shader shader = GradientFills.createLinearShader(
					((GradientFill) property), te.getColorScheme(),
					this.getScaledHeight(), this.getScaledWidth(),
					(ColorValue) outlineProperty.resolveValue());
			this.strokePaint.setShader(shader);
		} else if (PresetFill.class.isInstance(property)) {
			PresetFill presetFill = (PresetFill) property;
			// Shape and Rectangle results go into shapeShaderSet; only Circle puts a shader on the
			// stroke paint.
			switch ((PresetShapeType) presetFill.getPathType().getValue()) {
			case Shape:
			case Rectangle:
				shapeShaderSet.computeShapeGradients(presetFill,
						te.getColorScheme(), this.getScaledHeight(),
						this.getScaledWidth(),
						(ColorValue) outlineProperty.resolveValue());
				break;
			case Circle:
				Shader shader = GradientFills.createRadialShader(presetFill,
						te.getColorScheme(), this.getScaledHeight(),
						this.getScaledWidth(),
						(ColorValue) outlineProperty.resolveValue());
				this.strokePaint.setShader(shader);
				break;
			}
		} else if (ImageFill.class.isInstance(property)) {
			ImageFill imageFill = (ImageFill) property;
			ColorValue whiteTransparent = imageFill.getBackgroundColor();
			ColorValue blackTransparent = imageFill.getForegroundColor();
			ImageSource imageName = imageFill.getPattern();

			// The colour matrix recolours the pattern bitmap from the foreground and background
			// colours.
			float[] matrix = GradientFills.blendColorMatrix(
					blackTransparent.toRgb(te.getColorScheme()),
					whiteTransparent.toRgb(te.getColorScheme()));

			// Load the pattern bitmap from the internal resources
			InputStream input = InternalResource.openStream(imageName.getName());
			Bitmap bmpPicture = BitmapFactory.decodeStream(input);
			// If the pattern cannot be decoded, the line is made transparent.
			if (bmpPicture != null) {
				ColorMatrixColorFilter filter = new ColorMatrixColorFilter(
						matrix);
				strokePaint.setColorFilter(filter);

				BitmapShader shader = new BitmapShader(bmpPicture,
						Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				strokePaint.setShader(shader);
			} else {
				this.strokePaint.setColor(Color.TRANSPARENT);
			}
		}
	}

	@Override
	public void update() {
		// Base state updates first; then the size, fill paint and line paint are rebuilt from the
		// current nodes.
		super.update();

		initGeometry();
		initFillPaint(fillPaint);
		updateLinePaint();
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// Nothing is drawn when no geometry resolves through the node chain.
		if (shapeData.resolveValue() == null) {
			return;
		}

		List<Path2> commands = ((Geometry) shapeData.resolveValue())
				.getCommands();
		for (Path2 p2 : commands) {
			path.reset();

			List<PathCommand> pathCommands = p2.getCommands();

			// lasta and lastb hold the pen position in pixels. startA and startB hold the first
			// point of the current figure, and the pen returns there on close.
			double lasta = 0.0;
			double lastb = 0.0;
			double startA = 0.0;
			double startB = 0.0;
			double rawHeight = ((Geometry) shapeData.resolveValue()).getHeight();
			double rawWidth = ((Geometry) shapeData.resolveValue()).getWidth();
			// A subpath may have its own coordinate size; commands are scaled by geometry size
			// over path size. For example, a width of 200 over a path width of 100 gives wScale 2.
			double pathH = null == p2.getHeight() ? rawHeight : p2.getHeight();
			double pathW = null == p2.getWidth() ? rawWidth : p2.getWidth();
			double wScale = rawWidth / pathW;
			double hScale = rawHeight / pathH;
			// A zero path size gives an infinite or NaN ratio (200/0 or 0/0), so the scale falls
			// back to 1.
			if (Double.isNaN(wScale) || Double.isInfinite(wScale)) {
				wScale = 1;
			}
			if (Double.isNaN(hScale) || Double.isInfinite(hScale)) {
				hScale = 1;
			}
			// Stays true until the first point of a figure is recorded, and becomes true again
			// after each close.
			boolean first = true;
			for (int i = 0; i < pathCommands.size(); i++) {
				PathCommand pc = pathCommands.get(i);
				if (pc instanceof ClosePath) {
					path.close();
					first = true;
					lasta = startA;
					lastb = startB;
				} else if (pc instanceof MoveTo) {
					MoveTo moveTo = (MoveTo) pc;
					double aa = moveTo.getX() * wScale;
					lastb = moveTo.getY() * hScale;
					if (first) {
						startA = aa;
						startB = lastb;
						first = false;
					}
					path.moveTo((float) aa, (float) lastb);
					lasta = aa;
				} else if (pc instanceof LineTo) {
					LineTo lineTo = (LineTo) pc;

					double aa = lineTo.getX() * wScale;
					lastb = lineTo.getY() * hScale;

					if (first) {
						startA = aa;
						startB = lastb;
						first = false;
					}
					path.lineTo((float) aa, (float) lastb);
					lasta = aa;
				} else if (pc instanceof ArcToCommand) {
					ArcToCommand arcTo = (ArcToCommand) pc;

					double hr = arcTo.getWidthRadius() * wScale;
					double vr = arcTo.getHeightRadius() * hScale;
					// Arc angles are stored in 60000ths of a degree, so 5400000 is 90°.
					double startAngle = arcTo.getStartAngle() / (double) 60000;
					double swingAngle = arcTo.getSwingAngle() / (double) 60000;
					/*
					 * normalize start angle.
					 */
					while (startAngle < 0) {
						startAngle += 360.0;
					}
					double stopAngle = startAngle + swingAngle;
					double centerB = 0.0;
					// The current point is taken to lie on the ellipse at startAngle. At 90 and
					// 270 the tangent is undefined, so the centre lies straight up or down by vr
					// and lasta already holds its x.
					if (startAngle == 90) {
						centerB = lastb - vr;
					} else if (startAngle == 270) {
						centerB = lastb + vr;
					} else {
						double tanAngle = Math.tan(Math
								.toRadians(startAngle));
						// Gives the offset from the centre to the ellipse point at the polar
						// angle: x = hr·vr/√(vr² + hr²tan²), y = tan·x. For hr=vr=10 and start 0,
						// the offset is (10, 0).
						double atanA = Math.sqrt(vr * vr + hr * hr
								* tanAngle * tanAngle);
						double xOff = hr * vr / atanA;
						double yOff = tanAngle * (hr * vr) / atanA;
						// Between 90 and 270 the cosine is negative, so both offsets flip sign.
						if (90 <= startAngle && 270 >= startAngle) {
							xOff = -xOff;
							yOff = -yOff;
						}
						// From here on, lasta holds the centre's x rather than the pen's x.
						lasta = lasta - xOff;
						centerB = lastb - yOff;
					}

					arcBounds.set(
							(float) (lasta - hr),
							(float) (centerB - vr),
							(float) (lasta + hr),
							(float) (centerB + vr));
					// The sweep is measured between the converted start and stop angles, so it
					// follows the ellipse rather than the circle.
					double ellipseStart = toEllipseAngle(hr, vr, startAngle);
					double ellipseStop = toEllipseAngle(hr, vr, stopAngle);
					double sweep = ellipseStop - ellipseStart;
					/*
					 * keep the sweep just under a full turn.
					 */
					if (sweep > 359.98) {
						sweep = 359.98;
					}
					if (sweep >= 359.985) {
						sweep = 359.985;
					}
					path.arcTo(arcBounds, (float) ellipseStart, (float) sweep);

					// The end angle is normalised into [0, 360), and the pen moves to the ellipse
					// point there, measured from the centre.
					double endAngle = stopAngle % 360;
					if (endAngle < 0) {
						endAngle += 360;
					}
					// At 90 the pen ends vr below the centre in canvas y. For a circle of radius
					// 10 centred at (0, 0), lastb becomes 10.
					if (endAngle == 90) {
						lastb = centerB + vr;
					} else if (endAngle == 270) {
						lastb = centerB - vr;
					} else {
						double tanAngle = Math.tan(Math
								.toRadians(endAngle));
						double atanA = Math.sqrt(vr * vr + hr * hr
								* tanAngle * tanAngle);
						double xOff = hr * vr / atanA;
						double yOff = hr * vr * tanAngle / atanA;
						if (90 <= endAngle && 270 >= endAngle) {
							xOff = -xOff;
						}
						if (90 <= endAngle && 270 >= endAngle) {
							yOff = -yOff;
						}
						lastb = yOff + centerB;
						lasta = xOff + lasta;
					}

					// When an arc opens a figure, its end point becomes the figure start.
					if (first) {
						startA = lasta;
						startB = lastb;
						first = false;
					}
				} else if (pc instanceof QuadBezToCommand) {
					QuadBezToCommand qb = (QuadBezToCommand) pc;

					// Only the end point becomes the pen position; the control point is scaled
					// only for quadTo.
					lasta = qb.getX2() * wScale;
					lastb = qb.getY2() * hScale;

					path.quadTo((float) (qb.getX1() * wScale),
							(float) (qb.getY1() * hScale), (float) lasta, (float) lastb);
					if (first) {
						startA = lasta;
						startB = lastb;
						first = false;
					}
				} else if (pc instanceof CubicBezToCommand) {
					CubicBezToCommand cb = (CubicBezToCommand) pc;
					// Both control points and the end are scaled, and the end becomes the pen.
					lasta = cb.getX3() * wScale;
					lastb = cb.getY3() * hScale;
					path.cubicTo((float) (cb.getX1() * wScale),
							(float) (cb.getY1() * hScale),
							(float) (cb.getX2() * wScale),
							(float) (cb.getY2() * hScale), (float) lasta, (float) lastb);
					if (first) {
						startA = lasta;
						startB = lastb;
						first = false;
					}
				}
			}

			// The subpath's fill mode changes the fill colour only for this subpath; it is
			// restored below.
			if (p2.getFill() != FillMode.None) {
				int color = fillPaint.getColor();
				int shadedColor;
				FillMode fillControl = p2.getFill();
				switch (fillControl) {
				case DarkenLess:
					// DarkenLess scales each channel to 4/5, so 200 becomes 160. Darken uses 3/5,
					// so 200 becomes 120. Color.rgb makes the result fully opaque.
					int r = Color.red(color) * 4 / 5;
					int g = Color.green(color) * 4 / 5;
					int b = Color.blue(color) * 4 / 5;
					shadedColor = Color.rgb(r, g, b);
					break;
				case Darken:
					r = Color.red(color) * 3 / 5;
					g = Color.green(color) * 3 / 5;
					b = Color.blue(color) * 3 / 5;
					shadedColor = Color.rgb(r, g, b);
					break;
				case LightenLess:
					r = Color.red(color);
					g = Color.green(color);
					b = Color.blue(color);
					// LightenLess moves each channel 51/255 of the way to 255, so 100 becomes 100
					// + 155·51/255 = 131. Lighten uses 102/255, so 100 becomes 162.
					r = r + (255 - r) * 51 / 255;
					g = g + (255 - g) * 51 / 255;
					b = b + (255 - b) * 51 / 255;
					shadedColor = Color.rgb(r, g, b);
					break;
				case Lighten:
					r = Color.red(color);
					g = Color.green(color);
					b = Color.blue(color);
					r = r + (255 - r) * 102 / 255;
					g = g + (255 - g) * 102 / 255;
					b = b + (255 - b) * 102 / 255;
					shadedColor = Color.rgb(r, g, b);
					break;
				case Norm:
					shadedColor = color;
					break;
				// Any other mode gives 0, which is transparent.
				default:
					shadedColor = 0;
					break;
				}
				fillPaint.setColor(shadedColor);
				// Preset fills are drawn per type. Gradient fills and fills that are not a
				// ShapeFill draw the path once with the fill paint.
				if (ShapeFill.class.isInstance(fillProperty.resolveValue())
						&& !GradientFill.class.isInstance(fillProperty
								.resolveValue())) {
					if (PresetFill.class.isInstance(fillProperty
							.resolveValue())) {
						PresetFill presetFill = (PresetFill) fillProperty
								.resolveValue();
						switch ((PresetShapeType) presetFill.getPathType().getValue()) {
						case Shape:
						case Circle:
							canvas.drawPath(path, fillPaint);
							break;
						case Rectangle:
							// Needs shaders and paths computed by initFillPaint; otherwise the
							// rectangle fill is skipped.
							if (rectShaderSet.getShaders() != null && rectShaderSet.getShaders().length > 0
									&& rectShaderSet.getPaths() != null && rectShaderSet.getPaths().length > 0) {
								// Draws the path four times, each clipped to one region of
								// rectShaderSet and painted with that region's shader; save and
								// restore undo each clip.
								for (int i = 0; i < 4; i++) {
									canvas.save();
									canvas.clipPath(rectShaderSet.getPath(i));
									fillPaint.setShader(rectShaderSet.getShader(i));
									canvas.drawPath(path, fillPaint);
									canvas.restore();

								}
							}
							break;
						}
					}
				} else {
					canvas.drawPath(path, fillPaint);
				}

				// Restores the unshaded colour so the next subpath shades from the same base.
				fillPaint.setColor(color);
			}

			// Strokes only subpaths that ask for it.
			if (p2.isStroke() && strokePaint != null) {
				/* 线属性 */
				canvas.drawPath(path, strokePaint);
			}
		}
	}

	/**
	 * Sets up the given paint from the resolved fill property.
	 */
	protected void initFillPaint(Paint paint) {
		// reset clears any shader, filter or alpha left from the last call.
		paint.reset();
		paint.setAntiAlias(true);

		paint.setStyle(Paint.Style.FILL);

		/* 转换填充属性 */
		ThemeElement te = this.getDocument();
		BaseValue fillShape = (BaseValue) fillProperty.resolveValue();

		if (fillShape != null) {
			if (TypedProperty.class.isInstance(fillShape)) {
				ColorValue colorValue = ((TypedProperty) fillShape).getValue();
				int color;
				// Same fallback as for lines: NONE takes outlineProperty's colour, and AUTO gives
				// transparent 0.
				if (colorValue.matches(ColorValue.NONE)
						&& outlineProperty.resolveValue() != null) {
					color = ((ColorValue) outlineProperty.resolveValue())
							.toRgb(te.getColorScheme());
				} else if (!colorValue.matches(ColorValue.AUTO)) {
					color = colorValue.toRgb(te.getColorScheme());
				} else {
					color = 0;
				}
				paint.setColor(color);

			} else if (CompositeValue.class.isInstance(fillShape)) {
				CompositeValue cv = (CompositeValue) fillShape;
				Bitmap bmpPicture = null;
				UniqueKey id = cv.getTarget();
				// A picture fill looks up its file by the target key. When the file is missing,
				// the fill is transparent.
				PictureFile file = te.getContext()
						.getSlideMaster(id);
				if (file != null) {
					// With the flag set, the full bitmap is tiled. Otherwise a bitmap scaled to
					// the view's size is used, repeating across and mirroring down.
					if (cv.isFlag()) {
						bmpPicture = this.getContext().getDisplayModel()
								.getBitmap(file, id);
					} else {
						bmpPicture = this.getContext().getDisplayModel().getScaledBitmap(file, id, (int) (this
								.getScaledWidth()), (int) (this.getScaledHeight()));
					}
					if (bmpPicture != null) {
						// Black gives the paint full alpha, so the bitmap shader draws unfaded.
						paint.setColor(Color.BLACK);
						Shader s = null;
						if (cv.isFlag()) {
							s = new BitmapShader(bmpPicture, Shader.TileMode.REPEAT,
									Shader.TileMode.REPEAT);
						} else {
							s = new BitmapShader(bmpPicture, Shader.TileMode.REPEAT,
									Shader.TileMode.MIRROR);
						}
						paint.setShader(s);
					}
				} else {
					paint.setColor(Color.TRANSPARENT);
				}

			} else if (ShapeFill.class.isInstance(fillShape)) {
				if (GradientFill.class.isInstance(fillShape)) {
					Shader shader = GradientFills.createLinearShader(
							((GradientFill) fillShape), te.getColorScheme(),
							this.getScaledHeight(), this.getScaledWidth(),
							(ColorValue) outlineProperty.resolveValue());
					paint.setShader(shader);
				} else if (PresetFill.class.isInstance(fillShape)) {
					PresetFill presetFill = (PresetFill) fillShape;
					switch ((PresetShapeType) presetFill.getPathType().getValue()) {
					case Shape:
					case Circle:
						Shader shader = GradientFills.createRadialShader(
								presetFill, te.getColorScheme(),
								this.getScaledHeight(), this.getScaledWidth(),
								(ColorValue) outlineProperty.resolveValue());
						paint.setShader(shader);
						break;
					// A Rectangle preset sets no shader here; draw clips and paints it with
					// rectShaderSet.
					case Rectangle:
						rectShaderSet.computeShapeGradients(presetFill,
								te.getColorScheme(), this.getScaledHeight(),
								this.getScaledWidth(),
								(ColorValue) outlineProperty.resolveValue());
						break;
					}
				}
			} else if (ImageFill.class.isInstance(fillShape)) {
				ImageFill imageFill = (ImageFill) fillShape;
				ColorValue whiteTransparent = imageFill.getBackgroundColor();
				ColorValue blackTransparent = imageFill.getForegroundColor();
				ImageSource imageName = imageFill.getPattern();

				float[] matrix = GradientFills.blendColorMatrix(
						blackTransparent.toRgb(te.getColorScheme()),
						whiteTransparent.toRgb(te.getColorScheme()));

				// Load the pattern bitmap from the internal resources
				InputStream input = InternalResource.openStream(imageName.getName());

				// A pattern that cannot be decoded leaves the fill transparent.
				Bitmap bmpPicture = BitmapFactory.decodeStream(input);
				if (bmpPicture != null) {
					ColorMatrixColorFilter filter = new ColorMatrixColorFilter(
							matrix);
					paint.setColorFilter(filter);

					BitmapShader shader = new BitmapShader(bmpPicture,
							Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
					paint.setShader(shader);
				} else {
					paint.setColor(Color.TRANSPARENT);
				}
			} else {
				paint.setColor(Color.TRANSPARENT);
			}
		} else {
			paint.setColor(Color.TRANSPARENT);
		}

		// Applied after the colour so it overrides that colour's alpha, on the same
		// thousandths-of-a-percent scale as the line alpha.
		if (fillShape != null && fillShape.getRef() != null) {
			int alpha = (int) (fillShape.getRef().getValue() / (float) 1000 / (float) 100 * (float) 255);
			paint.setAlpha(alpha);
		}
	}

	/**
	 * 更新对象
	 * 
	 * @param view
	 */
	@Override
	public void merge(ShapeView view) {
		// Throws IllegalArgumentException unless the old view is also a GeometryView.
		super.merge(view);
		Preconditions.checkArgument(GeometryView.class.isInstance(view));

		final GeometryView oldView = (GeometryView) view;

		// Each node is chained to the old view's node, so values that are null here resolve to the
		// old ones. Each paint is rebuilt only after the nodes it reads have been chained.
		this.shapeData.setParent(oldView.shapeData);
		initGeometry();
		this.fillProperty.setParent(oldView.fillProperty);
		this.outlineProperty.setParent(oldView.outlineProperty);
		initFillPaint(this.fillPaint);
		// The line style is chained at its root, so the effect parent set in updateMatrix stays
		// between this style and the old one.
		this.lineStyle.root().setParent(oldView.lineStyle);
		this.effectProperty.setParent(oldView.effectProperty);
		updateLinePaint();

		// Schedules a redraw with the merged paints.
		this.invalidate();
	}

	protected void updateMatrix() {
		// Fresh gradient sets are needed because the paint builders below write into them.
		rectShaderSet = new GradientFills();
		this.shapeShaderSet = new GradientFills();

		ThemeElement te = getDocument();
		StyledShape shape = (StyledShape) this.getShape();
		// 取得该图形所需要的Geom
		GeometryRef sr = shape.getStyleRef();
		Geometry geom = null;
		if (sr != null) {
			geom = sr.getShape();
		}

		/* 默认的矩形 */
		if (geom == null) {
			// With no geometry from the style reference, the preset rectangle is used.
			geom = PresetShapeFactory.createPreset("Rect");
		}

		/* 图形数据初始化 */
		this.shapeData = new ValueNode(geom);
		initGeometry();

		/* 获取填充属性 */
		BaseValue fill = shape.getDefaultFill();
		if (fill == null) {
			// The shape's own fill takes priority; otherwise the fill is taken from the theme.
			fill = shape.getFill(te.getThemeElement());
		}
		this.fillProperty = new ValueNode(fill);
		ValueNode outlineProperty = new ValueNode(shape.getFillColor());
		this.outlineProperty = outlineProperty;
		this.fillPaint = new Paint();
		// The fill paint is built only after both fillProperty and outlineProperty exist, because
		// it reads both.
		initFillPaint(fillPaint);

		/* 边框颜色计算 */
		this.lineStyle = new ShapeStyle(shape.getLineStyle());

		TextProperties effect = shape.getEffect(te.getThemeElement());

		if (effect != null) {
			// The theme effect style becomes the parent of the shape's line style.
			this.lineStyle.setParent(new ShapeStyle(effect));
		}

		this.effectProperty = new ValueNode(shape.getEffectColor());

		/* 更新画笔 */
		strokePaint = new Paint();
		// Runs last, because it reads lineStyle, effectProperty, outlineProperty and
		// shapeShaderSet.
		updateLinePaint();
	}

	protected final Rect2 getShapeBounds() {
		Geometry data = (Geometry) shapeData.resolveValue();
		// Uses the geometry's own rectangle when it has one; otherwise the full scaled size,
		// truncated to int.
		Rect2 bounds = data.getPath();
		if (bounds == null) {
			bounds = new Rect2(0, 0, (int) this.getScaledWidth(),
					(int) this.getScaledHeight());
		}
		return bounds;
	}
}
