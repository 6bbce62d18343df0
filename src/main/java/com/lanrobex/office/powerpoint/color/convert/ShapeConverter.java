/*
 * Turns a parsed DrawingML group-shape tree into presentation element objects. convertShape
 * registers a key for the root group, then applyShapeNode copies the group's locks, placeholder
 * data, transform and fill before walking its children. Each child is handled by its type: a text
 * shape, a nested group (by recursion), a table frame, a connector or a picture. Each gets its own
 * builder, is built with the shared PPTContext and is added to the parent. Text appends characters
 * to the built element's text store, and span, paragraph, cell and row properties are inserted at
 * the index of the last character appended so far. Shape ids become keys through a KeyGenerator
 * that is registered on first use in the context registry under the owner class and shapePrefix
 * plus "Shape".
 */
package com.lanrobex.office.powerpoint.color.convert;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.drawing.dml.AdjPoint2D;
import com.lanrobex.office.powerpoint.drawing.dml.ColorMappingOverride;
import com.lanrobex.office.powerpoint.drawing.dml.ConnectionSite2;
import com.lanrobex.office.powerpoint.drawing.dml.CustomGeometry;
import com.lanrobex.office.powerpoint.drawing.dml.FontReference;
import com.lanrobex.office.powerpoint.drawing.dml.GeomGuide;
import com.lanrobex.office.powerpoint.drawing.dml.GraphicalObjectFrameLocking;
import com.lanrobex.office.powerpoint.drawing.dml.GridColumn;
import com.lanrobex.office.powerpoint.drawing.dml.GroupLocking;
import com.lanrobex.office.powerpoint.drawing.dml.LineProps;
import com.lanrobex.office.powerpoint.drawing.dml.NonVisualDrawingProps;
import com.lanrobex.office.powerpoint.drawing.dml.Path2D;
import com.lanrobex.office.powerpoint.drawing.dml.Path2DArcTo;
import com.lanrobex.office.powerpoint.drawing.dml.Path2DClose;
import com.lanrobex.office.powerpoint.drawing.dml.Path2DCubicBezierTo;
import com.lanrobex.office.powerpoint.drawing.dml.Path2DLineTo;
import com.lanrobex.office.powerpoint.drawing.dml.Path2DMoveTo;
import com.lanrobex.office.powerpoint.drawing.dml.Path2DQuadBezierTo;
import com.lanrobex.office.powerpoint.drawing.dml.RegularTextRun;
import com.lanrobex.office.powerpoint.drawing.dml.ShapeProperties;
import com.lanrobex.office.powerpoint.drawing.dml.ShapeStyle;
import com.lanrobex.office.powerpoint.drawing.dml.TableCell;
import com.lanrobex.office.powerpoint.drawing.dml.TableData;
import com.lanrobex.office.powerpoint.drawing.dml.TableGrid;
import com.lanrobex.office.powerpoint.drawing.dml.TableRow;
import com.lanrobex.office.powerpoint.drawing.dml.TextBodyProperties;
import com.lanrobex.office.powerpoint.drawing.dml.TextCharacterProperties;
import com.lanrobex.office.powerpoint.drawing.dml.TextField;
import com.lanrobex.office.powerpoint.drawing.dml.TextLineBreak;
import com.lanrobex.office.powerpoint.drawing.dml.TextParagraph;
import com.lanrobex.office.powerpoint.drawing.dml.TextParagraphProperties;
import com.lanrobex.office.powerpoint.drawing.dml.TextTabStop;
import com.lanrobex.office.powerpoint.handlers.Connector;
import com.lanrobex.office.powerpoint.handlers.FreeformSource;
import com.lanrobex.office.powerpoint.handlers.ParaSpacing;
import com.lanrobex.office.powerpoint.drawing.dml.shapes.PictureShapeSource;
import com.lanrobex.office.powerpoint.handlers.Shape;
import com.lanrobex.office.powerpoint.handlers.ShapeNodeSource;
import com.lanrobex.office.powerpoint.common.SchemeColorMapping;
import com.lanrobex.office.powerpoint.elementprops.ConnectionShapeBuilder;
import com.lanrobex.office.powerpoint.elementprops.GroupShape2;
import com.lanrobex.office.powerpoint.elementprops.GroupShapeBuilder;
import com.lanrobex.office.powerpoint.elementprops.PictureShapeBuilder;
import com.lanrobex.office.powerpoint.elementprops.PlaceholderGroupShapeBuilder;
import com.lanrobex.office.powerpoint.elementprops.ShapeFillHolder;
import com.lanrobex.office.powerpoint.elementprops.StyledShapeBuilder;
import com.lanrobex.office.powerpoint.elementprops.TableElementProperties;
import com.lanrobex.office.powerpoint.elementprops.TablePropertiesFactory;
import com.lanrobex.office.powerpoint.elementprops.TextElementProperties;
import com.lanrobex.office.powerpoint.elementprops.TextElementPropertiesFactory;
import com.lanrobex.office.powerpoint.geom.PathGeometry;
import com.lanrobex.office.powerpoint.geom.ShapeHolder;
import com.lanrobex.office.powerpoint.geometry.formula.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.formula.ShapeGeometryBuilder;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.Part;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.properties.BaseValue;
import com.lanrobex.office.powerpoint.properties.BasicPropertyTypes;
import com.lanrobex.office.powerpoint.properties.BinaryBlock;
import com.lanrobex.office.powerpoint.properties.BoolProperty;
import com.lanrobex.office.powerpoint.properties.CharValue;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.CompositeValue;
import com.lanrobex.office.powerpoint.properties.ContextValue;
import com.lanrobex.office.powerpoint.properties.EnumPropertyValue;
import com.lanrobex.office.powerpoint.properties.EnumValue;
import com.lanrobex.office.powerpoint.properties.FillPropertyTypes;
import com.lanrobex.office.powerpoint.properties.IdentityValue;
import com.lanrobex.office.powerpoint.properties.IndexValue;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.LocaleProperty;
import com.lanrobex.office.powerpoint.properties.MiscPropertyTypes;
import com.lanrobex.office.powerpoint.properties.NamedMapValue;
import com.lanrobex.office.powerpoint.properties.ObjectValue;
import com.lanrobex.office.powerpoint.properties.ParagraphAlignment;
import com.lanrobex.office.powerpoint.properties.ParagraphProperties;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.ProportionValue;
import com.lanrobex.office.powerpoint.properties.ProtectionPropertyTypes;
import com.lanrobex.office.powerpoint.properties.RecordRegistry;
import com.lanrobex.office.powerpoint.properties.RecordTypeChecker;
import com.lanrobex.office.powerpoint.properties.RunStyleMapping;
import com.lanrobex.office.powerpoint.properties.StringValue;
import com.lanrobex.office.powerpoint.properties.TabList;
import com.lanrobex.office.powerpoint.properties.TextBoxPropertyTypes;
import com.lanrobex.office.powerpoint.properties.TextProperties;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.properties.enums.AnchorKind;
import com.lanrobex.office.powerpoint.properties.enums.FitKind;
import com.lanrobex.office.powerpoint.properties.values.MergeState;
import com.lanrobex.office.powerpoint.properties.enums.TextAlignKind;
import com.lanrobex.office.powerpoint.util2.ClassKey;
import com.lanrobex.office.powerpoint.util2.KeyGenerator;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Converts DrawingML shape trees into presentation element builders.
 */
public abstract class ShapeConverter {

    /**
     * Shared conversion context; its registry holds the KeyGenerator instances that turn DrawingML
     * shape ids into UniqueKey objects, and every builder's build call receives it.
     */
    protected PPTContext context;
    public PartName styleSheet;
    public Part themeRef;
    /**
     * Passed unchanged, together with styleSheet and themeRef, to every FillConverter this class
     * creates, so all fills of one conversion resolve against the same three values.
     */
    protected HashMap idMap;
    /**
     * First half of every ClassKey used for shape keys; with shapePrefix it picks which generator
     * in the context registry gets the ids. convertShape and applyShapeNode read context,
     * ownerClass, shapePrefix, themeRef, styleSheet and idMap, and only the six-argument
     * constructor sets all of them.
     */
    protected Class ownerClass;
    /**
     * Suffixed with "Shape" to name the key generator for shape ids; on its own, without the
     * suffix, it names the generator created for pictures with the "rId" prefix.
     */
    protected String shapePrefix;
    public GroupShape2 node;

    public ShapeFillHolder slideContext;
    public ShapeConverter() {
    }

    public ShapeConverter(PPTContext context) {
        this.context = context;
    }

    /**
     * Sets the values that fill conversion needs but leaves ownerClass and shapePrefix unset, so
     * this constructor alone does not provide the ClassKey parts that shape key registration uses.
     */
    public ShapeConverter(PPTContext context, PartName styleSheet, Part themeRef, HashMap idMap) {
        this.context = context;
        this.styleSheet = styleSheet;
        this.themeRef = themeRef;
        this.idMap = idMap;
    }

    public ShapeConverter(PPTContext context, Class ownerClass, String shapePrefix, PartName styleSheet) {
        this.context = context;
        this.ownerClass = ownerClass;
        this.shapePrefix = shapePrefix;
        this.styleSheet = styleSheet;
    }

    /**
     * The only constructor that sets every field read by convertShape and applyShapeNode: the
     * context, the key-naming pair, and the three values handed to FillConverter.
     */
    public ShapeConverter(PPTContext context, Class ownerClass, String shapePrefix, PartName styleSheet, Part themeRef,
                          HashMap idMap) {
        this.context = context;
        this.ownerClass = ownerClass;
        this.shapePrefix = shapePrefix;
        this.styleSheet = styleSheet;
        this.themeRef = themeRef;
        this.idMap = idMap;
    }

    public ShapeConverter(PPTContext context, Class ownerClass, String shapePrefix, Part themeRef) {
        this.context = context;
        this.ownerClass = ownerClass;
        this.shapePrefix = shapePrefix;
        this.themeRef = themeRef;
    }

    /**
     * Implemented by subclasses to read the part with the given name from the entity store;
     * nothing in this class calls it.
     */
    public abstract void load(EntityStore store, PartName name);

    /**
     * Builds the path geometry of a custom geometry definition.
     */
    private static ShapeGeometryBuilder buildPath(CustomGeometry custom) {
        // Guide and path data go into one PathBuilder in a fixed order: adjust guides first, then
        // the other guides, then the text rectangle, then each path with its commands in document
        // order. Formulas and operands are parsed by ValueParser, and build() turns the collected
        // state into the result.
        PathBuilder pathBuilder = new PathBuilder();
        // Both guide lists are optional; when one is null its loop is skipped and nothing is
        // added. custom.paths itself has no null check, so a custom geometry must carry a path
        // list, which may be empty.
        if (custom.avGuides != null) {
            for (GeomGuide geomGuide : (List<GeomGuide>) custom.avGuides.guides) {
                pathBuilder.addAdjustGuide(geomGuide.name, ValueParser.parseFormula(geomGuide.formula));
            }
        }
        if (custom.gdGuides != null) {
            for (GeomGuide geomGuide : (List<GeomGuide>) custom.gdGuides.guides) {
                pathBuilder.addGuide(geomGuide.name, ValueParser.parseFormula(geomGuide.formula));
            }
        }
        // The four text-rectangle edges are parsed one by one with parseOperand, so each edge can
        // be a literal or a guide name, exactly as in the move and line commands.
        if (custom.textRect != null) {
            pathBuilder.setTextRect(ValueParser.parseOperand(custom.textRect.left), ValueParser.parseOperand(custom.textRect.top), ValueParser.parseOperand(custom.textRect.right), ValueParser.parseOperand(custom.textRect.bottom));
        }

        // startPath opens a new path before its size, fill mode, stroke and extrusion flag are
        // set, so these setters and the following drawing calls apply to that path only. A path
        // with an empty command list still becomes an empty path.
        for (Path2D path2D : (List<Path2D>) custom.paths.paths) {
            List<ElementHandler> elements = path2D.commands;
            pathBuilder.startPath();
            pathBuilder.setWidth(path2D.width);
            pathBuilder.setHeight(path2D.height);
            // The fill mode is only set when the path names one; otherwise PathBuilder keeps
            // whatever it uses by default. Stroke and extrusion flags are always passed through.
            if (path2D.fill != null) {
                pathBuilder.setFillMode(ValueParser.parseColorModification(path2D.fill));
            }
            pathBuilder.setStroke(path2D.stroke);
            pathBuilder.setExtrusionOk(path2D.extrusionOk);
            // Commands are matched by type in this order; any command type not listed here is
            // skipped without error, so the path simply continues with the next command.
            for (ElementHandler command : elements) {
                if (command instanceof Path2DClose) {
                    pathBuilder.closePath();
                } else if (command instanceof Path2DMoveTo) {
                    pathBuilder.moveTo(ValueParser.parseOperand(((Path2DMoveTo) command).point.xCoord), ValueParser.parseOperand(((Path2DMoveTo) command).point.yCoord));
                } else if (command instanceof Path2DLineTo) {
                    pathBuilder.lineTo(ValueParser.parseOperand(((Path2DLineTo) command).point.xCoord), ValueParser.parseOperand(((Path2DLineTo) command).point.yCoord));
                } else if (command instanceof Path2DArcTo) {
                    pathBuilder.arcTo(ValueParser.parseOperand(((Path2DArcTo) command).wRadius), ValueParser.parseOperand(((Path2DArcTo) command).hRadius), ValueParser.parseOperand(((Path2DArcTo) command).startAngle), ValueParser.parseOperand(((Path2DArcTo) command).swingAngle));
                } else if (command instanceof Path2DQuadBezierTo) {
                    // A quadratic curve reads exactly two points, the control point then the end
                    // point; a list with fewer points throws IndexOutOfBoundsException.
                    List<AdjPoint2D> points = ((Path2DQuadBezierTo) command).points;
                    pathBuilder.quadBezTo(ValueParser.parseOperand(points.get(0).xCoord), ValueParser.parseOperand(points.get(0).yCoord),
                            ValueParser.parseOperand(points.get(1).xCoord), ValueParser.parseOperand(points.get(1).yCoord));
                } else if (command instanceof Path2DCubicBezierTo) {
                    List<AdjPoint2D> points = ((Path2DCubicBezierTo) command).points;
                    // A cubic curve reads three points, two control points then the end point,
                    // each coordinate parsed separately with parseOperand.
                    pathBuilder.cubicBezTo(ValueParser.parseOperand(points.get(0).xCoord), ValueParser.parseOperand(points.get(0).yCoord),
                            ValueParser.parseOperand(points.get(1).xCoord), ValueParser.parseOperand(points.get(1).yCoord),
                            ValueParser.parseOperand(points.get(2).xCoord), ValueParser.parseOperand(points.get(2).yCoord));
                }
            }
        }
        return pathBuilder.build();
    }

    /**
     * Apply all properties from ShapeNode to GroupBuilder
     */
    private void applyShapeNode(GroupShapeBuilder noLocks, ShapeNodeSource shapeNode) {
        //nonVisualProps
        String description = shapeNode.nonVisualProps.drawingProps.description;
        // Fills the group builder from the group's own properties before any child is visited.
        // Transform, fill and lock values therefore describe the group itself, and children are
        // added afterwards in document order.
        noLocks.setHidden(shapeNode.nonVisualProps.drawingProps.hidden);
        // The seven group lock flags are copied only when a lock element exists; without one the
        // builder keeps its own defaults for all of them.
        GroupLocking groupLocking = shapeNode.nonVisualProps.shapeDrawingProps.groupLocks;
        if (groupLocking != null) {
            boolean noGrouping = groupLocking.noGroup;
            noLocks.setNoGroup(noGrouping);
            noLocks.setNoUngroup(groupLocking.noUngroup);
            noLocks.setNoSelect(groupLocking.noSelect);
            noLocks.setNoRotation(groupLocking.noRotate);
            noLocks.setNoChangeAspect(groupLocking.noChangeAspect);
            noLocks.setNoMove(groupLocking.noMove);
            noLocks.setNoResize(groupLocking.noResize);
        }
        // Placeholder data goes into a fresh RecordTypeChecker through applyParaSpacing and is
        // attached with setFillRef; the same pattern repeats for shapes, table frames, connectors
        // and pictures.
        if (shapeNode.nonVisualProps.appProps.placeholder != null) {
            RecordTypeChecker result = new RecordTypeChecker();
            applyParaSpacing(result, shapeNode.nonVisualProps.appProps.placeholder);
            noLocks.setFillRef(result);
        }
        // The black-and-white mode string is parsed with ValueParser.parseColorMode and passed to
        // setAutoFit, as for every other shape kind here.
        if (shapeNode.groupProperties.blackWhiteMode != null) {
            noLocks.setAutoFit(ValueParser.parseColorMode(shapeNode.groupProperties.blackWhiteMode));
        }

        // Rotation and both flips are always written as ids 2001 to 2003 once a transform exists;
        // offset and extent pairs are only written when present. Coordinates are cast to int, so a
        // value beyond the int range is truncated by the cast.
        if (shapeNode.groupProperties.transform != null) {
            RecordRegistry transform = new RecordRegistry();
            transform.setProperty(2001, new IndexValue(shapeNode.groupProperties.transform.rotation));
            transform.setProperty(2002, BoolProperty.of(shapeNode.groupProperties.transform.flipHorizontal));
            transform.setProperty(2003, BoolProperty.of(shapeNode.groupProperties.transform.flipVertical));
            if (shapeNode.groupProperties.transform.offset != null) {
                // WidthValue.create is called with 2 as its first argument for every transform
                // coordinate, both here and in the shape, connector, picture and table transforms
                // below.
                transform.setProperty(2004, WidthValue.create(2, (int) shapeNode.groupProperties.transform.offset.x));
                transform.setProperty(2005, WidthValue.create(2, (int) shapeNode.groupProperties.transform.offset.y));
            }
            if (shapeNode.groupProperties.transform.extent != null) {
                transform.setProperty(2006, WidthValue.create(2, (int) shapeNode.groupProperties.transform.extent.width));
                transform.setProperty(2007, WidthValue.create(2, (int) shapeNode.groupProperties.transform.extent.height));
            }
            // Only the group transform has the child offset and child extent pairs, ids 2008 to
            // 2011; shape, connector, picture and table transforms stop at 2007.
            if (shapeNode.groupProperties.transform.childOffset != null) {
                transform.setProperty(2008, WidthValue.create(2, (int) shapeNode.groupProperties.transform.childOffset.x));
                transform.setProperty(2009, WidthValue.create(2, (int) shapeNode.groupProperties.transform.childOffset.y));
            }
            if (shapeNode.groupProperties.transform.childExtent != null) {
                transform.setProperty(2010, WidthValue.create(2, (int) shapeNode.groupProperties.transform.childExtent.width));
                transform.setProperty(2011, WidthValue.create(2, (int) shapeNode.groupProperties.transform.childExtent.height));
            }

            noLocks.setTextProps(transform);
        }

        //apply fills to group shape
        FillConverter colorConverter = new FillConverter(themeRef, styleSheet, idMap);
        // colorConverter is reused later for table fills of children, so one FillConverter serves
        // the group and its table frames, while text shapes, connectors and pictures create their
        // own.
        BaseValue background = colorConverter.toFill(shapeNode.groupProperties);
        if (background != null) {
            noLocks.setFillRef3(background);
        }

        // Children are matched by type in this order; an element of any other type adds nothing.
        // Each branch registers the child's id as a key before building, so later connector
        // references can resolve to it.
        for (ElementHandler child : shapeNode.children) {
            if (child instanceof Shape) {
                String tagnameShape = shapePrefix + "Shape";
                Shape shape = (Shape) child;
                NonVisualDrawingProps nonVisualDrawingPropsShape = shape.nonVisualProps.nonVisualDrawingProps;
                String nameShape = nonVisualDrawingPropsShape.name;
                // The generator is looked up under ownerClass and shapePrefix plus "Shape" and
                // created with a start of 0 on first use. Every shape kind uses this same key, so
                // ids of shapes, groups, tables, connectors and pictures all share one generator.
                ClassKey cKeyShape = ClassKey.of(ownerClass, (tagnameShape));
                if (context.getRegistry().getGenerator(cKeyShape) == null) {
                    context.getRegistry().register(cKeyShape, new KeyGenerator(0L));
                }
                // The numeric DrawingML id is turned into text, parsed into a UniqueKey and
                // registered with the generator before the builder is made, so the builder
                // receives a key that the generator already knows.
                UniqueKey keyShape = context.getRegistry().getGenerator(cKeyShape).parseKey(String.valueOf(nonVisualDrawingPropsShape.id));
                context.getRegistry().getGenerator(cKeyShape).register(keyShape);

                // TextElementPropertiesFactory collects the shape's flags, transform, geometry,
                // fill, line and style references; buildText then produces the element whose text
                // store and property sets the text body fills.
                TextElementPropertiesFactory styledShapeBuilder = new TextElementPropertiesFactory(keyShape, nameShape);

                styledShapeBuilder.setUseBackgroundFill(shape.useBackgroundFill);
                String descriptionShape = nonVisualDrawingPropsShape.description;
                styledShapeBuilder.setHidden(nonVisualDrawingPropsShape.hidden);

                // Eleven shape lock flags are copied when the lock element exists; picture locks
                // add noCrop and connector locks have no noTextEdit.
                if (shape.nonVisualProps.nonVisualShapeProps.shapeLocks != null) {
                    boolean showShape = shape.nonVisualProps.nonVisualShapeProps.shapeLocks.noGroup;
                    styledShapeBuilder.setNoGroup(showShape);
                    styledShapeBuilder.setNoSelect(shape.nonVisualProps.nonVisualShapeProps.shapeLocks.noSelect);
                    styledShapeBuilder.setNoRotation(shape.nonVisualProps.nonVisualShapeProps.shapeLocks.noRotate);
                    styledShapeBuilder.setNoChangeAspect(shape.nonVisualProps.nonVisualShapeProps.shapeLocks.noChangeAspect);
                    styledShapeBuilder.setNoMove(shape.nonVisualProps.nonVisualShapeProps.shapeLocks.noMove);
                    styledShapeBuilder.setNoResize(shape.nonVisualProps.nonVisualShapeProps.shapeLocks.noResize);
                    styledShapeBuilder.setNoEditPoints(shape.nonVisualProps.nonVisualShapeProps.shapeLocks.noEditPoints);
                    styledShapeBuilder.setNoAdjustHandles(shape.nonVisualProps.nonVisualShapeProps.shapeLocks.noAdjustHandles);
                    styledShapeBuilder.setNoChangeArrowheads(shape.nonVisualProps.nonVisualShapeProps.shapeLocks.noChangeArrowheads);
                    styledShapeBuilder.setNoChangeShapeType(shape.nonVisualProps.nonVisualShapeProps.shapeLocks.noChangeShapeType);
                    styledShapeBuilder.setNoTextEdit(shape.nonVisualProps.nonVisualShapeProps.shapeLocks.noTextEdit);
                }

                // Placeholder data for a shape comes from the presentation-level non-visual
                // properties, not from the drawing properties used for groups.
                if (shape.nonVisualProps.nonVisualPresentationProps.placeholder != null) {
                    RecordTypeChecker result = new RecordTypeChecker();
                    applyParaSpacing(result, shape.nonVisualProps.nonVisualPresentationProps.placeholder);
                    styledShapeBuilder.setFillRef(result);
                }

                ShapeProperties shapeProperties = shape.shapeProperties;
                if (shapeProperties.blackWhiteMode != null) {
                    styledShapeBuilder.setAutoFit(ValueParser.parseColorMode(shapeProperties.blackWhiteMode));
                }

                // A shape transform writes rotation and flips as ids 2001 to 2003 and, when
                // present, offset and extents as 2004 to 2007; there is no child offset or extent
                // here.
                if (shapeProperties.transform != null) {
                    RecordRegistry transform = new RecordRegistry();
                    transform.setProperty(2001, new IndexValue(shapeProperties.transform.rotation));
                    transform.setProperty(2002, BoolProperty.of(shapeProperties.transform.flipHorizontal));
                    transform.setProperty(2003, BoolProperty.of(shapeProperties.transform.flipVertical));
                    if (shapeProperties.transform.offset != null) {
                        transform.setProperty(2004, WidthValue.create(2, (int) shapeProperties.transform.offset.x));
                        transform.setProperty(2005, WidthValue.create(2, (int) shapeProperties.transform.offset.y));
                    }
                    if (shapeProperties.transform.extents != null) {
                        transform.setProperty(2006, WidthValue.create(2, (int) shapeProperties.transform.extents.width));
                        transform.setProperty(2007, WidthValue.create(2, (int) shapeProperties.transform.extents.height));
                    }

                    styledShapeBuilder.setTextProps(transform);
                }

                // Custom geometry wins over preset geometry when both are set. Custom geometry
                // becomes a PathGeometry from buildPath; preset geometry becomes a ShapeHolder
                // around a NamedMapValue keyed by the preset name.
                if (shapeProperties.customGeometry != null) {
                    ShapeGeometryBuilder autoShape = buildPath(shapeProperties.customGeometry);
                    PathGeometry geometryValue = new PathGeometry(autoShape);
                    styledShapeBuilder.setStyleRef(geometryValue);
                } else if (shapeProperties.presetGeometry != null) {
                    // With an adjust-value list, each guide is evaluated by fillAdjustMap into a
                    // name-to-value map that goes with the preset name; without one, the
                    // NamedMapValue carries only the preset name.
                    if (shapeProperties.presetGeometry.avList != null) {
                        HashMap map = new HashMap<>();
                        fillAdjustMap(map, shapeProperties.presetGeometry.avList.guides);
                        NamedMapValue namedMapValue = new NamedMapValue(shapeProperties.presetGeometry.preset, map);
                        ShapeHolder geometryValue = new ShapeHolder(namedMapValue);
                        styledShapeBuilder.setStyleRef(geometryValue);
                    } else {
                        NamedMapValue namedMapValue = new NamedMapValue(shapeProperties.presetGeometry.preset);
                        ShapeHolder geometryValue = new ShapeHolder(namedMapValue);
                        styledShapeBuilder.setStyleRef(geometryValue);
                    }
                }

                // The fill is only set when FillConverter returns a value; a null result leaves
                // the builder's default fill in place.
                BaseValue autoFill = new FillConverter(themeRef, styleSheet, idMap).toFill(shapeProperties);
                if (autoFill != null) {
                    styledShapeBuilder.setDefaultFill(autoFill);
                }

                // Line properties are only attached when the shape has a line element and
                // LineConverter returns a value for it.
                if (shapeProperties.line != null) {
                    TextProperties lineProperties = LineConverter.buildLineProperties(shapeProperties.line);
                    if (lineProperties != null) {
                        styledShapeBuilder.setLineStyle(lineProperties);
                    }
                }

                // The style's line, fill and font references are attached through
                // applyConnectionSites; see that method for which builder setter each one feeds.
                if (shape.shapeStyle != null) {
                    applyConnectionSites(styledShapeBuilder, shape.shapeStyle);
                }

                // The element is built before the text body is read, because the text, span and
                // paragraph stores written below belong to the built element, not to the factory.
                TextElementProperties styledShape = styledShapeBuilder.buildText(context);

                BasicPropertyTypes bulletStyles;
                // Body properties are written into the built element's style properties only when
                // they differ from zero, false or null, so a zero inset or column count leaves the
                // id unset rather than storing 0.
                if (shape.textBody != null) {
                    //set non visual text body
                    TextBodyProperties nvtp = shape.textBody.bodyProperties;

                    TextBoxPropertyTypes tilVal = styledShape.getStyleProps();

                    // The body property ids follow the labels in the comments: rotation 1901,
                    // spcFirstLastPara 1902, horzOverflow 1903, vertOverflow 1904, vert 1905, wrap
                    // 1906, the four insets 1907 to 1910, and so on up to 1921.
                    if (nvtp.rotation != 0) {
                        //rotation
                        tilVal.setProperty(1901, new IndexValue(nvtp.rotation));
                    }
                    if (nvtp.firstLastParaSpacing) {
                        //spcFirstLastPara
                        tilVal.setProperty(1902, BoolProperty.of(nvtp.firstLastParaSpacing));
                    }

                    if (nvtp.verticalOverflow != null) {
                        //vertOverflow
                        tilVal.setProperty(1904, EnumValue.create(ValueParser.parseOverflowMode(nvtp.verticalOverflow)));
                    }
                    if (nvtp.horizontalOverflow != null) {
                        //horzOverflow
                        tilVal.setProperty(1903, EnumValue.create(ValueParser.parseOverflowMode(nvtp.horizontalOverflow)));
                    }
                    if (nvtp.vertical != null) {
                        //vert
                        tilVal.setProperty(1905, EnumValue.create(ValueParser.parseTextDirectionOrDefault(nvtp.vertical)));
                    }
                    // Only the wrap values "none" and "square" map to false and true; any other
                    // text leaves id 1906 unset.
                    if (nvtp.wrap != null) {
                        //wrap
                        if ("none".equals(nvtp.wrap)) {
                            tilVal.setProperty(1906, BoolProperty.of(false));
                        } else if ("square".equals(nvtp.wrap)) {
                            tilVal.setProperty(1906, BoolProperty.of(true));
                        }
                    }
                    // Insets are stored with the same WidthValue.create(2, …) form as transform
                    // coordinates; a zero inset is skipped, so it cannot be told apart from an
                    // absent one.
                    if (nvtp.leftInset != 0) {
                        //lIns
                        tilVal.setProperty(1907, WidthValue.create(2, nvtp.leftInset));
                    }
                    if (nvtp.topInset != 0) {
                        //tIns
                        tilVal.setProperty(1908, WidthValue.create(2, nvtp.topInset));
                    }
                    if (nvtp.rightInset != 0) {
                        //rIns
                        tilVal.setProperty(1909, WidthValue.create(2, nvtp.rightInset));
                    }
                    if (nvtp.bottomInset != 0) {
                        //bIns
                        tilVal.setProperty(1910, WidthValue.create(2, nvtp.bottomInset));
                    }
                    if (nvtp.columnCount != 0) {
                        //numCol
                        tilVal.setProperty(1911, IntProperty.valueOf(nvtp.columnCount));
                    }
                    if (nvtp.columnSpacing != 0) {
                        //spcCol
                        tilVal.setProperty(1912, WidthValue.create(2, nvtp.columnSpacing));
                    }
                    if (nvtp.rightToLeftColumns) {
                        //rtlCol
                        tilVal.setProperty(1913, BoolProperty.of(nvtp.rightToLeftColumns));
                    }

                    if (nvtp.fromWordArt) {
                        //fromWordArt
                        tilVal.setProperty(1914, BoolProperty.of(nvtp.fromWordArt));
                    }
                    if (nvtp.anchor != null) {
                        //anchor
                        tilVal.setProperty(1915, EnumValue.create(ValueParser.parseAnchor(nvtp.anchor)));
                    }
                    if (nvtp.forceAntiAlias) {
                        //forceAA
                        tilVal.setProperty(1916, BoolProperty.of(nvtp.forceAntiAlias));
                    }
                    if (nvtp.upright) {
                        //upright
                        tilVal.setProperty(1918, BoolProperty.of(nvtp.upright));
                    }
                    if (nvtp.compatibleLineSpacing) {
                        //compatLnSpc
                        tilVal.setProperty(1917, BoolProperty.of(nvtp.compatibleLineSpacing));
                    }

                    // Exactly one autofit kind is stored, checked in this order: noAutofit, then
                    // normalAutofit, then shapeAutofit. If several are present, the first found
                    // wins.
                    if (nvtp.noAutofit != null) {
                        //no autofit
                        tilVal.setProperty(1919, EnumValue.create(FitKind.NoFix));
                    } else if (nvtp.normalAutofit != null) {
                        //normal autofit
                        tilVal.setProperty(1919, EnumValue.create(FitKind.NormalScaleFix));
                        // Font scale and line-spacing reduction are only written for normal
                        // autofit and only when nonzero, as ProportionValue under 1920 and 1921.
                        if (nvtp.normalAutofit.fontScale != 0) {
                            tilVal.setProperty(1920, ProportionValue.of(nvtp.normalAutofit.fontScale));
                        }
                        if (nvtp.normalAutofit.lineSpacingReduction != 0) {
                            tilVal.setProperty(1921, ProportionValue.of(nvtp.normalAutofit.lineSpacingReduction));
                        }
                    } else if (nvtp.shapeAutofit != null) {
                        //shape autofit
                        tilVal.setProperty(1919, EnumValue.create(FitKind.ShapeFix));
                    }

                    // Each list-style level that is present is converted through applyRunProps
                    // into its own ParagraphProperties. They are stored under consecutive indent
                    // ids: the default level at 804, level 1 at 805, and so on to level 9 at 813.
                    if (shape.textBody.listStyle != null) {
                        ParagraphProperties lvl1pPr;


                        // lvl1pPr is reused as a variable, but each level gets a newly created
                        // ParagraphProperties, so no level shares values with another.
                        if (shape.textBody.listStyle.defaultParagraphProperties != null) {
                            lvl1pPr = new ParagraphProperties();
                            applyRunProps(shape.textBody.listStyle.defaultParagraphProperties, lvl1pPr);
                            styledShape.getIndentProps().setProperty(804, ObjectValue.create(lvl1pPr));
                        }
                        if (shape.textBody.listStyle.level1ParagraphProperties != null) {
                            lvl1pPr = new ParagraphProperties();
                            applyRunProps(shape.textBody.listStyle.level1ParagraphProperties, lvl1pPr);
                            styledShape.getIndentProps().setProperty(805, ObjectValue.create(lvl1pPr));
                        }
                        if (shape.textBody.listStyle.level2ParagraphProperties != null) {
                            lvl1pPr = new ParagraphProperties();
                            applyRunProps(shape.textBody.listStyle.level2ParagraphProperties, lvl1pPr);
                            styledShape.getIndentProps().setProperty(806, ObjectValue.create(lvl1pPr));
                        }
                        if (shape.textBody.listStyle.level3ParagraphProperties != null) {
                            lvl1pPr = new ParagraphProperties();
                            applyRunProps(shape.textBody.listStyle.level3ParagraphProperties, lvl1pPr);
                            styledShape.getIndentProps().setProperty(807, ObjectValue.create(lvl1pPr));
                        }
                        if (shape.textBody.listStyle.level4ParagraphProperties != null) {
                            lvl1pPr = new ParagraphProperties();
                            applyRunProps(shape.textBody.listStyle.level4ParagraphProperties, lvl1pPr);
                            styledShape.getIndentProps().setProperty(808, ObjectValue.create(lvl1pPr));
                        }
                        if (shape.textBody.listStyle.level5ParagraphProperties != null) {
                            lvl1pPr = new ParagraphProperties();
                            applyRunProps(shape.textBody.listStyle.level5ParagraphProperties, lvl1pPr);
                            styledShape.getIndentProps().setProperty(809, ObjectValue.create(lvl1pPr));
                        }
                        if (shape.textBody.listStyle.level6ParagraphProperties != null) {
                            lvl1pPr = new ParagraphProperties();
                            applyRunProps(shape.textBody.listStyle.level6ParagraphProperties, lvl1pPr);
                            styledShape.getIndentProps().setProperty(810, ObjectValue.create(lvl1pPr));
                        }
                        if (shape.textBody.listStyle.level7ParagraphProperties != null) {
                            lvl1pPr = new ParagraphProperties();
                            applyRunProps(shape.textBody.listStyle.level7ParagraphProperties, lvl1pPr);
                            styledShape.getIndentProps().setProperty(811, ObjectValue.create(lvl1pPr));
                        }
                        if (shape.textBody.listStyle.level8ParagraphProperties != null) {
                            lvl1pPr = new ParagraphProperties();
                            applyRunProps(shape.textBody.listStyle.level8ParagraphProperties, lvl1pPr);
                            styledShape.getIndentProps().setProperty(812, ObjectValue.create(lvl1pPr));
                        }
                        if (shape.textBody.listStyle.level9ParagraphProperties != null) {
                            lvl1pPr = new ParagraphProperties();
                            applyRunProps(shape.textBody.listStyle.level9ParagraphProperties, lvl1pPr);
                            styledShape.getIndentProps().setProperty(813, ObjectValue.create(lvl1pPr));
                        }
                    }

                    //paragraphs
                    for (TextParagraph paragraph : (List<TextParagraph>) shape.textBody.paragraphs) {
                        // set paragraphs and runs
                        TextParagraphProperties tpp = paragraph.paragraphProperties;
                        // Every paragraph gets a ParagraphProperties even without paragraph
                        // properties in the source, so the paragraph set receives one entry per
                        // paragraph.
                        ParagraphProperties pr = new ParagraphProperties();

                        if (tpp != null) {
                            applyRunProps(tpp, pr);
                        }

                        List<ElementHandler> runs = paragraph.runs;

                        // A paragraph with runs appends one span per recognised run; a paragraph
                        // with none appends a single space marked EmptyText. Either way at least
                        // one character is added, so the paragraph insert below always points into
                        // this paragraph.
                        if (runs.size() != 0) {
                            for (ElementHandler run : paragraph.runs) {
                                if (RegularTextRun.class.isInstance(run)) {

                                    RegularTextRun textRun = (RegularTextRun) run;
                                    BasicPropertyTypes recordsRes = new BasicPropertyTypes();

                                    // A run with null text still appends one space and is marked
                                    // with EmptyText under id 132, so the span index stays valid
                                    // and the marker tells an empty run from a real space.
                                    String text = textRun.text.value;
                                    if (text != null) {
                                        styledShape.getTextStore().append(text);
                                    } else {
                                        // Run properties are applied after the text is appended;
                                        // their order against the append does not matter, since
                                        // the span is inserted only at the end of the branch.
                                        styledShape.getTextStore().append(String.valueOf(' '));
                                        recordsRes.setProperty(132, EnumValue.create(TextAlignKind.EmptyText));
                                    }

                                    TextCharacterProperties tcp = ((RegularTextRun) run).runProperties;
                                    if (tcp != null) {
                                        applyParagraphProps(tcp, recordsRes);
                                    }

                                    // Spans are keyed by the index of the run's last character.
                                    // For example, with "Hello" already stored and a run "ab", the
                                    // length becomes 7, so the span is inserted at index 6.
                                    styledShape.getSpanSet().insert(recordsRes, styledShape.getTextStore().length() - 1);
                                } else if (TextLineBreak.class.isInstance(run)) {

                                    // A line break contributes one space marked Br under id 132,
                                    // plus any character properties of the break, so it takes
                                    // exactly one index in the text store.
                                    BasicPropertyTypes recordsRes = new BasicPropertyTypes();
                                    recordsRes.setProperty(132, EnumValue.create(TextAlignKind.Br));
                                    styledShape.getTextStore().append(String.valueOf(' '));

                                    TextCharacterProperties tcp = ((TextLineBreak) run).lineBreakProperties;
                                    if (tcp != null) {
                                        applyParagraphProps(tcp, recordsRes);
                                    }

                                    styledShape.getSpanSet().insert(recordsRes, styledShape.getTextStore().length() - 1);
                                } else if (TextField.class.isInstance(run)) {
                                    // A text field is handled like a run: its character properties
                                    // go into the span and its text, or a marked space when null,
                                    // is appended. The field's paragraph properties are read into
                                    // their own ParagraphProperties.
                                    TextField textField = (TextField) run;
                                    BasicPropertyTypes recordsRes = new BasicPropertyTypes();
                                    ParagraphProperties tpp1 = new ParagraphProperties();

                                    if (textField.runProperties != null) {
                                        applyParagraphProps(textField.runProperties, recordsRes);
                                    }
                                    if (textField.paragraphProperties != null) {
                                        applyRunProps(textField.paragraphProperties, tpp1);
                                    }

                                    String text = textField.text.value;
                                    if (text != null) {
                                        styledShape.getTextStore().append(text);
                                    } else {
                                        styledShape.getTextStore().append(String.valueOf(' '));
                                        recordsRes.setProperty(132, EnumValue.create(TextAlignKind.EmptyText));
                                    }

                                    styledShape.getSpanSet().insert(recordsRes, styledShape.getTextStore().length() - 1);
                                }
                            }
                        } else {
                            // An empty paragraph still gets one character so that spans,
                            // paragraphs, cells and rows always have an index to attach to. A
                            // paragraph with an empty run list becomes a single space marked
                            // EmptyText.
                            BasicPropertyTypes recordsRes = new BasicPropertyTypes();
                            recordsRes.setProperty(132, EnumValue.create(TextAlignKind.EmptyText));
                            styledShape.getTextStore().append(String.valueOf(' '));

                            styledShape.getSpanSet().insert(recordsRes, styledShape.getTextStore().length() - 1);
                        }

                        // End-of-paragraph character properties are converted like run properties
                        // and stored inside the paragraph properties under id 221, so they travel
                        // with the paragraph, not with a span.
                        TextCharacterProperties tcp = paragraph.endParagraphProperties;
                        if (tcp != null) {
                            bulletStyles = new BasicPropertyTypes();
                            applyParagraphProps(tcp , bulletStyles);
                            pr.setProperty(221,
                                    ObjectValue.create(bulletStyles));
                        }

                        // The paragraph entry goes at the index of the paragraph's last character.
                        // For example, two paragraphs "ab" and "c" give paragraph entries at
                        // indexes 1 and 2.
                        styledShape.getParagraphSet().insert(pr, styledShape.getTextStore().length() - 1);

                    }
                }

                // The built text element is added to the parent only after its text body is
                // filled, so the parent receives it complete.
                noLocks.addChild(styledShape);
            } else if (child instanceof ShapeNodeSource) {
                String tagnameShape = shapePrefix + "Shape";
                ShapeNodeSource shapeNodeSource = (ShapeNodeSource) child;

                ClassKey cKeyShape = ClassKey.of(ownerClass, (tagnameShape));
                if (context.getRegistry().getGenerator(cKeyShape) == null) {
                    context.getRegistry().register(cKeyShape, new KeyGenerator(0L));
                }
                // A nested group registers its own key under the same generator as other shapes
                // before recursing, so its id and its children's ids share one namespace.
                UniqueKey keyShape = context.getRegistry().getGenerator(cKeyShape).parseKey(String.valueOf(shapeNodeSource.nonVisualProps.drawingProps.id));
                context.getRegistry().getGenerator(cKeyShape).register(keyShape);

                GroupShapeBuilder noLocks2 = new GroupShapeBuilder(keyShape, shapeNodeSource.nonVisualProps.drawingProps.name);

                // The recursive call fills the nested builder with the nested group's properties
                // and children before it is built and added, so deeper levels finish first.
                applyShapeNode(noLocks2, shapeNodeSource);

                noLocks.addChild(noLocks2.build(context));

            } else if (child instanceof FreeformSource) {
                String tagnameShape = shapePrefix + "Shape";
                FreeformSource freeformSource = (FreeformSource) child;

                ClassKey cKeyShape = ClassKey.of(ownerClass, (tagnameShape));
                if (context.getRegistry().getGenerator(cKeyShape) == null) {
                    context.getRegistry().register(cKeyShape, new KeyGenerator(0L));
                }
                UniqueKey keyShape = context.getRegistry().getGenerator(cKeyShape).parseKey(String.valueOf(freeformSource.nonVisualProps.drawingProps.id));
                context.getRegistry().getGenerator(cKeyShape).register(keyShape);

                // Only graphic frames holding a table are converted. The key is registered above
                // even when the frame holds no table, but then nothing is added to the parent.
                if (freeformSource.graphic.graphicData.table != null) {
                    TableData tableData = freeformSource.graphic.graphicData.table;
                    String tableName = freeformSource.nonVisualProps.drawingProps.name;

                    TablePropertiesFactory noLocks2 = new TablePropertiesFactory(keyShape, tableName);

                    String descriptionTable = freeformSource.nonVisualProps.drawingProps.description;
                    // For table frames the hidden flag and each lock flag are only set when true;
                    // false values are never passed, so the factory keeps its defaults for them.
                    if (freeformSource.nonVisualProps.drawingProps.hidden) {
                        noLocks2.setHidden(freeformSource.nonVisualProps.drawingProps.hidden);
                    }

                    //set non visual frame properties
                    if (freeformSource.nonVisualProps.shapeDrawingProps.graphicFrameLocks != null) {
                        // Table frames use graphic-frame locks, which include noDrilldown and lack
                        // rotation, point and arrowhead locks.
                        GraphicalObjectFrameLocking tlLock = freeformSource.nonVisualProps.shapeDrawingProps.graphicFrameLocks;
                        if (tlLock.noGroup) {
                            boolean nogroup = tlLock.noGroup;
                            noLocks2.setNoGroup(nogroup);
                        }
                        if (tlLock.noDrilldown) {
                            noLocks2.setNoDrilldown(tlLock.noDrilldown);
                        }
                        if (tlLock.noSelect) {
                            noLocks2.setNoSelect(tlLock.noSelect);
                        }
                        if (tlLock.noChangeAspect) {
                            noLocks2.setNoChangeAspect(tlLock.noChangeAspect);
                        }
                        if (tlLock.noMove) {
                            noLocks2.setNoMove(tlLock.noMove);
                        }
                        if (tlLock.noResize) {
                            noLocks2.setNoResize(tlLock.noResize);
                        }
                    }

                    //set apllication non visual drawing props
                    if (freeformSource.nonVisualProps.appProps.placeholder != null) {
                        // Placeholder data for a table frame comes from the application non-visual
                        // properties, the same place as for groups and pictures.
                        RecordTypeChecker result = new RecordTypeChecker();
                        applyParaSpacing(result, freeformSource.nonVisualProps.appProps.placeholder);
                        noLocks2.setFillRef(result);
                    }

                    // Unlike the other shape kinds, the frame transform is read without a null
                    // check and always written; offset and extents are still optional.
                    RecordRegistry transform = new RecordRegistry();
                    transform.setProperty(2001, new IndexValue(freeformSource.transform.rotation));
                    transform.setProperty(2002, BoolProperty.of(freeformSource.transform.flipHorizontal));
                    transform.setProperty(2003, BoolProperty.of(freeformSource.transform.flipVertical));
                    if (freeformSource.transform.offset != null) {
                        transform.setProperty(2004, WidthValue.create(2, (int) freeformSource.transform.offset.x));
                        transform.setProperty(2005, WidthValue.create(2, (int) freeformSource.transform.offset.y));
                    }
                    if (freeformSource.transform.extents != null) {
                        transform.setProperty(2006, WidthValue.create(2, (int) freeformSource.transform.extents.width));
                        transform.setProperty(2007, WidthValue.create(2, (int) freeformSource.transform.extents.height));
                    }

                    noLocks2.setTextProps(transform);

                    //apply table properties
                    if (tableData.tableProperties != null) {
                        // Table flags are written as ids 1001 to 1007 only when true, then the
                        // table fill under 1008 and the style under 1010.
                        ProtectionPropertyTypes tb = new ProtectionPropertyTypes();

                        LineProps linevaltb = tableData.tableProperties;
                        if (linevaltb.firstRow) {
                            tb.setProperty(1001, BoolProperty.of(linevaltb.firstRow));
                        }
                        if (linevaltb.firstColumn) {
                            tb.setProperty(1002, BoolProperty.of(linevaltb.firstColumn));
                        }
                        if (linevaltb.lastRow) {
                            tb.setProperty(1003, BoolProperty.of(linevaltb.lastRow));
                        }
                        if (linevaltb.lastColumn) {
                            tb.setProperty(1004, BoolProperty.of(linevaltb.lastColumn));
                        }
                        if (linevaltb.bandRow) {
                            tb.setProperty(1005, BoolProperty.of(linevaltb.bandRow));
                        }
                        if (linevaltb.bandColumn) {
                            tb.setProperty(1006, BoolProperty.of(linevaltb.bandColumn));
                        }
                        if (linevaltb.rtl) {
                            tb.setProperty(1007, BoolProperty.of(linevaltb.rtl));
                        }

                        //fills
                        if (colorConverter.toFill(linevaltb) != null) {
                            // toFill is called twice on the same properties, once to test for null
                            // and once for the stored value; the stored value is the second
                            // result.
                            tb.setProperty(1008, colorConverter.toFill(linevaltb));
                        }

                        //table styles
                        if (linevaltb.tableStyle != null) {
                            // An inline table style takes precedence over a style id. It is
                            // converted by SlideShapeListReader.buildShape and wrapped in
                            // ObjectValue, BinaryBlock and ContextValue, in that order.
                            tb.setProperty(1010, ContextValue.of(BinaryBlock.of(ObjectValue.create(new SlideShapeListReader().buildShape(linevaltb.tableStyle)))));
                        } else if (linevaltb.tableStyleId != null) {

                            // Braces around the id become spaces and trim removes them, so "{…}"
                            // turns into the bare text that UUID.fromString needs. Text that is
                            // not a valid UUID makes fromString throw IllegalArgumentException.
                            String uuidStr = linevaltb.tableStyleId.value.replace('{', ' ').replace('}', ' ').trim();
                            UUID uuid = UUID.fromString(uuidStr);

                            tb.setProperty(1010, ContextValue.of(new UuidRef(uuid)));
                        }

                        noLocks2.setTableProps(tb);
                    }

                    // The table element is built first so that applyTableCells can write the text,
                    // spans, paragraphs, cells and rows into its stores.
                    TableElementProperties styledShape = noLocks2.buildTable(context);
                    // The shared group colorConverter is passed along, so cell fills use the same
                    // FillConverter as the table fill.
                    applyTableCells(styledShape, tableData.grid, tableData, colorConverter);

                    noLocks.addChild(styledShape);
                }

            }  else if (child instanceof Connector) {
                String tagnameShape = shapePrefix + "Shape";
                Connector connectorShape = (Connector) child;

                //nonVisualProps
                ClassKey cKeyShape4 = ClassKey.of(ownerClass, (tagnameShape));
                if (context.getRegistry().getGenerator(cKeyShape4) == null) {
                    context.getRegistry().register(cKeyShape4, new KeyGenerator(0L));
                }
                UniqueKey keyShape = context.getRegistry().getGenerator(cKeyShape4).parseKey(String.valueOf(connectorShape.nonVisualProps.drawingProps.id));
                context.getRegistry().getGenerator(cKeyShape4).register(keyShape);

                String connectorName = connectorShape.nonVisualProps.drawingProps.name;

                ConnectionShapeBuilder noLocks3 = new ConnectionShapeBuilder(keyShape, connectorName);

                // Ten connector lock flags are copied when the lock element exists; like the other
                // kinds, a missing element leaves all of them at the builder's defaults.
                if (connectorShape.nonVisualProps.connectorProps.connectionLocks != null) {
                    boolean showConnector = connectorShape.nonVisualProps.connectorProps.connectionLocks.noGroup;
                    noLocks3.setNoGroup(showConnector);
                    noLocks3.setNoSelect(connectorShape.nonVisualProps.connectorProps.connectionLocks.noSelect);
                    noLocks3.setNoRotation(connectorShape.nonVisualProps.connectorProps.connectionLocks.noRotation);
                    noLocks3.setNoChangeAspect(connectorShape.nonVisualProps.connectorProps.connectionLocks.noChangeAspect);
                    noLocks3.setNoMove(connectorShape.nonVisualProps.connectorProps.connectionLocks.noMove);
                    noLocks3.setNoResize(connectorShape.nonVisualProps.connectorProps.connectionLocks.noResize);
                    noLocks3.setNoEditPoints(connectorShape.nonVisualProps.connectorProps.connectionLocks.noEditPoints);
                    noLocks3.setNoAdjustHandles(connectorShape.nonVisualProps.connectorProps.connectionLocks.noAdjustHandles);
                    noLocks3.setNoChangeArrowheads(connectorShape.nonVisualProps.connectorProps.connectionLocks.noChangeArrowheads);
                    noLocks3.setNoChangeShapeType(connectorShape.nonVisualProps.connectorProps.connectionLocks.noChangeShapeType);
                }

                // Start and end connections parse the connected shape's id with the same generator
                // as the shapes themselves, but the resulting key is not registered here. The
                // connection index is cast to int.
                if (connectorShape.nonVisualProps.connectorProps.startConnection != null) {
                    ClassKey cKeyShape3 = ClassKey.of(ownerClass, (tagnameShape));
                    if (context.getRegistry().getGenerator(cKeyShape3) == null) {
                        context.getRegistry().register(cKeyShape3, new KeyGenerator(0L));
                    }
                    UniqueKey keyShape1 = context.getRegistry().getGenerator(cKeyShape3).parseKey(String.valueOf(connectorShape.nonVisualProps.connectorProps.startConnection.connectionId));

                    // The key refers to the connected shape by its DrawingML id, so it matches the
                    // key that shape registered when it was converted earlier in this loop or
                    // later in document order.
                    noLocks3.setStartConnection(keyShape1, (int) connectorShape.nonVisualProps.connectorProps.startConnection.connectionIndex);
                }

                if (connectorShape.nonVisualProps.connectorProps.endConnection != null) {
                    ClassKey cKeyShape2 = ClassKey.of(ownerClass, (tagnameShape));
                    if (context.getRegistry().getGenerator(cKeyShape2) == null) {
                        context.getRegistry().register(cKeyShape2, new KeyGenerator(0L));
                    }
                    UniqueKey keyShape1 = context.getRegistry().getGenerator(cKeyShape2).parseKey(String.valueOf(connectorShape.nonVisualProps.connectorProps.endConnection.connectionId));

                    noLocks3.setEndConnection(keyShape1, (int) connectorShape.nonVisualProps.connectorProps.endConnection.connectionIndex);
                }

                if (connectorShape.nonVisualProps.shapeNonVisualProps.placeholder != null) {
                    RecordTypeChecker result = new RecordTypeChecker();
                    applyParaSpacing(result, connectorShape.nonVisualProps.shapeNonVisualProps.placeholder);
                    noLocks3.setFillRef(result);
                }

                ShapeProperties shapeProperties = connectorShape.shapeProperties;
                if (shapeProperties.blackWhiteMode != null) {
                    noLocks3.setAutoFit(ValueParser.parseColorMode(shapeProperties.blackWhiteMode));
                }

                if (shapeProperties.transform != null) {
                    RecordRegistry transform = new RecordRegistry();
                    transform.setProperty(2001, new IndexValue(shapeProperties.transform.rotation));
                    transform.setProperty(2002, BoolProperty.of(shapeProperties.transform.flipHorizontal));
                    transform.setProperty(2003, BoolProperty.of(shapeProperties.transform.flipVertical));
                    if (shapeProperties.transform.offset != null) {
                        transform.setProperty(2004, WidthValue.create(2, (int) shapeProperties.transform.offset.x));
                        transform.setProperty(2005, WidthValue.create(2, (int) shapeProperties.transform.offset.y));
                    }
                    if (shapeProperties.transform.extents != null) {
                        transform.setProperty(2006, WidthValue.create(2, (int) shapeProperties.transform.extents.width));
                        transform.setProperty(2007, WidthValue.create(2, (int) shapeProperties.transform.extents.height));
                    }

                    noLocks3.setTextProps(transform);
                }

                if (shapeProperties.customGeometry != null) {
                    ShapeGeometryBuilder autoShape = buildPath(shapeProperties.customGeometry);
                    PathGeometry geometryValue = new PathGeometry(autoShape);
                    noLocks3.setStyleRef(geometryValue);
                } else if (shapeProperties.presetGeometry != null) {
                    if (shapeProperties.presetGeometry.avList != null) {
                        HashMap map = new HashMap<>();
                        fillAdjustMap(map, shapeProperties.presetGeometry.avList.guides);
                        NamedMapValue namedMapValue = new NamedMapValue(shapeProperties.presetGeometry.preset, map);
                        ShapeHolder geometryValue = new ShapeHolder(namedMapValue);
                        noLocks3.setStyleRef(geometryValue);
                    } else {
                        NamedMapValue namedMapValue = new NamedMapValue(shapeProperties.presetGeometry.preset);
                        ShapeHolder geometryValue = new ShapeHolder(namedMapValue);
                        noLocks3.setStyleRef(geometryValue);
                    }
                }

                BaseValue autoFill = new FillConverter(themeRef, styleSheet, idMap).toFill(shapeProperties);
                if (autoFill != null) {
                    noLocks3.setDefaultFill(autoFill);
                }

                if (shapeProperties.line != null) {
                    TextProperties lineProperties = LineConverter.buildLineProperties(shapeProperties.line);
                    if (lineProperties != null) {
                        noLocks3.setLineStyle(lineProperties);
                    }
                }

                if (connectorShape.style != null) {
                    applyConnectionSites(noLocks3, connectorShape.style);
                }

                // Connectors share the shape path for transform, geometry, fill, line and style,
                // and are built and added in the same order as their siblings.
                noLocks.addChild(noLocks3.build(context));

            } else if (child instanceof PictureShapeSource) {
                String tagnameShape = shapePrefix + "Shape";
                PictureShapeSource picture = (PictureShapeSource) child;
                ClassKey cKeyShape = ClassKey.of(ownerClass, (tagnameShape));
                if (context.getRegistry().getGenerator(cKeyShape) == null) {
                    context.getRegistry().register(cKeyShape, new KeyGenerator(0L));
                }
                UniqueKey keyShape = context.getRegistry().getGenerator(cKeyShape).parseKey(String.valueOf(picture.nonVisualProps.drawingProps.id));
                context.getRegistry().getGenerator(cKeyShape).register(keyShape);

                String pictureName = picture.nonVisualProps.drawingProps.name;
                String descriptionPicture = picture.nonVisualProps.drawingProps.description;
                PictureShapeBuilder pictureShapeBuilder = new PictureShapeBuilder(keyShape, pictureName);
                pictureShapeBuilder.setHidden(picture.nonVisualProps.drawingProps.hidden);
                pictureShapeBuilder.setPreferRelativeResize(picture.nonVisualProps.shapeDrawingProps.preferRelativeResize);

                //set non visual picture shape properties
                if (picture.nonVisualProps.shapeDrawingProps.pictureLocks != null) {
                    boolean showPicture = picture.nonVisualProps.shapeDrawingProps.pictureLocks.noGroup;
                    pictureShapeBuilder.setNoGroup(showPicture);
                    pictureShapeBuilder.setNoSelect(picture.nonVisualProps.shapeDrawingProps.pictureLocks.noSelect);
                    pictureShapeBuilder.setNoRotation(picture.nonVisualProps.shapeDrawingProps.pictureLocks.noRotate);
                    pictureShapeBuilder.setNoChangeAspect(picture.nonVisualProps.shapeDrawingProps.pictureLocks.noChangeAspect);
                    pictureShapeBuilder.setNoMove(picture.nonVisualProps.shapeDrawingProps.pictureLocks.noMove);
                    pictureShapeBuilder.setNoResize(picture.nonVisualProps.shapeDrawingProps.pictureLocks.noResize);
                    pictureShapeBuilder.setNoEditPoints(picture.nonVisualProps.shapeDrawingProps.pictureLocks.noEditPoints);
                    pictureShapeBuilder.setNoAdjustHandles(picture.nonVisualProps.shapeDrawingProps.pictureLocks.noAdjustHandles);
                    pictureShapeBuilder.setNoChangeArrowheads(picture.nonVisualProps.shapeDrawingProps.pictureLocks.noChangeArrowheads);
                    pictureShapeBuilder.setNoChangeShapeType(picture.nonVisualProps.shapeDrawingProps.pictureLocks.noChangeShapeType);
                    pictureShapeBuilder.setNoCrop(picture.nonVisualProps.shapeDrawingProps.pictureLocks.noCrop);
                }

                //applocatipon non visual drawing props
                if (picture.nonVisualProps.appProps.placeholder != null) {
                    RecordTypeChecker result = new RecordTypeChecker();
                    applyParaSpacing(result, picture.nonVisualProps.appProps.placeholder);
                    pictureShapeBuilder.setFillRef(result);
                }

                //apply fills
                if (picture.blipFill.blip != null) {
                    // A picture with a blip ensures a generator with the "rId" prefix exists under
                    // ownerClass and shapePrefix, without the "Shape" suffix, before the image
                    // paint is built.
                    ClassKey cKeyRef = ClassKey.of(ownerClass, (shapePrefix));
                    if (context.getRegistry().getGenerator(cKeyRef) == null) {
                        context.getRegistry().register(cKeyRef, new KeyGenerator(0L, "rId"));
                    }

                    // toImagePaint converts the whole blip fill, including the blip, into a
                    // CompositeValue that is attached as the picture's blip.
                    FillConverter converterPicture = new FillConverter(themeRef, styleSheet, idMap);
                    CompositeValue autoFill = converterPicture.toImagePaint(picture.blipFill);
                    pictureShapeBuilder.setBlip(autoFill);
                }

                ShapeProperties shapeProperties = picture.shapeProperties;
                if (shapeProperties.blackWhiteMode != null) {
                    pictureShapeBuilder.setAutoFit(ValueParser.parseColorMode(shapeProperties.blackWhiteMode));
                }

                if (shapeProperties.transform != null) {
                    RecordRegistry transform = new RecordRegistry();
                    transform.setProperty(2001, new IndexValue(shapeProperties.transform.rotation));
                    transform.setProperty(2002, BoolProperty.of(shapeProperties.transform.flipHorizontal));
                    transform.setProperty(2003, BoolProperty.of(shapeProperties.transform.flipVertical));
                    if (shapeProperties.transform.offset != null) {
                        transform.setProperty(2004,
                                WidthValue.create(2, (int) shapeProperties.transform.offset.x));
                        transform.setProperty(2005, WidthValue.create(2, (int) shapeProperties.transform.offset.y));
                    }
                    if (shapeProperties.transform.extents != null) {
                        transform.setProperty(2006, WidthValue.create(2, (int) shapeProperties.transform.extents.width));
                        transform.setProperty(2007, WidthValue.create(2, (int) shapeProperties.transform.extents.height));
                    }

                    pictureShapeBuilder.setTextProps(transform);
                }

                if (shapeProperties.customGeometry != null) {
                    ShapeGeometryBuilder autoShape = buildPath(shapeProperties.customGeometry);
                    PathGeometry geometryValue = new PathGeometry(autoShape);
                    pictureShapeBuilder.setStyleRef(geometryValue);
                } else if (shapeProperties.presetGeometry != null) {
                    if (shapeProperties.presetGeometry.avList != null) {
                        HashMap map = new HashMap<>();
                        fillAdjustMap(map, shapeProperties.presetGeometry.avList.guides);
                        NamedMapValue namedMapValue = new NamedMapValue(shapeProperties.presetGeometry.preset, map);
                        ShapeHolder geometryValue = new ShapeHolder(namedMapValue);
                        pictureShapeBuilder.setStyleRef(geometryValue);
                    } else {
                        NamedMapValue namedMapValue = new NamedMapValue(shapeProperties.presetGeometry.preset);
                        ShapeHolder geometryValue = new ShapeHolder(namedMapValue);
                        pictureShapeBuilder.setStyleRef(geometryValue);
                    }
                }

                BaseValue autoFill = new FillConverter(themeRef, styleSheet, idMap).toFill(shapeProperties);
                if (autoFill != null) {
                    pictureShapeBuilder.setDefaultFill(autoFill);
                }

                if (shapeProperties.line != null) {
                    TextProperties lineProperties = LineConverter.buildLineProperties(shapeProperties.line);
                    if (lineProperties != null) {
                        pictureShapeBuilder.setLineStyle(lineProperties);
                    }
                }

                //apply picture style
                if (picture.style != null) {
                    applyConnectionSites(pictureShapeBuilder, picture.style);
                }

                // Pictures follow the shape path for transform, geometry, fill, line and style;
                // the blip and the crop lock are what set them apart.
                noLocks.addChild(pictureShapeBuilder.build(context));

            }
        }
    }

    /**
     * The three references of a shape style are read without null checks, so all of lineRef,
     * fillRef and fontRef must exist. The line reference feeds setEffectRef, the fill reference
     * setFillRef and the font reference setShadowRef.
     */
    private void applyConnectionSites(StyledShapeBuilder builderStyleBinder, ShapeStyle style) {
        ConnectionSite2 clauseFrom = style.lineRef;
        // The numeric style index is cast to int and passed together with the reference itself, so
        // the index and the source element travel in one object.
        int index = (int) style.lineRef.index;
        IndexedFontRef fontRef = new IndexedFontRef(index, clauseFrom);
        builderStyleBinder.setEffectRef(fontRef);

        ConnectionSite2 color = style.fillRef;
        int index1 = (int) style.fillRef.index;
        IndexedColorRef colorRef = new IndexedColorRef(index1, color);
        builderStyleBinder.setFillRef(colorRef);

        // The font reference keeps its index as a string, unlike the numeric indexes of the line
        // and fill references.
        FontReference font = style.fontRef;
        String index2 = style.fontRef.index;
        SchemeFontRef ref = new SchemeFontRef(index2, font);
        builderStyleBinder.setShadowRef(ref);
    }

    private void applyTableCells(TableElementProperties styledShape, TableGrid grid, TableData tableData, FillConverter colorConverter) {
        // Column widths are copied into an int array by position, so gridCols[i] is the width of
        // grid column i.
        int[] gridCols = new int[grid.columns.size()];
        int inner = 0;
        for (GridColumn gridColumn : (List<GridColumn>) grid.columns) {
            gridCols[inner] = (int) gridColumn.width;
            inner++;
        }

        // Every row records its height under id 1101 and is inserted at the index of the row's
        // last character after all its cells are written.
        for (TableRow row : (List<TableRow>) tableData.rows) {
            int height = (int) row.height;
            MiscPropertyTypes tprp = new MiscPropertyTypes();
            tprp.setProperty(1101, WidthValue.create(2, height));

            int gridCounter = 0;
            // gridCounter counts every cell, merged or not, so it stays equal to the cell's grid
            // column. For example, with widths 100, 200 and 300, a cell spanning 2 columns at
            // column 0 gets width 300, the following merged cell is skipped but still counted, and
            // the next cell starts at column 2.
            for (TableCell cell : (List<TableCell>) row.cells) {
                // Horizontally merged cells are covered by the spanning cell to their left, so
                // they produce no text, spans or cell properties.
                if (!cell.horizontalMerge) {
                    FillPropertyTypes cellProps = new FillPropertyTypes();
                    // A span other than 1 stores the span under 504 and the sum of the spanned
                    // column widths under 501. A single cell stores its own column width. A span
                    // reaching past the last column throws ArrayIndexOutOfBoundsException.
                    if (cell.gridSpan != 1) {
                        cellProps.setProperty(504, IntProperty.valueOf(cell.gridSpan));

                        int gridCellWidth = 0;
                        for (int i = 0; i < cell.gridSpan; i++) {
                            int curWidth = gridCols[gridCounter + i];
                            gridCellWidth += curWidth;
                        }

                        cellProps.setProperty(501, WidthValue.create(2, gridCellWidth));
                    } else {
                        cellProps.setProperty(501, WidthValue.create(2,
                                gridCols[gridCounter]));
                    }

                    // A row span other than 1 marks the cell FIRSTMERGED; a vertically merged cell
                    // is marked SUBMERGED. Both write id 503, so when both apply the later
                    // SUBMERGED value is the one set.
                    if (cell.rowSpan != 1) {
                        cellProps.setProperty(503,
                                EnumValue.create(MergeState.FIRSTMERGED));
                    }
                    if (cell.verticalMerge) {
                        cellProps.setProperty(503,
                                EnumValue.create(MergeState.SUBMERGED));
                    }


                    // Cell text follows the same rules as shape text: each run adds its characters
                    // and a span at the last index, and empty paragraphs or runs add a marked
                    // space. Here spans go to getSpanProps and paragraphs to getParagraphProps.
                    if (cell.textBody != null) {

                        for (TextParagraph paragraph : (List<TextParagraph>) cell.textBody.paragraphs) {

                            // set paragraphs
                            TextParagraphProperties tpp = paragraph.paragraphProperties;
                            ParagraphProperties pr = new ParagraphProperties();
                            if (tpp != null) {
                                applyRunProps(tpp, pr);
                            }

                            List<ElementHandler> runs = paragraph.runs;
                            if (runs.size() != 0) {
                                for (ElementHandler run : paragraph.runs) {
                                    if (RegularTextRun.class.isInstance(run)) {

                                        RegularTextRun textRun = (RegularTextRun) run;
                                        BasicPropertyTypes recordsRes = new BasicPropertyTypes();

                                        String text = textRun.text.value;
                                        if (text != null) {
                                            styledShape.getTextStore().append(text);
                                        } else {
                                            styledShape.getTextStore().append(String.valueOf(' '));
                                            recordsRes.setProperty(132, EnumValue.create(TextAlignKind.EmptyText));
                                        }

                                        TextCharacterProperties tcp = ((RegularTextRun) run).runProperties;
                                        if (tcp != null) {
                                            applyParagraphProps(tcp, recordsRes);
                                        }

                                        styledShape.getSpanProps().insert(recordsRes, styledShape.getTextStore().length() - 1);
                                    } else if (TextLineBreak.class.isInstance(run)) {

                                        BasicPropertyTypes recordsRes = new BasicPropertyTypes();
                                        recordsRes.setProperty(132, EnumValue.create(TextAlignKind.Br));
                                        styledShape.getTextStore().append(String.valueOf(' '));

                                        TextCharacterProperties tcp = ((TextLineBreak) run).lineBreakProperties;
                                        if (tcp != null) {
                                            applyParagraphProps(tcp, recordsRes);
                                        }

                                        styledShape.getSpanProps().insert(recordsRes, styledShape.getTextStore().length() - 1);
                                    } else if (TextField.class.isInstance(run)) {
                                        TextField textField = (TextField) run;
                                        BasicPropertyTypes recordsRes = new BasicPropertyTypes();
                                        ParagraphProperties tpp1 = new ParagraphProperties();

                                        if (textField.runProperties != null) {
                                            applyParagraphProps(textField.runProperties, recordsRes);
                                        }
                                        if (textField.paragraphProperties != null) {
                                            applyRunProps(textField.paragraphProperties, tpp1);
                                        }

                                        String text = textField.text.value;
                                        if (text != null) {
                                            styledShape.getTextStore().append(text);
                                        } else {
                                            styledShape.getTextStore().append(String.valueOf(' '));
                                            recordsRes.setProperty(132, EnumValue.create(TextAlignKind.EmptyText));
                                        }

                                        styledShape.getSpanProps().insert(recordsRes, styledShape.getTextStore().length() - 1);
                                    }
                                }
                            } else {
                                BasicPropertyTypes recordsRes = new BasicPropertyTypes();
                                recordsRes.setProperty(132, EnumValue.create(TextAlignKind.EmptyText));
                                styledShape.getTextStore().append(String.valueOf(' '));

                                styledShape.getSpanProps().insert(recordsRes, styledShape.getTextStore().length() - 1);
                            }

                            styledShape.getParagraphProps().insert(pr, styledShape.getTextStore().length() - 1);
                        }
                    } else {
                        // A cell without a text body still adds one EmptyText space, one span and
                        // one empty paragraph, so every cell owns at least one character for its
                        // cell entry.
                        ParagraphProperties pr = new ParagraphProperties();
                        BasicPropertyTypes recordsRes = new BasicPropertyTypes();
                        recordsRes.setProperty(132, EnumValue.create(TextAlignKind.EmptyText));
                        styledShape.getTextStore().append(String.valueOf(' '));

                        styledShape.getSpanProps().insert(recordsRes, styledShape.getTextStore().length() - 1);

                        styledShape.getParagraphProps().insert(pr, styledShape.getTextStore().length() - 1);
                    }


                    // Margins are written only when nonzero (509 left, 510 right, 507 top, 508
                    // bottom), so a zero margin leaves the id unset.
                    if (cell.cellProperties != null) {
                        if (cell.cellProperties.marginLeft != 0) {
                            cellProps.setProperty(509, WidthValue.create(2,
                                    cell.cellProperties.marginLeft));
                        }
                        if (cell.cellProperties.marginRight != 0) {
                            cellProps.setProperty(510, WidthValue.create(
                                    2, cell.cellProperties.marginRight));
                        }
                        if (cell.cellProperties.marginTop != 0) {
                            cellProps.setProperty(507, WidthValue.create(2,
                                    cell.cellProperties.marginTop));
                        }
                        if (cell.cellProperties.marginBottom != 0) {
                            cellProps.setProperty(508,
                                    WidthValue.create(2, cell.cellProperties.marginBottom));
                        }


                        if(cell.cellProperties.vertical != null) {
                            cellProps.setProperty(517, EnumValue.create(ValueParser.parseTextDirection(cell.cellProperties.vertical)));
                        }
                        if (cell.cellProperties.anchor != null) {
                            String s = cell.cellProperties.anchor;
                            AnchorKind loda;

                            // The anchor code and the anchorCenter flag choose the value together.
                            // With anchorCenter, "b", "ctr" and "t" give BOTTOM_CENTER, CENTER and
                            // TOP_CENTER; without it they give the LEFT variants.
                            if (cell.cellProperties.anchorCenter) {
                                if ("b".equals(s)) {
                                    loda = AnchorKind.BOTTOM_CENTER;
                                } else if ("ctr".equals(s)) {
                                    loda = AnchorKind.CENTER;
                                } else if ("t".equals(s)) {
                                    loda = AnchorKind.TOP_CENTER;
                                } else {
                                    // Any other anchor text falls back to the middle row: CENTER
                                    // with anchorCenter and CENTER_LEFT without it.
                                    loda = AnchorKind.CENTER;
                                }
                            } else {
                                if ("b".equals(s)) {
                                    loda = AnchorKind.BOTTOM_LEFT;
                                } else if ("ctr".equals(s)) {
                                    loda = AnchorKind.CENTER_LEFT;
                                } else if ("t".equals(s)) {
                                    loda = AnchorKind.TOP_LEFT;
                                } else {
                                    loda = AnchorKind.CENTER_LEFT;
                                }
                            }
                            cellProps.setProperty(518, EnumValue.create(loda));
                        }
                        if (cell.cellProperties.horizontalOverflow != null) {
                            cellProps.setProperty(519,
                                    EnumValue.create(ValueParser.parseOverflowMode(cell.cellProperties.horizontalOverflow)));
                        }

                        // Each border that is present is converted by LineConverter and stored
                        // under its own id: left 512, right 514, top 511, bottom 513 and the two
                        // diagonals 515 and 516.
                        if (cell.cellProperties.lineLeft != null) {
                            TextProperties left = LineConverter.buildLineProperties(cell.cellProperties.lineLeft);
                            cellProps.setProperty(512,
                                    ObjectValue.create(left));
                        }

                        if (cell.cellProperties.lineRight != null) {
                            TextProperties right = LineConverter.buildLineProperties(cell.cellProperties.lineRight);
                            cellProps.setProperty(514,
                                    ObjectValue.create(right));
                        }
                        if (cell.cellProperties.lineTop != null) {
                            TextProperties top = LineConverter.buildLineProperties(cell.cellProperties.lineTop);
                            cellProps.setProperty(511, ObjectValue.create(top));
                        }

                        if (cell.cellProperties.lineBottom != null) {
                            TextProperties bottom = LineConverter.buildLineProperties(cell.cellProperties.lineBottom);
                            cellProps.setProperty(513,
                                    ObjectValue.create(bottom));
                        }

                        if (cell.cellProperties.lineTopLeftToBottomRight != null) {
                            TextProperties tlToBr = LineConverter.buildLineProperties(cell.cellProperties.lineTopLeftToBottomRight);
                            cellProps.setProperty(515,
                                    ObjectValue.create(tlToBr));
                        }

                        if (cell.cellProperties.lineBottomLeftToTopRight != null) {
                            TextProperties tlBl = LineConverter.buildLineProperties(cell.cellProperties.lineBottomLeftToTopRight);
                            cellProps.setProperty(516,
                                    ObjectValue.create(tlBl));
                        }
                    }


                    // The cell fill is requested even when cellProperties is null, so
                    // FillConverter.toFill receives null for cells without properties.
                    BaseValue fill = colorConverter.toFill(cell.cellProperties);
                    if (fill != null) {
                        cellProps.setProperty(506, fill);
                    }

                    // The cell entry is inserted at the index of the cell's last character, which
                    // the text code above always creates.
                    styledShape.getCellProps().insert(cellProps, styledShape.getTextStore().length() - 1);
                }
                // Incremented after every cell, including skipped merged ones, so the next cell
                // reads the width of its own grid column.
                gridCounter++;
            }

            // The row entry uses the same last-character index as the row's final non-merged cell,
            // so a row is marked at its end.
            styledShape.getRowProps().insert(tprp, styledShape.getTextStore().length() - 1);

        }
    }

    /**
     * Copies an overriding color mapping into the scheme color mapping.
     *
     * @param base the scheme color mapping to fill
     * @param over the DrawingML color mapping override
     */
    public static void applyInsets(SchemeColorMapping base, ColorMappingOverride over) {
        // Values are copied only when no master mapping is given and an override mapping exists;
        // in every other case base is left unchanged.
        if (over.masterClrMapping == null) {
            // All twelve slots are overwritten, each parsed with parseThemeColor: six accents, two
            // backgrounds, two hyperlink colors and two text colors.
            if (over.overrideClrMapping != null) {

                base.setAccent1(ValueParser.parseThemeColor(over.overrideClrMapping.accent1));
                base.setAccent2(ValueParser.parseThemeColor(over.overrideClrMapping.accent2));
                base.setAccent3(ValueParser.parseThemeColor(over.overrideClrMapping.accent3));
                base.setAccent4(ValueParser.parseThemeColor(over.overrideClrMapping.accent4));
                base.setAccent5(ValueParser.parseThemeColor(over.overrideClrMapping.accent5));
                base.setAccent6(ValueParser.parseThemeColor(over.overrideClrMapping.accent6));

                base.setBackground1(ValueParser.parseThemeColor(over.overrideClrMapping.background1));
                base.setBackground2(ValueParser.parseThemeColor(over.overrideClrMapping.background2));
                base.setHyperlink(ValueParser.parseThemeColor(over.overrideClrMapping.hyperlink));
                base.setHyperlinkFollowed(ValueParser.parseThemeColor(over.overrideClrMapping.followedHyperlink));

                base.setText1(ValueParser.parseThemeColor(over.overrideClrMapping.text1));
                base.setText2(ValueParser.parseThemeColor(over.overrideClrMapping.text2));

            }
        }
    }

    /**
     * Copies the placeholder settings into the property set.
     */
    private static void applyParaSpacing(RecordTypeChecker result, ParaSpacing paraSpacing) {
        //type
        if (paraSpacing.type != null) {
            // Type, orientation and size are written only when present; orientation becomes a
            // boolean from ValueParser.isVertical.
            result.setProperty(2101, EnumValue.create(ValueParser.parsePlaceholderType(paraSpacing.type)));
        }

        //orient
        if (paraSpacing.orientation != null) {
            result.setProperty(2102, BoolProperty.of(ValueParser.isVertical(paraSpacing.orientation)));
        }

        //sz
        if (paraSpacing.size != null) {
            result.setProperty(2104, EnumValue.create(ValueParser.parseScaleType(paraSpacing.size)));
        }

        //idx
        result.setProperty(2103, IntProperty.valueOf((int) (paraSpacing.index)));

        // The index under 2103 and the custom-prompt flag under 2105 are always written, so a
        // placeholder without them still stores index 0 and false.
        result.setProperty(2105, BoolProperty.of(paraSpacing.customPrompt));
    }

    /**
     * Each adjust formula is split on single spaces and evaluated by ValueParser.evaluate. For
     * example "val 50000" becomes the tokens "val" and "50000", and the result is stored under the
     * guide name; a repeated name keeps the last value.
     */
    private static void fillAdjustMap(Map map, List<GeomGuide> geomGuides) {
        for (GeomGuide geomGuide : geomGuides) {
            String value = geomGuide.formula;
            String[] paths = value.split(" ");
            map.put(geomGuide.name, ValueParser.evaluate(paths));
        }
    }

    /**
     * Entry point for converting a whole shape tree: it registers the root group's key like any
     * nested group, then fills and builds a PlaceholderGroupShapeBuilder.
     */
    public final GroupShape2 convertShape(ShapeNodeSource shapeNode) {
        String tagnameShape = shapePrefix + "Shape";

        ClassKey cKeyShape = ClassKey.of(ownerClass, (tagnameShape));
        if (context.getRegistry().getGenerator(cKeyShape) == null) {
            context.getRegistry().register(cKeyShape, new KeyGenerator(0L));
        }
        UniqueKey keyShape = context.getRegistry().getGenerator(cKeyShape).parseKey(String.valueOf(shapeNode.nonVisualProps.drawingProps.id));
        context.getRegistry().getGenerator(cKeyShape).register(keyShape);

        // The root uses PlaceholderGroupShapeBuilder, while nested groups use plain
        // GroupShapeBuilder; both go through the same applyShapeNode.
        PlaceholderGroupShapeBuilder noLocks = new PlaceholderGroupShapeBuilder(keyShape, shapeNode.nonVisualProps.drawingProps.name);

        applyShapeNode(noLocks, shapeNode);

        // The cast expects build to return a GroupShape2; another element type makes it throw
        // ClassCastException.
        GroupShape2 groupShapeNode = (GroupShape2) noLocks.build(context);

        return groupShapeNode;
    }

    /**
     * Converts DrawingML character properties into a span record set. Flags are only written when
     * true and numbers only when nonzero, so defaults never appear in the record. Ids 101 to 129
     * follow the order of the checks below.
     */
    public final void applyParagraphProps(TextCharacterProperties tcp, BasicPropertyTypes recordsRes) {

        boolean kkmm = tcp.kumimoji;
        if (kkmm) {
            recordsRes.setProperty(101, BoolProperty.of(kkmm));
        }

        LocaleProperty lang;
        if (tcp.language != null) {
            lang = new LocaleProperty(tcp.language);
            recordsRes.setProperty(102, lang);
        }
        LocaleProperty lang2;

        if (tcp.alternateLanguage != null) {
            lang2 = new LocaleProperty(tcp.alternateLanguage);
            recordsRes.setProperty(103, lang2);
        }

        // Size and spacing use WidthValue.create with 3, kerning with 2 and baseline with 1, so
        // the three numbers carry different first arguments and must not be swapped.
        if (tcp.size != 0) {
            recordsRes.setProperty(104, WidthValue.create(3,
                    tcp.size));
        }
        if (tcp.bold) {
            recordsRes.setProperty(105, BoolProperty.of(tcp.bold));
        }
        if (tcp.italic) {
            recordsRes.setProperty(106, BoolProperty.of(tcp.italic));
        }
        if (tcp.underline != null) {
            recordsRes.setProperty(110,
                    EnumValue.create(ValueParser.parseLineStyle(tcp.underline)));
        }

        if (tcp.strike != null) {
            recordsRes.setProperty(113,
                    EnumValue.create(ValueParser.parseStrike(tcp.strike)));
        }

        if (tcp.kerning != 0) {
            recordsRes.setProperty(115,
                    WidthValue.create(2, tcp.kerning));
        }

        if (tcp.capitalization != null) {
            recordsRes.setProperty(116,
                    EnumValue.create(ValueParser.parseCapitals(tcp.capitalization)));
        }

        if (tcp.spacing != 0) {
            recordsRes.setProperty(117,
                    WidthValue.create(3, tcp.spacing));
        }

        if (tcp.normalizeHeight) {
            recordsRes.setProperty(118,
                    BoolProperty.of(tcp.normalizeHeight));
        }

        if (tcp.baseline != 0) {
            recordsRes.setProperty(119,
                    WidthValue.create(1, tcp.baseline));
        }

        if (tcp.noProof) {
            recordsRes.setProperty(120, BoolProperty.of(tcp.noProof));
        }
        if (tcp.dirty) {
            recordsRes.setProperty(121, BoolProperty.of(tcp.dirty));
        }
        if (tcp.error) {
            recordsRes.setProperty(122, BoolProperty.of(tcp.error));
        }
        if (tcp.smartTagClean) {
            recordsRes.setProperty(123, BoolProperty.of(tcp.smartTagClean));
        }

        // The smart tag id is cast from long to int, so an id outside the int range is truncated
        // before it is stored under 124.
        if (tcp.smartTagId != 0L) {
            recordsRes.setProperty(124, IntProperty.valueOf((int) tcp.smartTagId));
        }

        //bookmark
        if (tcp.bookmark != null) {
            recordsRes.setProperty(125, new StringValue(tcp.bookmark));
        }

        //ln
        if (tcp.lineProperties != null) {
            TextProperties lineProperties = LineConverter.buildLineProperties(tcp.lineProperties);
            recordsRes.setProperty(108, ObjectValue.create(lineProperties));
        }

        //fills
        FillConverter colorConverter = new FillConverter(themeRef, styleSheet, idMap);

        // A new FillConverter is built for each call from the same themeRef, styleSheet and idMap,
        // and is reused for the underline fill below.
        BaseValue fillsvalue = colorConverter.toFill(tcp);
        if (fillsvalue != null) {
            recordsRes.setProperty(107, fillsvalue);
        }

        //underline
        if (tcp.underlineFollowText != null) {
            //follow text
            recordsRes.setProperty(111, ObjectValue.create(TextProperties.DEFAULT));

        } else if (tcp.underlineLine != null) {
            TextProperties auLineProperties = LineConverter.buildLineProperties(tcp.underlineLine);
            recordsRes.setProperty(111, ObjectValue.create(auLineProperties));

        }

        //underlineFill
        if (tcp.underlineFillFollowText != null) {
            //follow text
            recordsRes.setProperty(112, BaseValue.NONE);
        } else if (tcp.underlineFill != null) {
            // Underline line and underline fill are both either/or: follow-text wins and stores
            // TextProperties.DEFAULT under 111 or BaseValue.NONE under 112; otherwise the explicit
            // line or fill is converted.
            recordsRes.setProperty(112, colorConverter.toFill(tcp.underlineFill));
        }

        //latin
        if (tcp.latinFont != null) {

            // Each of the four fonts gets its own properties object filled by
            // ValueParser.writeTextAttributes, stored under 126 latin, 127 east Asian, 128 complex
            // script and 129 symbol.
            com.lanrobex.office.powerpoint.properties.ShapeProperties latinCellValue = new com.lanrobex.office.powerpoint.properties.ShapeProperties();

            ValueParser.writeTextAttributes(tcp.latinFont, latinCellValue);

            recordsRes.setProperty(126, new ObjectValue(latinCellValue));
        }

        //ea
        if (tcp.eaFont != null) {

            com.lanrobex.office.powerpoint.properties.ShapeProperties eaFontCellValue = new com.lanrobex.office.powerpoint.properties.ShapeProperties();

            ValueParser.writeTextAttributes(tcp.eaFont, eaFontCellValue);

            recordsRes.setProperty(127, new ObjectValue(eaFontCellValue));
        }

        //Cs
        if (tcp.csFont != null) {

            com.lanrobex.office.powerpoint.properties.ShapeProperties cSFontCellValue = new com.lanrobex.office.powerpoint.properties.ShapeProperties();

            ValueParser.writeTextAttributes(tcp.csFont, cSFontCellValue);

            recordsRes.setProperty(128, new ObjectValue(cSFontCellValue));
        }

        //sym font
        if (tcp.symbolFont != null) {

            com.lanrobex.office.powerpoint.properties.ShapeProperties symbolFontCellValue = new com.lanrobex.office.powerpoint.properties.ShapeProperties();

            ValueParser.writeTextAttributes(tcp.symbolFont, symbolFontCellValue);

            recordsRes.setProperty(129, new ObjectValue(symbolFontCellValue));
        }

    }

    /**
     * Converts DrawingML paragraph properties into a ParagraphProperties. Numbers are written only
     * when nonzero and flags only when true; line and space settings take either a percent or a
     * point form.
     */
    public final void applyRunProps(TextParagraphProperties tpp, ParagraphProperties handler) {

        //marL
        if (tpp.leftMargin != 0) {
            // Margins, indent and default tab size use WidthValue.create(2, …); percent spacing
            // uses 1 and point spacing uses 3.
            handler.setProperty(201,
                    WidthValue.create(2, tpp.leftMargin));
        }
        //marR
        if (tpp.rightMargin != 0) {
            handler.setProperty(202,
                    WidthValue.create(2, tpp.rightMargin));
        }
        //Lvl
        if (tpp.level != 0) {
            handler.setProperty(203, IntProperty.valueOf(tpp.level));
        }
        //indent
        if (tpp.indent != 0) {
            handler.setProperty(204, WidthValue.create(2, tpp.indent));
        }
        //algn
        if (tpp.alignment != null) {
            handler.setProperty(205,
                    EnumValue.create(ValueParser.parseAlignment(tpp.alignment)));
        }
        //defTabSz
        if (tpp.defaultTabSize != 0) {
            handler.setProperty(206, WidthValue.create(2,
                    tpp.defaultTabSize));
        }
        //rtl
        if (tpp.rtl) {
            handler.setProperty(207, BoolProperty.of(tpp.rtl));
        }
        //eaLnBrk
        if (tpp.eastAsianLineBreak) {
            handler.setProperty(208, BoolProperty.of(tpp.eastAsianLineBreak));
        }
        //fontAlgn
        if (tpp.fontAlignment != null) {
            handler.setProperty(209, EnumValue.create(ValueParser.parseVerticalAlignment(tpp.fontAlignment)));
        }
        //latinLnBrk
        if (tpp.latinLineBreak) {
            handler.setProperty(210, BoolProperty.of(tpp.latinLineBreak));
        }
        //hangingPunct
        if (tpp.hangingPunctuation) {
            handler.setProperty(211, BoolProperty.of(tpp.hangingPunctuation));
        }
        // Percent is checked before points, so when both are set the percent value is stored and
        // the point value is ignored; the same holds for space before and after.
        if (tpp.lineSpacing != null) {
            //lnSpc

            if (tpp.lineSpacing.percent != null) {
                handler.setProperty(212, WidthValue.create(1, tpp.lineSpacing.percent.value));
            } else if (tpp.lineSpacing.points != null) {
                handler.setProperty(212, WidthValue.create(3, tpp.lineSpacing.points.value));
            }
        }
        if (tpp.spaceBefore != null) {
            //spcBef

            if (tpp.spaceBefore.percent != null) {
                handler.setProperty(213, WidthValue.create(1, tpp.spaceBefore.percent.value));
            } else if (tpp.spaceBefore.points != null) {
                handler.setProperty(213, WidthValue.create(3, tpp.spaceBefore.points.value));
            }
        }
        if (tpp.spaceAfter != null) {
            //spcAft

            if (tpp.spaceAfter.percent != null) {
                handler.setProperty(214, WidthValue.create(1, tpp.spaceAfter.percent.value));
            } else if (tpp.spaceAfter.points != null) {
                handler.setProperty(214, WidthValue.create(3, tpp.spaceAfter.points.value));
            }
        }

        //bu clr
        if (tpp.bulletColorFollowText != null) {
            // For bullet color, size and font, the follow-text choice wins over an explicit value,
            // storing ColorValue.AUTO, WidthValue.AUTO or the default font properties object.
            handler.setProperty(215, ColorValue.AUTO);
        } else if (tpp.bulletColor != null) {
            handler.setProperty(215, ColorConverter.toColor(tpp.bulletColor));
        }

        //bu size
        if (tpp.bulletSizeFollowText != null) {
            handler.setProperty(216, WidthValue.AUTO);
        } else if (tpp.bulletSizePercent != null) {
            handler.setProperty(216, WidthValue.create(1,
                    tpp.bulletSizePercent.percent));
        } else if (tpp.bulletSizePoints != null) {
            handler.setProperty(216, WidthValue.create(3,
                    tpp.bulletSizePoints.points));
        }

        //bu font
        if (tpp.bulletTypefaceFollowText != null) {

            //follow text
            ObjectValue bulletTypeFaceCellValue = new ObjectValue(
                    com.lanrobex.office.powerpoint.properties.ShapeProperties.DEFAULT);

            handler.setProperty(217, bulletTypeFaceCellValue);
        } else if (tpp.bulletFont != null) {

            com.lanrobex.office.powerpoint.properties.ShapeProperties bulletTypeFaceCellValue = new com.lanrobex.office.powerpoint.properties.ShapeProperties();

            ValueParser.writeTextAttributes(tpp.bulletFont,
                    bulletTypeFaceCellValue);

            handler.setProperty(217, new ObjectValue(
                    bulletTypeFaceCellValue));
        }

        //bullet value
        if (tpp.bulletNone != null) {
            // Bullet kinds are checked in order: none, auto number, character, picture. A picture
            // bullet stores Property.UNSET under 218.
            handler.setProperty(218, IdentityValue.getInstance());
        } else if (tpp.bulletAutoNumber != null) {
            // A start value of 0 is treated as absent, so only the scheme is stored; any other
            // start value is stored with it.
            int startAt = tpp.bulletAutoNumber.startAt;
            if (startAt != 0) {
                handler.setProperty(218,
                        EnumPropertyValue.of(ValueParser
                                .parseAutoNumberScheme(tpp.bulletAutoNumber.scheme),
                                tpp.bulletAutoNumber.startAt));
            } else {
                handler.setProperty(218,
                        EnumPropertyValue.of(ValueParser
                                .parseAutoNumberScheme(tpp.bulletAutoNumber.scheme)));
            }
        } else if (tpp.bulletChar != null) {
            handler.setProperty(218, CharValue.ofString(tpp.bulletChar.character));
        } else if (tpp.bulletBlip != null) {
            handler.setProperty(218, Property.UNSET);
        }

        TextTabStop tabStop;
        //tabList
        if (tpp.tabList != null) {
            // Tab stops with no alignment default to Left. They are collected as RunStyleMapping
            // objects and sorted by that type's natural order before being wrapped in a TabList.
            List tabs = new ArrayList<>();
            for (TextTabStop textTabStop : (List<TextTabStop>) tpp.tabList.tabs) {
                tabStop = textTabStop;
                int position = tabStop.position;
                ParagraphAlignment algn = ParagraphAlignment.Left;
                if (tabStop.alignment != null) {
                    algn = ValueParser.parseTabAlignment(tabStop.alignment);
                }
                tabs.add(new RunStyleMapping(position, algn));
            }
            Collections.sort(tabs);

            TabList tabListObject =
                    new TabList(tabs);
            handler.setProperty(219, tabListObject);
        }

        BasicPropertyTypes defaultRunProps;
        //defRuns
        if (tpp.defaultRunProperties != null) {
            // Default run properties are converted with applyParagraphProps into their own record
            // set and stored under 220, so a paragraph carries its own run defaults.
            defaultRunProps = new BasicPropertyTypes();
            applyParagraphProps(tpp.defaultRunProperties, defaultRunProps);

            handler.setProperty(220, ObjectValue.create(defaultRunProps));
        }
    }

}
