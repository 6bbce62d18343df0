/*
 * Converts the drawing records of one slide, or of a main master, into the shape model. The
 * constructor only stores its inputs, and load() must run first. It reads document, slide and
 * master records from the store into the fields that conversion uses: text style tables, blip
 * entries, connector rules, master placeholders, color scheme and a text style converter. A
 * subclass then passes a drawing container to convertSlideShape, which walks groups recursively
 * and routes each shape by its instance value to the picture, connector or autoshape path. Each
 * path reads the shape's property table, and every shape key comes from one generator in the
 * context registry.
 */
package com.lanrobex.office.powerpoint.mapping;

import com.lanrobex.office.common.ARGBColor;
import com.lanrobex.office.drawing.common.Bounds;
import com.lanrobex.office.drawing.escher.properties.ArrayProperty;
import com.lanrobex.office.drawing.escher.properties.SimpleProperty;
import com.lanrobex.office.drawing.escher.records.BlipStoreEntry;
import com.lanrobex.office.drawing.escher.records.ClientData;
import com.lanrobex.office.drawing.escher.records.ConnectorRule;
import com.lanrobex.office.drawing.escher.records.DrawingObject;
import com.lanrobex.office.drawing.escher.records.EscherContainer;
import com.lanrobex.office.drawing.escher.records.SecondaryOptions;
import com.lanrobex.office.drawing.escher.records.ShapeAtom;
import com.lanrobex.office.drawing.escher.records.ShapeOptions;
import com.lanrobex.office.drawing.path.SegmentTypes;
import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;
import com.lanrobex.office.powerpoint.binary.file.record.document.Document;
import com.lanrobex.office.powerpoint.format.ppt.record.container.shapelist.ShapeEntry;
import com.lanrobex.office.powerpoint.format.ppt.record.container.shapelist.ShapeListContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.container.shapelist.ShapeRecordGroup;
import com.lanrobex.office.powerpoint.binary.model.records.placeholder.PlaceholderData;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.ColorSchemeAtom;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.MainMasterContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.SlideAtom;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.SlideContainer;
import com.lanrobex.office.powerpoint.format.ppt.record.slide.DrawingContainer;
import com.lanrobex.office.powerpoint.interactive.LevelInfo;
import com.lanrobex.office.powerpoint.interactive.PlaceholderAtom;
import com.lanrobex.office.powerpoint.interactive.RunIndex;
import com.lanrobex.office.powerpoint.interactive.SlideInteractionContainer;
import com.lanrobex.office.common.LittleEndian;
import com.lanrobex.office.powerpoint.elementprops.ConnectionShapeBuilder;
import com.lanrobex.office.powerpoint.elementprops.GroupShape;
import com.lanrobex.office.powerpoint.elementprops.GroupShape2;
import com.lanrobex.office.powerpoint.elementprops.GroupShapeBuilder;
import com.lanrobex.office.powerpoint.elementprops.LineShape;
import com.lanrobex.office.powerpoint.elementprops.PictureShapeBuilder;
import com.lanrobex.office.powerpoint.elementprops.PlaceholderGroupShapeBuilder;
import com.lanrobex.office.powerpoint.elementprops.Shape;
import com.lanrobex.office.powerpoint.elementprops.ShapeFillHolder;
import com.lanrobex.office.powerpoint.elementprops.StyledShape;
import com.lanrobex.office.powerpoint.elementprops.TextElementProperties;
import com.lanrobex.office.powerpoint.elementprops.TextElementPropertiesFactory;
import com.lanrobex.office.powerpoint.common.elementprops.options.BlackWhiteMode;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.PathGeometry;
import com.lanrobex.office.powerpoint.geom.ShapeHolder;
import com.lanrobex.office.powerpoint.geometry.formula.ConstantFormula;
import com.lanrobex.office.powerpoint.geometry.formula.PathBuilder;
import com.lanrobex.office.powerpoint.geometry.formula.ShapeGeometryBuilder;
import com.lanrobex.office.powerpoint.properties.AdjustProperty;
import com.lanrobex.office.powerpoint.properties.BaseValue;
import com.lanrobex.office.powerpoint.properties.BoolProperty;
import com.lanrobex.office.powerpoint.properties.ColorValue;
import com.lanrobex.office.powerpoint.properties.CompositeValue;
import com.lanrobex.office.powerpoint.properties.EmptyValue;
import com.lanrobex.office.powerpoint.properties.EnumValue;
import com.lanrobex.office.powerpoint.properties.GradientFill;
import com.lanrobex.office.powerpoint.properties.TypedStyleBuilder;
import com.lanrobex.office.powerpoint.properties.ImageFill;
import com.lanrobex.office.powerpoint.properties.IndexValue;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.NamedMapValue;
import com.lanrobex.office.powerpoint.properties.PresetFill;
import com.lanrobex.office.powerpoint.properties.ProportionValue;
import com.lanrobex.office.powerpoint.properties.QuadStyleBuilder;
import com.lanrobex.office.powerpoint.properties.RecordRegistry;
import com.lanrobex.office.powerpoint.properties.RecordTypeChecker;
import com.lanrobex.office.powerpoint.properties.RectProperty;
import com.lanrobex.office.powerpoint.properties.TextBoxPropertyTypes;
import com.lanrobex.office.powerpoint.properties.TextProperties;
import com.lanrobex.office.powerpoint.properties.TypedProperty;
import com.lanrobex.office.powerpoint.properties.WidthValue;
import com.lanrobex.office.powerpoint.properties.PropertyValues.ArrowHeadType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.ArrowSize;
import com.lanrobex.office.powerpoint.properties.PropertyValues.CapType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.CompoundLineType;
import com.lanrobex.office.powerpoint.properties.enums.FitKind;
import com.lanrobex.office.powerpoint.properties.values.ImageSource;
import com.lanrobex.office.powerpoint.properties.PropertyValues.JoinType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.LineEndLength;
import com.lanrobex.office.powerpoint.properties.values.PresetShapeType;
import com.lanrobex.office.powerpoint.properties.enums.TextDirection;
import com.lanrobex.office.powerpoint.properties.values.GradientTileMode;
import com.lanrobex.office.powerpoint.util2.ClassKey;
import com.lanrobex.office.powerpoint.util2.KeyGenerator;
import com.lanrobex.office.powerpoint.util2.UniqueKey;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.storage.RecordEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Abstract base whose fields carry one slide's loaded state from load() to the conversion methods;
 * subclasses reach conversion through the protected convertSlideShape and createBackground.
 */
public abstract class ShapeConverter {

    /**
     * Stores references only and reads nothing yet. slideIndex serves later as a SlideContainer
     * part index and, when no such part exists, as a MainMasterContainer part index. fillCache is
     * written by the picture and fill paths, so a caller that passes one map to several converters
     * shares picture keys between them.
     */
    public ShapeConverter(final int slideIndex, PPTContext context, final Map fillCache, EntityStore recordStore) {
        this.slideId = slideIndex;
        this.context = context;
        this.recordStore = recordStore;
        this.fillCache = fillCache;
    }

    /**
     * Fills the fields in a fixed order. Document-level tables come first, because lookupIndex
     * reads documentTable to turn a master id into a part index. The slide or master records come
     * next, and the style map and text style converter come last, since they take the values found
     * before. A missing part or a null record leaves the matching field unset.
     */
    public final void load() {
        // The document container is stored under the root path with no index; when it is absent or
        // of another type, documentTable, styleTable and lineStyles stay null and lookupIndex
        // returns -1 for every id.
        PartName partName = new PartName("/", "DocumentContainer");
        if (recordStore.contains(partName)) {
            RecordParser shData = ((RecordEntity) recordStore.get(partName)).getRecord();
            if (shData instanceof Document) {
                Document slsh = (Document) shData;
                // Each table is assigned only when present, so a null result keeps the field's
                // previous value.
                if (slsh.getMasterTextStyle() != null) {
                    documentTable = slsh.getMasterTextStyle();
                }
                if (slsh.getSlideTextStyle() != null) {
                    styleTable = slsh.getSlideTextStyle();
                }
                // Each link of the chain is tested, so a document without summary info, tags or
                // blip store leaves lineStyles null, and hasLineStyle then rejects every pattern
                // reference.
                if (slsh.getSummaryInfo() != null && slsh.getSummaryInfo().getTags() != null
                        && slsh.getSummaryInfo().getTags().getBlipStore() != null) {
                    // lineStyles becomes this container's child list; pattern fills index it with
                    // a blip reference minus one after hasLineStyle has checked the range.
                    EscherContainer s1gr = slsh.getSummaryInfo().getTags().getBlipStore();
                    if (s1gr != null) {
                        lineStyles = s1gr.getChildren();
                    }
                }
            }
        }
        // A slide container at this index means a normal slide; without one, the else branch at
        // the end treats the same index as a main master.
        PartName slidePart = new PartName("/", "SlideContainer", this.slideId);
        if (recordStore.contains(slidePart)) {
            RecordParser shData_1 = ((RecordEntity) recordStore.get(slidePart)).getRecord();
            if (shData_1 instanceof SlideContainer) {
                SlideContainer sh_1 = (SlideContainer) shData_1;
                if (sh_1.getDrawingContainer() != null) {
                    // shapeInfos is later matched to shapes by shape id in convertAutoShape, and
                    // parentGroup is searched for connector rules in convertShape.
                    shapeInfos = sh_1.getDrawingContainer().getShapeInfos();
                    if (sh_1.getDrawingContainer().getDrawing() != null) {
                        parentGroup = sh_1.getDrawingContainer().getDrawing().getGroupContainer();
                    }
                }
                // The slide atom is read without a null check, so a slide container lacking one
                // makes this step fail; lookupIndex then yields -1 when no document entry carries
                // the master id.
                SlideAtom master = sh_1.getSlideAtom();
                int layoutId = lookupIndex(master.getMasterId());
                PartName partName_1 = new PartName("/", "MainMasterContainer", layoutId);
                if (recordStore.contains(partName_1)) {
                    RecordParser masterRecord = ((RecordEntity) recordStore.get(partName_1)).getRecord();
                    if (masterRecord instanceof MainMasterContainer) {
                        MainMasterContainer mainMaster = (MainMasterContainer) masterRecord;
                        if (mainMaster.getPlaceholders() != null) {
                            this.masterPlaceholders = mainMaster.getPlaceholders();
                        }
                    }
                } else {
                    // When no main master is stored at that index, the index is tried as a slide
                    // container and that slide's own master id is resolved once more, so
                    // placeholders can come from a main master one level further up. Only this one
                    // extra level is followed.
                    PartName layoutPart = new PartName("/", "SlideContainer", layoutId);
                    if (recordStore.contains(layoutPart)) {
                        RecordParser layoutRecord = ((RecordEntity) recordStore.get(layoutPart)).getRecord();
                        if (layoutRecord instanceof SlideContainer) {
                            SlideContainer sh_2 = (SlideContainer) layoutRecord;
                            if (sh_2.getSlideAtom() != null) {
                                int masterId_1 = lookupIndex(sh_2.getSlideAtom().getMasterId());
                                PartName masterPart = new PartName("/", "MainMasterContainer", masterId_1);
                                if (recordStore.contains(masterPart)) {
                                    RecordParser masterRecord = ((RecordEntity) recordStore.get(masterPart)).getRecord();
                                    if (masterRecord instanceof MainMasterContainer) {
                                        MainMasterContainer mainMaster_1 = (MainMasterContainer) masterRecord;
                                        if (mainMaster_1.getPlaceholders() != null) {
                                            this.masterPlaceholders = mainMaster_1.getPlaceholders();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // followsMasterScheme decides where the color scheme and background shape come
                // from: false takes them from this slide, true resolves the master with the same
                // two-step lookup used for placeholders above.
                if (!master.followsMasterScheme()) {
                    this.background = sh_1.getColorScheme();
                    if (sh_1.getDrawingContainer() != null && sh_1.getDrawingContainer().getDrawing() != null
                            && sh_1.getDrawingContainer().getDrawing().getShape() != null) {
                        this.masterShape = sh_1.getDrawingContainer().getDrawing().getShape();
                    }
                } else {
                    // Same resolution as the placeholder lookup: a main master at that index
                    // first, then a slide container at the same index.
                    int locationOfMainMaster = lookupIndex(master.getMasterId());
                    PartName partName_o = new PartName("/", "MainMasterContainer", locationOfMainMaster);
                    if (recordStore.contains(partName_o)) {
                        RecordParser masterRecord = ((RecordEntity) recordStore.get(partName_o)).getRecord();
                        if (masterRecord instanceof MainMasterContainer) {
                            MainMasterContainer mainMaster_1 = (MainMasterContainer) masterRecord;
                            this.background = mainMaster_1.getColorScheme();
                            if (mainMaster_1.getDrawingContainer() != null && mainMaster_1.getDrawingContainer().getDrawing() != null
                                    && mainMaster_1.getDrawingContainer().getDrawing().getShape() != null) {
                                this.masterShape = mainMaster_1.getDrawingContainer().getDrawing().getShape();
                            }
                        }
                    } else {
                        PartName layoutPart = new PartName("/", "SlideContainer", locationOfMainMaster);
                        if (recordStore.contains(layoutPart)) {
                            RecordParser layoutRecord = ((RecordEntity) recordStore.get(layoutPart)).getRecord();
                            if (layoutRecord instanceof SlideContainer) {
                                SlideContainer sh_2 = (SlideContainer) layoutRecord;
                                this.background = sh_2.getColorScheme();
                                if (sh_2.getDrawingContainer() != null && sh_2.getDrawingContainer().getDrawing() != null
                                        && sh_2.getDrawingContainer().getDrawing().getShape() != null) {
                                    this.masterShape = sh_2.getDrawingContainer().getDrawing().getShape();
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Without a slide container the index is read as a main master, which then supplies
            // shapes, connector rules, placeholders, color scheme and background shape from its
            // own records.
            PartName partName_0 = new PartName("/", "MainMasterContainer", this.slideId);
            RecordParser shData_0 = ((RecordEntity) recordStore.get(partName_0)).getRecord();
            if (shData_0 instanceof MainMasterContainer) {
                MainMasterContainer mainMaster_0 = (MainMasterContainer) shData_0;
                if (mainMaster_0.getDrawingContainer() != null) {
                    this.shapeInfos = mainMaster_0.getDrawingContainer().getShapeInfos();
                    if (mainMaster_0.getDrawingContainer().getDrawing() != null) {
                        this.parentGroup = mainMaster_0.getDrawingContainer().getDrawing().getGroupContainer();
                    }
                }
                if (mainMaster_0.getPlaceholders() != null) {
                    this.masterPlaceholders = mainMaster_0.getPlaceholders();
                }
                this.background = mainMaster_0.getColorScheme();
                if (mainMaster_0.getDrawingContainer() != null && mainMaster_0.getDrawingContainer().getDrawing() != null
                        && mainMaster_0.getDrawingContainer().getDrawing().getShape() != null) {
                    this.masterShape = mainMaster_0.getDrawingContainer().getDrawing().getShape();
                }
            }
        }

        // Built last because the style map reads from the store and the three setters below pass
        // on styleTable, background and masterPlaceholders, which must already be resolved.
        // convertAutoShape uses shapeStyles for any shape with text, so it stays null until load()
        // has run.
        this.shapeCache = new StyleMapBuilder(this.context).loadStylesById(this.recordStore);

        // The converter keeps the slide index and the style map; its setters must follow its
        // construction.
        this.shapeStyles = new TextStyleConverter(this.slideId, this.shapeCache);

        this.shapeStyles.setStyleTable(this.styleTable);
        this.shapeStyles.setColorScheme(this.background);
        this.shapeStyles.setTextLevels(this.masterPlaceholders);
    }

    /**
     * Builds the locked top-level group for a drawing container and fills it with converted shapes
     * and nested groups in child order. The group container's first child must be a -4092
     * container; otherwise the group is returned without children.
     */
    protected final GroupShape2 convertSlideShape(DrawingContainer slshp) {
        // Every converter method repeats this lazy setup: on first use the generator under this
        // class key is created with seed 1L, and after that it is reused, so every shape converted
        // with this context takes its key from one generator.
        ClassKey classKey_gs = ClassKey.of(Shape.class, "03_Slide_Shape");
        if (this.context.getRegistry().getGenerator(classKey_gs) == null) {
            context.getRegistry().register(classKey_gs, new KeyGenerator(1L));
        }

        EscherContainer shape = slshp.getDrawing();
        // The key shape is the drawing's own shape record or, when that is null, the shape record
        // of its group container.
        EscherContainer g = shape.getShape();
        if (g == null && shape.getGroupContainer() != null && shape.getGroupContainer().getShape() != null) {
            g = shape.getGroupContainer().getShape();
        }
        // The key is parsed from the decimal string of the shape id and registered with the same
        // generator, so converted shapes keep their file ids as keys; connectors later parse the
        // same strings to refer to their end shapes.
        final UniqueKey key = this.context.getRegistry().getGenerator(classKey_gs).parseKey(String.valueOf(g.getShapeId()));
        this.context.getRegistry().getGenerator(classKey_gs).register(key);

        final PlaceholderGroupShapeBuilder builder = new PlaceholderGroupShapeBuilder(key, g.getShapeType());

        // An empty registry: unlike nested groups, the slide-level group gets no flip, rotation or
        // bounds values.
        builder.setTextProps(new RecordRegistry());
        // The slide-level group is clipped, grouped and locked against aspect change, grouping,
        // moving, resizing and selection.
        builder.setClipped(true)
                .setGrouped(true)
                .setNoChangeAspect(true)
                .setNoGroup(true)
                .setNoMove(true)
                .setNoResize(true)
                .setNoSelect(true);

        // The first child is consumed as the group's own description. Of the rest, -4092 records
        // go to convertShape and -4093 records to convertGroup; other record types are ignored and
        // null results are dropped.
        Iterator iterator = shape.getGroupContainer().childIterator();
        DrawingObject drawingObject_gs = (DrawingObject) iterator.next();
        if (drawingObject_gs instanceof EscherContainer && -4092 == drawingObject_gs.getRecordType()) {
            while (iterator.hasNext()) {
                DrawingObject child = (DrawingObject) iterator.next();
                if (-4092 == child.getRecordType()) {
                    Shape shape_s = this.convertShape((EscherContainer) child);
                    if (shape_s != null) {
                        builder.addChild(shape_s);
                    }
                } else if (-4093 == child.getRecordType()) {
                    Shape groupShape = this.convertGroup((EscherContainer) child);
                    if (groupShape != null) {
                        builder.addChild(groupShape);
                    }
                }
            }
        }

        return (GroupShape2) builder.buildGroup(this.context);
    }

    /**
     * Converts a nested group container recursively. Its first child describes the group itself
     * (id, options, flips, group and shape bounds), and the remaining children are its members.
     * Returns null when that first child is not a -4092 container, and the members are then not
     * converted.
     */
    private Shape convertGroup(EscherContainer parent) {
        GroupShape groupShape = null;
        final Iterator iterator = parent.childIterator();
        DrawingObject drawingObject = (DrawingObject) iterator.next();
        // Only a -4092 container as first child lets the group and its members be converted.
        if (drawingObject instanceof EscherContainer && -4092 == drawingObject.getRecordType()) {
            EscherContainer shape = (EscherContainer) drawingObject;
            ClassKey classKey_gs = ClassKey.of(Shape.class, "03_Slide_Shape");
            if (this.context.getRegistry().getGenerator(classKey_gs) == null) {
                context.getRegistry().register(classKey_gs, new KeyGenerator(1L));
            }
            // Same key scheme as every other shape: the group's own shape id, parsed and
            // registered.
            final UniqueKey key = this.context.getRegistry().getGenerator(classKey_gs).parseKey(String.valueOf(shape.getShapeId()));
            this.context.getRegistry().getGenerator(classKey_gs).register(key);
            final GroupShapeBuilder groupShapeBuilder = new GroupShapeBuilder(key, shape.getShapeType());
            // This registry gathers flips, rotation, the group's box and the box its children are
            // laid out in.
            final RecordRegistry regTransform = new RecordRegistry();
            int deflAgl = 0;
            ShapeOptions flRegShp = shape.getOptions();
            if (flRegShp != null) {
                // Rotation stays 0 when the group record has no options.
                deflAgl = getRotation(flRegShp);
            }
            ShapeAtom p1Gop = shape.getShapeAtom();
            boolean flag_flipH = p1Gop.isFlipHorizontal();
            boolean flag_flipV = p1Gop.isFlipVertical();
            regTransform.setProperty(2002, BoolProperty.of(flag_flipH));
            regTransform.setProperty(2003, BoolProperty.of(flag_flipV));
            // With exactly one flip the angle is mirrored: 30 with flipH becomes 330, while both
            // flips or none keep 30. The mirrored value feeds both the stored rotation and the
            // quarter-turn test below.
            deflAgl = (flag_flipH && !flag_flipV) ? (360 - deflAgl) : (!flag_flipH && flag_flipV) ? (360 - deflAgl) : deflAgl;
            // Degrees times 60000: 90 becomes 5400000.
            regTransform.setProperty(2001, new IndexValue(60000 * deflAgl));
            // The group bounds fill the child offset and extent values 2008 to 2011, while the
            // shape bounds below fill 2004 to 2007. Each coordinate is scaled by 1587.5 and
            // truncated by the int cast: x = 100 gives 158750, x = 0.3 gives 476.
            Bounds shapeBounds = shape.getGroupBounds();
            int offx = (int) (shapeBounds.x * 1587.5F);
            int offy = (int) (shapeBounds.y * 1587.5F);
            int offcx = (int) (shapeBounds.width * 1587.5F);
            int offcy = (int) (shapeBounds.height * 1587.5F);
            regTransform.setProperty(2008, WidthValue.create(2, offx));
            regTransform.setProperty(2009, WidthValue.create(2, offy));
            regTransform.setProperty(2010, WidthValue.create(2, offcx));
            regTransform.setProperty(2011, WidthValue.create(2, offcy));

            Bounds shapeBounds_0 = shape.getBounds();
            int x_0 = (int) (shapeBounds_0.x * 1587.5F);
            int y_0 = (int) (shapeBounds_0.y * 1587.5F);
            int cx_0 = (int) (shapeBounds_0.width * 1587.5F);
            int cy_0 = (int) (shapeBounds_0.height * 1587.5F);
            // The center is taken before any swap so the swapped box keeps it. For x 0, y 0, cx
            // 200, cy 100 the center is (100, 50); after a 90 degree swap cx is 100 and cy 200,
            // giving x 50 and y -50.
            int onx = cx_0 / 2 + x_0;
            int ony = cy_0 / 2 + y_0;
            // Angles from 45 to 134 and from 225 to 314 count as quarter turns; others, such as 30
            // or 180, keep the box as is.
            if ((45 <= deflAgl && deflAgl < 135)
                    || (225 <= deflAgl && deflAgl < 315)) {
                // a quarter-turn rotation swaps width and height around the center
                int sum = cx_0 + cy_0;
                cy_0 = sum - cy_0;
                cx_0 = sum - cy_0;
                x_0 = onx - cx_0 / 2;
                y_0 = ony - cy_0 / 2;
            }
            // 2004 to 2007 receive the position and size after any swap, still in the scaled
            // units.
            regTransform.setProperty(2004, WidthValue.create(2, x_0));
            regTransform.setProperty(2005, WidthValue.create(2, y_0));
            regTransform.setProperty(2006, WidthValue.create(2, cx_0));
            regTransform.setProperty(2007, WidthValue.create(2, cy_0));
            groupShapeBuilder.setTextProps(regTransform);

            // Members are converted in stored order, and each gets this container as parent before
            // conversion, which the top-level loop in convertSlideShape does not do.
            while (iterator.hasNext()) {
                drawingObject = (DrawingObject) iterator.next();
                drawingObject.setParent(parent);
                if (-4092 == drawingObject.getRecordType()) {
                    Shape shape_s = this.convertShape((EscherContainer) drawingObject);
                    if (shape_s != null) {
                        groupShapeBuilder.addChild(shape_s);
                    }
                    continue;
                }
                if (-4093 == drawingObject.getRecordType()) {
                    Shape grp = this.convertGroup((EscherContainer) drawingObject);
                    if (grp != null) {
                        groupShapeBuilder.addChild(grp);
                    }
                }
            }
            groupShape = groupShapeBuilder.buildGroup(this.context);
        }

        return groupShape;
    }

    /**
     * Chooses the path by the shape atom's instance value: 75 gives a picture, 32 to 40 a
     * connector, and every other value, 0 included, an autoshape. Returns whatever the chosen
     * builder produces.
     */
    private Shape convertShape(EscherContainer shape) {
        StyledShape styledShape;
        switch (shape.getShapeAtom().getInstance()) {
            case 75:
                styledShape = this.convertPicture(shape);
                break;
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40: {
                ClassKey classKey_sc = ClassKey.of(Shape.class, "03_Slide_Shape");
                if (this.context.getRegistry().getGenerator(classKey_sc) == null) {
                    context.getRegistry().register(classKey_sc, new KeyGenerator(1L));
                }
                // shapeId is both the key source and the connector id searched for among the
                // connector rules below.
                int shapeId = shape.getShapeId();
                final UniqueKey uniqueKey_sc = this.context.getRegistry().getGenerator(classKey_sc).parseKey(String.valueOf(shapeId));
                this.context.getRegistry().getGenerator(classKey_sc).register(uniqueKey_sc);
                ConnectionShapeBuilder csb = new ConnectionShapeBuilder(uniqueKey_sc, shape.getShapeType());
                ShapeOptions scopds = shape.getOptions();
                // Connectors ask for ten locks; noCrop and noTextEdit are left out, so
                // getLockFlags does not compute them.
                List lcndSt = new ArrayList();
                lcndSt.add(ShapeLock.noAdjustHandles);
                lcndSt.add(ShapeLock.noChangeArrowheads);
                lcndSt.add(ShapeLock.noChangeAspect);
                lcndSt.add(ShapeLock.noChangeShapeType);
                lcndSt.add(ShapeLock.noEditPoints);
                lcndSt.add(ShapeLock.noGroup);
                lcndSt.add(ShapeLock.noMove);
                lcndSt.add(ShapeLock.noResize);
                lcndSt.add(ShapeLock.noRotation);
                lcndSt.add(ShapeLock.noSlection);
                // The HashMap iterates in no fixed order, which does not matter here because each
                // key sets a separate builder flag.
                Map s1rfl = getLockFlags(lcndSt, scopds);
                for (Iterator iterator1 = s1rfl.keySet().iterator(); iterator1.hasNext(); ) {
                    ShapeLock lock_1 = (ShapeLock) iterator1.next();
                    switch (lock_1) {
                        case noAdjustHandles:
                            csb.setNoAdjustHandles((Boolean) s1rfl.get(lock_1));
                            break;
                        case noChangeArrowheads:
                            csb.setNoChangeArrowheads((Boolean) s1rfl.get(lock_1));
                            break;
                        case noChangeAspect:
                            csb.setNoChangeAspect((Boolean) s1rfl.get(lock_1));
                            break;
                        case noChangeShapeType:
                            csb.setNoChangeShapeType((Boolean) s1rfl.get(lock_1));
                            break;
                        case noEditPoints:
                            csb.setNoEditPoints((Boolean) s1rfl.get(lock_1));
                            break;
                        case noGroup:
                            // the flag is read but the builder takes no value for it
                            ((Boolean) s1rfl.get(lock_1)).booleanValue();
                            csb.setNoGroup(true);
                            break;
                        case noMove:
                            csb.setNoMove((Boolean) s1rfl.get(lock_1));
                            break;
                        case noResize:
                            csb.setNoResize((Boolean) s1rfl.get(lock_1));
                            break;
                        case noRotation:
                            csb.setNoRotation((Boolean) s1rfl.get(lock_1));
                            break;
                        case noSlection:
                            csb.setNoSelect((Boolean) s1rfl.get(lock_1));
                            break;
                        default:
                            break;
                    }
                }
                // Auto-fit, line style and transform come from shared helpers, so connectors,
                // pictures and autoshapes read these properties the same way.
                csb.setAutoFit(getAutoFit(scopds));
                csb.setLineStyle(this.buildLineStyle(scopds));
                csb.setTextProps(buildTransform(scopds, shape));
                // Connectors use a preset geometry named from the shape type; no custom path is
                // built for them.
                csb.setStyleRef(new ShapeHolder(new NamedMapValue(ValueMapper.toPresetShapeName(shape.getShapeType()))));

                // parentGroup is the group container loaded by load(); the rule whose connector id
                // equals this shape's id is taken, first match winning. Without parentGroup,
                // without children or without a matching rule, the connector gets no end
                // connections.
                if (this.parentGroup != null && this.parentGroup.getChildren().size() > 0) {
                    int size = this.parentGroup.getChildren().size();
                    ConnectorRule sai = null;
                    for (int i = 0; i != size; i++) {
                        DrawingObject drawingObject_s = this.parentGroup.getChild(i);
                        if (drawingObject_s instanceof ConnectorRule
                                && ((ConnectorRule) drawingObject_s).getConnectorId() == shapeId) {
                            sai = (ConnectorRule) drawingObject_s;
                            break;
                        }
                    }
                    if (sai != null) {
                        // Start and end shape ids, each with the connection site on that shape.
                        int rsgi = sai.getStartShapeId();
                        int rask = sai.getStartSite();
                        int rend = sai.getEndShapeId();
                        int reld = sai.getEndSite();
                        classKey_sc = ClassKey.of(Shape.class, "03_Slide_Shape");
                        if (this.context.getRegistry().getGenerator(classKey_sc) == null) {
                            context.getRegistry().register(classKey_sc, new KeyGenerator(1L));
                        }

                        // The end keys are only parsed from the ids, not registered here; each
                        // shape registers its own id when it is converted.
                        final UniqueKey keyBegi = this.context.getRegistry().getGenerator(classKey_sc).parseKey(String.valueOf(rsgi));
                        final UniqueKey keyEnd = this.context.getRegistry().getGenerator(classKey_sc).parseKey(String.valueOf(rend));

                        csb.setStartConnection(keyBegi, rask);
                        csb.setEndConnection(keyEnd, reld);
                    }
                }
                styledShape = csb.buildConnection(this.context);
                break;
            }
            default:
                styledShape = this.convertAutoShape(shape);
                break;
        }

        return styledShape;
    }

    /**
     * Builds a picture shape: locks including crop, visibility, the blip fill with crop offsets,
     * auto-fit, line style and transform, all read from the shape's property table.
     */
    private LineShape convertPicture(EscherContainer shape) {
        ClassKey classKey_ps = ClassKey.of(Shape.class, "03_Slide_Shape");
        if (this.context.getRegistry().getGenerator(classKey_ps) == null) {
            context.getRegistry().register(classKey_ps, new KeyGenerator(1L));
        }
        int shapeId = shape.getShapeId();
        final UniqueKey key = this.context.getRegistry().getGenerator(classKey_ps).parseKey(String.valueOf(shapeId));
        this.context.getRegistry().getGenerator(classKey_ps).register(key);
        final PictureShapeBuilder builder = new PictureShapeBuilder(key, shape.getShapeType());
        ShapeOptions scopds = shape.getOptions();
        List lcndSt = new ArrayList();
        lcndSt.add(ShapeLock.noAdjustHandles);
        lcndSt.add(ShapeLock.noChangeArrowheads);
        lcndSt.add(ShapeLock.noChangeAspect);
        lcndSt.add(ShapeLock.noChangeShapeType);
        lcndSt.add(ShapeLock.noEditPoints);
        lcndSt.add(ShapeLock.noGroup);
        lcndSt.add(ShapeLock.noMove);
        lcndSt.add(ShapeLock.noResize);
        lcndSt.add(ShapeLock.noRotation);
        lcndSt.add(ShapeLock.noSlection);
        // Pictures add noCrop to the common ten locks.
        lcndSt.add(ShapeLock.noCrop);
        Map s1rfl = getLockFlags(lcndSt, scopds);
        for (Iterator iterator = s1rfl.keySet().iterator(); iterator.hasNext(); ) {
            ShapeLock lock = (ShapeLock) iterator.next();
            switch (lock) {
                case noAdjustHandles:
                    builder.setNoAdjustHandles((Boolean) s1rfl.get(lock));
                    break;
                case noChangeArrowheads:
                    builder.setNoChangeArrowheads((Boolean) s1rfl.get(lock));
                    break;
                case noChangeAspect:
                    builder.setNoChangeAspect((Boolean) s1rfl.get(lock));
                    break;
                case noChangeShapeType:
                    builder.setNoChangeShapeType((Boolean) s1rfl.get(lock));
                    break;
                case noEditPoints:
                    builder.setNoEditPoints((Boolean) s1rfl.get(lock));
                    break;
                case noGroup:
                    // the flag is read but the builder takes no value for it
                    ((Boolean) s1rfl.get(lock)).booleanValue();
                    builder.setNoGroup(true);
                    break;
                case noMove:
                    builder.setNoMove((Boolean) s1rfl.get(lock));
                    break;
                case noResize:
                    builder.setNoResize((Boolean) s1rfl.get(lock));
                    break;
                case noRotation:
                    builder.setNoRotation((Boolean) s1rfl.get(lock));
                    break;
                case noSlection:
                    builder.setNoSelect((Boolean) s1rfl.get(lock));
                    break;
                case noCrop:
                    // The noCrop flag goes to setLocked rather than to a crop-specific setter.
                    builder.setLocked(((Boolean) s1rfl.get(lock)).booleanValue());
                    break;
                default:
                    break;
            }
        }

        // Visible only when bit 0x8000000 of property 831 is set; an absent property means
        // visible, while a present one with that bit clear hides the picture.
        SimpleProperty ress = (SimpleProperty) scopds.getProperty(831);
        builder.setVisible(ress == null ? true : (0 != (ress.getValue() & 0x8000000)));

        CompositeValue cBlip;
        // The blip reference is 1-based: a value of 3 selects blip index 2, which is the key used
        // in fillCache.
        SimpleProperty blipRef = (SimpleProperty) scopds.getProperty(260);
        if (blipRef != null) {
            UniqueKey backId;
            // A value of 0 gives index -1, which is cached like any other index.
            int indBack = blipRef.getValue() - 1;
            // fillCache.get autoboxes the int to Integer, matching the Integer keys put below. The
            // first shape using a blip draws the next picture key and caches it, and later shapes
            // reuse it. Without a picture generator the key stays null and nothing is cached, so
            // the next use tries again.
            if (this.fillCache.get(indBack) == null) {
                if (this.context.getRegistry().getGenerator(PPTContext.pictureKey) != null) {
                    backId = this.context.getRegistry().getGenerator(PPTContext.pictureKey).nextKey();
                    this.fillCache.put(new Integer(indBack), backId);
                } else {
                    backId = null;
                }
            } else {
                backId = ((UniqueKey) this.fillCache.get(indBack));
            }

            // Left, top, right and bottom are read from 258, 256, 259 and 257 and passed to
            // RectProperty in that side order.
            SimpleProperty cropLeft = (SimpleProperty) scopds.getProperty(258);
            SimpleProperty cropTop = (SimpleProperty) scopds.getProperty(256);
            SimpleProperty cropRight = (SimpleProperty) scopds.getProperty(259);
            SimpleProperty cropBottom = (SimpleProperty) scopds.getProperty(257);
            Bounds bounds = shape.getBounds();
            // Each crop is divided by 65536, then by the bounds scale on its axis, then multiplied
            // by 1000: a left crop of 16384 is 0.25, and with a horizontal scale of 0.5 becomes
            // 0.5, stored as 500. Absent crops give 0.
            RectProperty offs = new RectProperty(
                    cropLeft == null ? 0 : (int) ((cropLeft.getValue() / 65536.0f) / bounds.getHorizontalScale() * 1000),
                    cropTop == null ? 0 : (int) ((cropTop.getValue() / 65536.0f) / bounds.getVerticalScale() * 1000),
                    cropRight == null ? 0 : (int) ((cropRight.getValue() / 65536.0f) / bounds.getHorizontalScale() * 1000),
                    cropBottom == null ? 0 : (int) ((cropBottom.getValue() / 65536.0f) / bounds.getVerticalScale() * 1000));
            // Extents are 100000 on all four sides whatever the crop.
            RectProperty exts = new RectProperty(100000, 100000, 100000, 100000);
            cBlip = new CompositeValue(backId, offs, exts);
        } else {
            // Without a blip reference the picture gets a null blip.
            cBlip = null;
        }
        builder.setBlip(cBlip);
        builder.setAutoFit(getAutoFit(scopds));
        builder.setLineStyle(this.buildLineStyle(scopds));
        builder.setTextProps(buildTransform(scopds, shape));
        return builder.buildPicture(this.context);
    }

    /**
     * Builds an autoshape: locks, auto-fit, the default fill chosen by fill type, placeholder
     * reference, line style, text box settings, transform and geometry. When the shape has text
     * and a matching shape info, its text is then converted into the built element.
     */
    private TextElementProperties convertAutoShape(EscherContainer shape) {
        ClassKey classKey_tps = ClassKey.of(Shape.class, "03_Slide_Shape");
        if (this.context.getRegistry().getGenerator(classKey_tps) == null) {
            context.getRegistry().register(classKey_tps, new KeyGenerator(1L));
        }

        int shapeId = shape.getShapeId();
        final UniqueKey key = this.context.getRegistry().getGenerator(classKey_tps).parseKey(String.valueOf(shapeId));
        this.context.getRegistry().getGenerator(classKey_tps).register(key);

        final TextElementPropertiesFactory factory = new TextElementPropertiesFactory(key, shape.getShapeType());
        ShapeOptions scopds = shape.getOptions();
        List lcndSt = new ArrayList();
        lcndSt.add(ShapeLock.noAdjustHandles);
        lcndSt.add(ShapeLock.noChangeArrowheads);
        lcndSt.add(ShapeLock.noChangeAspect);
        lcndSt.add(ShapeLock.noChangeShapeType);
        lcndSt.add(ShapeLock.noEditPoints);
        lcndSt.add(ShapeLock.noGroup);
        lcndSt.add(ShapeLock.noMove);
        lcndSt.add(ShapeLock.noResize);
        lcndSt.add(ShapeLock.noRotation);
        lcndSt.add(ShapeLock.noSlection);
        // Autoshapes add noTextEdit, whose flag goes to setDisableDefaults.
        lcndSt.add(ShapeLock.noTextEdit);
        Map s1rfl = getLockFlags(lcndSt, scopds);

        for (Iterator iterator = s1rfl.keySet().iterator(); iterator.hasNext(); ) {
            ShapeLock lock = (ShapeLock) iterator.next();
            switch (lock) {
                case noAdjustHandles:
                    factory.setNoAdjustHandles((Boolean) s1rfl.get(lock));
                    break;
                case noChangeArrowheads:
                    factory.setNoChangeArrowheads((Boolean) s1rfl.get(lock));
                    break;
                case noChangeAspect:
                    factory.setNoChangeAspect((Boolean) s1rfl.get(lock));
                    break;
                case noChangeShapeType:
                    factory.setNoChangeShapeType((Boolean) s1rfl.get(lock));
                    break;
                case noEditPoints:
                    factory.setNoEditPoints((Boolean) s1rfl.get(lock));
                    break;
                case noGroup:
                    // the flag is read but the builder takes no value for it
                    ((Boolean) s1rfl.get(lock)).booleanValue();
                    factory.setNoGroup(true);
                    break;
                case noMove:
                    factory.setNoMove((Boolean) s1rfl.get(lock));
                    break;
                case noResize:
                    factory.setNoResize((Boolean) s1rfl.get(lock));
                    break;
                case noRotation:
                    factory.setNoRotation((Boolean) s1rfl.get(lock));
                    break;
                case noSlection:
                    factory.setNoSelect((Boolean) s1rfl.get(lock));
                    break;
                case noTextEdit:
                    factory.setDisableDefaults(((Boolean) s1rfl.get(lock)).booleanValue());
                    break;
                default:
                    break;
            }
        }
        factory.setAutoFit(getAutoFit(scopds));

        // The opacity is computed even when the property is absent (then 100000), but it is
        // attached to solid, picture and texture fills only when the property itself exists.
        SimpleProperty fillOpacity = (SimpleProperty) scopds.getProperty(386);
        int shsFnd = getOpacityPercent(scopds, (short) 386);
        SimpleProperty fillTypeProp = (SimpleProperty) scopds.getProperty(384);
        SimpleProperty fillColor = (SimpleProperty) scopds.getProperty(385);
        // An nTyp of -1 matches no case, so a shape with neither fill type nor fill color gets no
        // default fill.
        int nTyp;
        if (fillTypeProp == null) {
            // a fill color without a fill type counts as a solid fill
            nTyp = (fillColor != null) ? 0 : -1;
        } else {
            // The stored type is used unchanged; values without a case below leave the shape
            // without a default fill.
            nTyp = fillTypeProp.getValue();
        }
        switch (nTyp) {
            case 0: { // solid fill
                // getFillColor returns null for the flag combination it treats as no fill, and
                // then no default fill is set.
                ARGBColor sref = getFillColor(scopds);
                if (sref != null) {
                    factory.setDefaultFill(fillOpacity != null
                            ? new TypedProperty(
                            sref == null ? ColorValue.TRANSPARENT : ColorValue.fromRgb(sref.getArgb()),
                            ProportionValue.of(shsFnd))
                            : new TypedProperty(
                            sref == null ? ColorValue.TRANSPARENT : ColorValue.fromRgb(sref.getArgb())));
                }
                break;
            }
            case 1: { // pattern fill
                // A pattern fill needs a 1-based blip reference within lineStyles; the pattern
                // kind comes from that entry's blip type. Missing back and fore colors default to
                // white and black, while present ones go through resolveColor with alpha 255.
                SimpleProperty ress = (SimpleProperty) scopds.getProperty(390);
                if (hasLineStyle(ress)) {
                    int indBack = ress.getValue() - 1;
                    // The entry is cast to BlipStoreEntry; hasLineStyle checked only the index
                    // range.
                    ImageSource styTyp = ValueMapper.toPatternType(((BlipStoreEntry) this.lineStyles.get(indBack)).getBlipType());

                    SimpleProperty backColor = (SimpleProperty) scopds.getProperty(387);
                    SimpleProperty foreColor = (SimpleProperty) scopds.getProperty(385);
                    ColorValue pBack = (backColor == null)
                            ? ColorValue.WHITE
                            : ColorValue.fromRgb(this.resolveColor(backColor.getValue(), 255).getArgb());
                    ColorValue pFore = (foreColor == null)
                            ? ColorValue.BLACK
                            : ColorValue.fromRgb(this.resolveColor(foreColor.getValue(), 255).getArgb());

                    factory.setDefaultFill(new ImageFill(styTyp, pBack, pFore));
                }
                break;
            }
            case 2: // picture
            case 3: { // texture
                // Picture and texture fills use the same 1-based reference and key caching as
                // convertPicture. Only a picture (type 2) passes true as the last argument, and
                // without property 390 no fill is set.
                SimpleProperty ress = (SimpleProperty) scopds.getProperty(390);
                if (ress != null) {
                    int indBack = ress.getValue() - 1;
                    UniqueKey backId = null;
                    if (this.fillCache.get(indBack) == null) {
                        if (this.context.getRegistry().getGenerator(PPTContext.pictureKey) != null) {
                            backId = this.context.getRegistry().getGenerator(PPTContext.pictureKey).nextKey();
                            this.fillCache.put(new Integer(indBack), backId);
                        }
                    } else {
                        backId = ((UniqueKey) this.fillCache.get(indBack));
                    }
                    // Offsets are zero and extents full; crop properties are not read for fills.
                    RectProperty offs = new RectProperty(0, 0, 0, 0);
                    RectProperty exts = new RectProperty(100000, 100000, 100000, 100000);
                    factory.setDefaultFill(fillOpacity != null
                            ? (2 == nTyp
                            ? new CompositeValue(backId, offs, exts, ProportionValue.of(shsFnd), true)
                            : new CompositeValue(backId, offs, exts, ProportionValue.of(shsFnd)))
                            : (2 == nTyp
                            ? new CompositeValue(backId, offs, exts, null, true)
                            : new CompositeValue(backId, offs, exts)));
                }
                break;
            }
            case 5: {
                // Type 5 goes to buildGradientFill with a rectangle shape type and type 7 to
                // buildGradient; type 9 only marks the shape as having a fill. Types 4, 6, 8 and
                // any other value set nothing, and type 6 is handled only in createBackground.
                PresetFill args = buildGradientFill(shape, PresetShapeType.Rectangle, nTyp);
                if (args != null) {
                    factory.setDefaultFill(args);
                }
                break;
            }
            case 7: {
                GradientFill argf = buildGradient(shape);
                if (argf != null) {
                    factory.setDefaultFill(argf);
                }
                break;
            }
            case 9:
                factory.setHasFill(true);
                break;
            default:
                break;
        }

        // A shape counts as a placeholder when its client data holds a placeholder atom; the same
        // flag later tells the text converter how to treat its text.
        boolean mIsPlaceholder = (shape.getClientData() != null && shape.getClientData().getPlaceholderAtom() != null);
        if (mIsPlaceholder) {
            ClientData stmtr = shape.getClientData();
            PlaceholderData atomr;
            RecordTypeChecker props;
            if (stmtr != null && (atomr = stmtr.getPlaceholderAtom()) != null) {
                props = new RecordTypeChecker();
                // Type and size go through ValueMapper, while the index is stored unchanged.
                props.setProperty(2101, EnumValue.create(ValueMapper.toPlaceholderType(atomr.getType())));
                props.setProperty(2103, IntProperty.valueOf(atomr.getIndex()));
                props.setProperty(2104, EnumValue.create(ValueMapper.toScaleMode(atomr.getSize())));
            } else {
                props = null;
            }
            // Shapes that are not placeholders get no fill reference at all.
            factory.setFillRef(props);
        }
        factory.setLineStyle(buildLineStyle(scopds));

        // Each text box value has a fallback, so keys 1905 to 1910, 1914, 1918 and 1919 are all
        // set whether or not the shape carries the property.
        TextBoxPropertyTypes textProps = new TextBoxPropertyTypes();
        SimpleProperty ress = (SimpleProperty) scopds.getProperty(137);
        textProps.setProperty(1905, EnumValue.create(ress == null ? TextDirection.Horizontal : ValueMapper.toTextDirection(ress.getValue())));

        ress = (SimpleProperty) scopds.getProperty(133);
        // Only the value 2 turns this off; an absent property or any other value leaves it on.
        if (ress != null && 2 == ress.getValue()) {
            textProps.setProperty(1906, BoolProperty.FALSE);
        } else {
            textProps.setProperty(1906, BoolProperty.TRUE);
        }

        ress = (SimpleProperty) scopds.getProperty(129);
        // The four insets come from 129 to 132 and are passed on without the 1587.5 scaling used
        // for positions; absent ones default to the values written here.
        textProps.setProperty(1907, WidthValue.create(2, ress == null ? 91440 : ress.getValue()));

        ress = (SimpleProperty) scopds.getProperty(130);
        textProps.setProperty(1908, WidthValue.create(2, ress == null ? 45720 : ress.getValue()));

        ress = (SimpleProperty) scopds.getProperty(131);
        textProps.setProperty(1909, WidthValue.create(2, ress == null ? 91440 : ress.getValue()));

        ress = (SimpleProperty) scopds.getProperty(132);
        textProps.setProperty(1910, WidthValue.create(2, ress == null ? 45720 : ress.getValue()));

        // Only the presence of array property 192 matters, not its content.
        if ((ArrayProperty) scopds.getProperty(192) != null) {
            textProps.setProperty(1914, BoolProperty.TRUE);
        } else {
            textProps.setProperty(1914, BoolProperty.FALSE);
        }

        SimpleProperty pAutoTextRotation_s = (SimpleProperty) scopds.getProperty(189);
        // A positive value turns this off; an absent, zero or negative value leaves it on.
        if (pAutoTextRotation_s != null && pAutoTextRotation_s.getValue() > 0) {
            textProps.setProperty(1918, BoolProperty.FALSE);
        } else {
            textProps.setProperty(1918, BoolProperty.TRUE);
        }

        SimpleProperty pSizeToFitShape = (SimpleProperty) scopds.getProperty(191);
        // A positive value selects ShapeFix, and an absent or non-positive one NoFix.
        if (pSizeToFitShape != null && pSizeToFitShape.getValue() > 0) {
            textProps.setProperty(1919, EnumValue.create(FitKind.ShapeFix));
        } else {
            textProps.setProperty(1919, EnumValue.create(FitKind.NoFix));
        }

        factory.setStyleProps(textProps);
        factory.setTextProps(buildTransform(scopds, shape));
        // Instance 0 takes a custom path built by buildPathList from the vertex and segment data;
        // other instances use a preset geometry named from the shape type.
        if (shape.getShapeAtom().getInstance() == 0) {
            factory.setStyleRef(new PathGeometry(buildPathList(shape)));
        } else {
            factory.setStyleRef(new ShapeHolder(new NamedMapValue(ValueMapper.toPresetShapeName(shape.getShapeType()))));
        }

        SlideInteractionContainer shapeInfo_s = null;
        // Shape info is looked up only for shapes with a text box, by shape id, first match
        // winning; without one the text converter is not called.
        if (shape.getTextbox() != null) {
            if (this.shapeInfos != null && this.shapeInfos.length > 0) {
                for (int i = 0; i != this.shapeInfos.length; i++) {
                    if (this.shapeInfos[i].getShapeId() == shapeId) {
                        shapeInfo_s = this.shapeInfos[i];
                        break;
                    }
                }
            }
        }

        if (shapeInfo_s != null) {
            // Level properties are set only when createPlaceholder finds a master placeholder for
            // the shape's level.
            LineProperties levels = createPlaceholder(shape, shapeInfo_s);
            if (levels != null) {
                factory.setIndentProps(levels);
            }
        }

        // The element is built before text conversion because the text store, span set and
        // paragraph set used as sinks belong to it. The converter is shared by all shapes of the
        // slide, so its sinks are replaced before each convert call; converting first would write
        // into the previous shape's sinks.
        TextElementProperties flegc = factory.buildText(this.context);
        if (shapeInfo_s != null) {
            this.shapeStyles.setTextSink(flegc.getTextStore());
            this.shapeStyles.setCharacterSink(flegc.getSpanSet());
            this.shapeStyles.setParagraphSink(flegc.getParagraphSet());
            // mIsPlaceholder tells the converter whether the text belongs to a placeholder.
            this.shapeStyles.convert(shapeInfo_s, mIsPlaceholder);
        }
        return flegc;
    }

    /**
     * Builds a gradient fill for fill type 5 and, from createBackground, type 6. Stops come from
     * the color array or from two single colors, the focus property decides their order, and four
     * proportion values depend on which of properties 397 to 400 exist. Returns null only when the
     * color array has no elements.
     */
    private PresetFill buildGradientFill(EscherContainer shape, PresetShapeType type, int fillType) {
        ShapeOptions recordRegistry = shape.getOptions();
        QuadStyleBuilder presetFillBuilder = new QuadStyleBuilder();
        // Each array element holds a color int at byte 0 and a position int at byte 4 divided by
        // 65536, so a position of 32768 becomes 0.5. All array stops get alpha 255, which is used
        // only when there are exactly two.
        ArrayProperty sColors = (ArrayProperty) recordRegistry.getProperty(407);
        int[] alphaTransArr = null;
        int index;
        float[] offset;
        int[] argb;
        if (sColors != null) {
            // The arrays are sized to the element count, and that count also drives the layout
            // choices below.
            index = sColors.getCount();
            alphaTransArr = new int[index];
            Arrays.fill(alphaTransArr, 255);
            argb = new int[index];
            offset = new float[index];
            for (int i = 0; i != index; i++) {
                byte[] color = sColors.getElement(i);
                int c = LittleEndian.getInt(color, 0);
                float p = LittleEndian.getInt(color, 4) / 65536.0f;
                argb[i] = c;
                offset[i] = p;
            }
        } else {
            // Without the array, two stops at positions 0 and 1 come from the two color
            // properties, with alphas from getAlpha; a missing first color defaults to -16777216
            // and a missing second to -1.
            SimpleProperty a1 = (SimpleProperty) recordRegistry.getProperty(385);
            SimpleProperty a2 = (SimpleProperty) recordRegistry.getProperty(387);
            SimpleProperty ta1 = (SimpleProperty) recordRegistry.getProperty(386);
            SimpleProperty ta2 = (SimpleProperty) recordRegistry.getProperty(388);
            argb = new int[2];
            offset = new float[2];
            alphaTransArr = new int[2];
            argb[0] = (a1 == null) ? -16777216 : a1.getValue();
            SimpleProperty secondColorFlag = (SimpleProperty) recordRegistry.getProperty(412);
            // When property 412 exists, 387 is not read for the second color; a positive 412 sets
            // it to -16777216.
            if (secondColorFlag != null) {
                if (secondColorFlag.getValue() > 0) {
                    argb[1] = -16777216;
                }
            } else {
                argb[1] = (a2 == null) ? -1 : a2.getValue();
            }
            offset[0] = 0.0f;
            offset[1] = 1.0f;
            alphaTransArr[0] = getAlpha(ta1);
            alphaTransArr[1] = getAlpha(ta2);
            index = 2;
        }

        PresetFill result;
        // index is 0 only when the color array exists but is empty.
        if (index > 0) {
            // The focus decides the stops. A focus of 100 keeps the colors in stored order, an
            // absent property reverses them, and any other present value adds no stops. Positions
            // scale by 100000, so 0.25 becomes 25000.
            SimpleProperty ress = (SimpleProperty) recordRegistry.getProperty(396);
            if (ress != null) {
                if (100 == ress.getValue()) {
                    // Two stops keep their alphas through fromArgb; longer lists use fromRgb and
                    // ignore the alpha array.
                    if (2 == index) {
                        presetFillBuilder.addIndex((int) (offset[0] * 1000f * 100f));
                        presetFillBuilder.addIndex((int) (offset[1] * 1000f * 100f));
                        presetFillBuilder.addEntry(ColorValue.fromArgb(alphaTransArr[0], this.resolveColor(argb[0], 255).getArgb()));
                        presetFillBuilder.addEntry(ColorValue.fromArgb(alphaTransArr[1], this.resolveColor(argb[1], 255).getArgb()));
                    } else {
                        for (int i = 0; i != index; i++) {
                            presetFillBuilder.addIndex((int) (offset[i] * 1000f * 100f));
                            presetFillBuilder.addEntry(ColorValue.fromRgb(this.resolveColor(argb[i], 255).getArgb()));
                        }
                    }
                }
            } else if (2 == index) {
                presetFillBuilder.addIndex((int) (offset[0] * 1000f * 100f));
                presetFillBuilder.addIndex((int) (offset[1] * 1000f * 100f));
                // Positions stay ascending while the colors are swapped, so the second color sits
                // at position 0.
                presetFillBuilder.addEntry(ColorValue.fromArgb(alphaTransArr[1], this.resolveColor(argb[1], 255).getArgb()));
                presetFillBuilder.addEntry(ColorValue.fromArgb(alphaTransArr[0], this.resolveColor(argb[0], 255).getArgb()));
            } else {
                for (int i = 0; i != index; i++) {
                    presetFillBuilder.addIndex((int) (offset[i] * 1000f * 100f));
                }
                for (int i = index - 1; i >= 0; i--) {
                    presetFillBuilder.addEntry(ColorValue.fromRgb(this.resolveColor(argb[i], 255).getArgb()));
                }
            }

            // Only the presence of these four properties is tested, not their values; property 831
            // joins the decision when all four exist.
            SimpleProperty pRed = (SimpleProperty) recordRegistry.getProperty(397);
            SimpleProperty pFil = (SimpleProperty) recordRegistry.getProperty(398);
            SimpleProperty pBlu = (SimpleProperty) recordRegistry.getProperty(399);
            SimpleProperty pGre = (SimpleProperty) recordRegistry.getProperty(400);
            float nColIdx;
            float nFilIdx;
            float nBluIdx;
            float nGreIdx;
            if (pRed == null && pFil == null && pBlu == null && pGre == null) {
                nColIdx = 0.0f;
                nFilIdx = 1.0f;
                nBluIdx = 0.0f;
                nGreIdx = 1.0f;
            } else if (pRed != null && pFil == null && pBlu != null && pGre == null) {
                nColIdx = 1.0f;
                nFilIdx = 0.0f;
                nBluIdx = 0.0f;
                nGreIdx = 1.0f;
            } else if (pRed == null && pFil != null && pBlu == null && pGre != null) {
                nColIdx = 0.0f;
                nFilIdx = 1.0f;
                nBluIdx = 1.0f;
                nGreIdx = 0.0f;
            } else if (pRed != null && pFil != null && pBlu != null && pGre != null) {
                // With all four present: 831 positive and fillType 6 gives 0.5 each, 831 positive
                // with a type other than 5 or 6 gives zeros, and otherwise 1, 0, 1, 0. Callers
                // here pass 5 or 6, so a type-5 fill with all four ends with 1, 0, 1, 0.
                ress = (SimpleProperty) recordRegistry.getProperty(831);
                if (ress != null && ress.getValue() > 0 && 6 == fillType) {
                    nColIdx = 0.5f;
                    nFilIdx = 0.5f;
                    nBluIdx = 0.5f;
                    nGreIdx = 0.5f;
                } else if (ress != null && ress.getValue() > 0 && 5 != fillType) {
                    nColIdx = 0.0f;
                    nFilIdx = 0.0f;
                    nBluIdx = 0.0f;
                    nGreIdx = 0.0f;
                } else {
                    nColIdx = 1.0f;
                    nFilIdx = 0.0f;
                    nBluIdx = 1.0f;
                    nGreIdx = 0.0f;
                }
            } else {
                nColIdx = 0.0f;
                nFilIdx = 0.0f;
                nBluIdx = 0.0f;
                nGreIdx = 0.0f;
            }

            // Each value scales by 100000, so 1.0 gives 100000 and 0.5 gives 50000.
            presetFillBuilder.setFirst(ProportionValue.of((int) (nColIdx * 1000f * 100f)));
            presetFillBuilder.setThird(ProportionValue.of((int) (nBluIdx * 1000f * 100f)));
            presetFillBuilder.setSecond(ProportionValue.of((int) (nFilIdx * 1000f * 100f)));
            presetFillBuilder.setFourth(ProportionValue.of((int) (nGreIdx * 1000f * 100f)));
            // The caller's shape type becomes the value reference, and the tile mode is clamp.
            presetFillBuilder.setValueRef(EnumValue.create(type));
            presetFillBuilder.setValue(EnumValue.create(GradientTileMode.Clamp));

            result = presetFillBuilder.buildTyped();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Builds a linear gradient for fill type 7 from the same stop sources as buildGradientFill,
     * adding an angle, a focus that can mirror the stops about the middle, and a rotate-with-shape
     * flag. Returns null only when the color array has no elements.
     */
    private GradientFill buildGradient(EscherContainer shape) {
        ShapeOptions recordRegistry = shape.getOptions();
        TypedStyleBuilder imageFillValue_f = new TypedStyleBuilder();
        ArrayProperty sColors = (ArrayProperty) recordRegistry.getProperty(407);
        int[] alphaTransArr = null;
        int index;
        float[] offset;
        int[] argb;
        if (sColors != null) {
            index = sColors.getCount();
            alphaTransArr = new int[index];
            Arrays.fill(alphaTransArr, 255);
            argb = new int[index];
            offset = new float[index];
            for (int i = 0; i != index; i++) {
                byte[] color = sColors.getElement(i);
                int c = LittleEndian.getInt(color, 0);
                float p = LittleEndian.getInt(color, 4) / 65536.0f;
                argb[i] = c;
                offset[i] = p;
            }
        } else {
            SimpleProperty a1 = (SimpleProperty) recordRegistry.getProperty(385);
            SimpleProperty a2 = (SimpleProperty) recordRegistry.getProperty(387);
            SimpleProperty ta1 = (SimpleProperty) recordRegistry.getProperty(386);
            SimpleProperty ta2 = (SimpleProperty) recordRegistry.getProperty(388);
            argb = new int[2];
            offset = new float[2];
            alphaTransArr = new int[2];
            argb[0] = (a1 == null) ? -16777216 : a1.getValue();
            SimpleProperty secondColorFlag = (SimpleProperty) recordRegistry.getProperty(412);
            if (secondColorFlag != null) {
                if (secondColorFlag.getValue() > 0) {
                    argb[1] = -16777216;
                }
            } else {
                argb[1] = (a2 == null) ? -1 : a2.getValue();
            }
            offset[0] = 0.0f;
            offset[1] = 1.0f;
            alphaTransArr[0] = getAlpha(ta1);
            alphaTransArr[1] = getAlpha(ta2);
            index = 2;
        }

        GradientFill result;
        if (index > 0) {
            SimpleProperty ress = (SimpleProperty) recordRegistry.getProperty(395);
            // The angle is the high 16 bits of property 395 reduced mod 360 with Java's
            // sign-keeping remainder. Then 0 becomes 90, -90 becomes 0, -135 becomes 45 and -45
            // becomes 315: a raw -5898240 shifts to -90 and ends as 0.
            int gAng = (((ress == null) ? 0 : ress.getValue()) >> 16) % 360;
            if (gAng == 0) {
                gAng = 90;
            } else if (gAng == -90) {
                gAng = 0;
            } else if (gAng == -135) {
                gAng = 45;
            } else if (gAng == -45) {
                gAng = 315;
            }
            // normalizeAngle runs after the fixed mappings, so values such as -200, which none of
            // them catch, are handled only there.
            gAng = (int) ValueMapper.normalizeAngle((float) gAng);

            // Focus values 100, 50 and -50 each have their own layout; any other non-zero value
            // adds no stops.
            ress = (SimpleProperty) recordRegistry.getProperty(396);
            // a fillFocus of 0 is its default, as when it is left out
            if (ress != null && ress.getValue() != 0) {
                int idx = ress.getValue();
                // Focus 100 keeps the stored order and positions; two stops keep their alphas, and
                // longer lists drop them.
                if (100 == idx) {
                    if (2 == index) {
                        imageFillValue_f.addIndex((int) (offset[0] * 1000f * 100f));
                        imageFillValue_f.addIndex((int) (offset[1] * 1000f * 100f));
                        imageFillValue_f.addEntry(ColorValue.fromArgb(alphaTransArr[0], this.resolveColor(argb[0], 255).getArgb()));
                        imageFillValue_f.addEntry(ColorValue.fromArgb(alphaTransArr[1], this.resolveColor(argb[1], 255).getArgb()));
                    } else {
                        for (int i = 0; i != index; i++) {
                            imageFillValue_f.addIndex((int) (offset[i] * 1000f * 100f));
                            imageFillValue_f.addEntry(ColorValue.fromRgb(this.resolveColor(argb[i], 255).getArgb()));
                        }
                    }
                } else if (50 == idx) {
                    if (90 == gAng) {
                        if (2 == index) {
                            imageFillValue_f.addIndex((int) (offset[0] * 1000f * 100f));
                            imageFillValue_f.addIndex((int) (offset[1] / 2.0f * 1000f * 100f));
                            imageFillValue_f.addIndex((int) (offset[1] * 1000f * 100f));
                            imageFillValue_f.addEntry(ColorValue.fromArgb(alphaTransArr[0], this.resolveColor(argb[0], 255).getArgb()));
                            imageFillValue_f.addEntry(ColorValue.fromArgb(alphaTransArr[1], this.resolveColor(argb[1], 255).getArgb()));
                            imageFillValue_f.addEntry(ColorValue.fromArgb(alphaTransArr[0], this.resolveColor(argb[0], 255).getArgb()));
                        } else {
                            // With more stops the first half takes half of each offset and the
                            // second half half plus 0.5, so stops 0, 0.5, 1 give 0, 25000, 50000
                            // then 50000, 75000, 100000. At angle 90 the colors run forward, then
                            // backward.
                            for (int i = 0; i != index; i++) {
                                imageFillValue_f.addIndex((int) (offset[i] / 2.0f * 1000f * 100f));
                                imageFillValue_f.addEntry(ColorValue.fromRgb(this.resolveColor(argb[i], 255).getArgb()));
                            }
                            for (int i = 0; i != index; i++) {
                                imageFillValue_f.addIndex((int) ((offset[i] / 2.0f + 0.5) * 1000.0 * 100.0));
                            }
                            for (int i = index - 1; i >= 0; i--) {
                                imageFillValue_f.addEntry(ColorValue.fromRgb(this.resolveColor(argb[i], 255).getArgb()));
                            }
                        }
                    } else {
                        if (2 == index) {
                            imageFillValue_f.addIndex((int) (offset[0] * 1000f * 100f));
                            imageFillValue_f.addIndex((int) (offset[1] / 2.0f * 1000f * 100f));
                            imageFillValue_f.addIndex((int) (offset[1] * 1000f * 100f));
                            imageFillValue_f.addEntry(ColorValue.fromArgb(alphaTransArr[1], this.resolveColor(argb[1], 255).getArgb()));
                            imageFillValue_f.addEntry(ColorValue.fromArgb(alphaTransArr[0], this.resolveColor(argb[0], 255).getArgb()));
                            imageFillValue_f.addEntry(ColorValue.fromArgb(alphaTransArr[1], this.resolveColor(argb[1], 255).getArgb()));
                        } else {
                            // At other angles the longer list runs backward first, then forward.
                            for (int i = 0; i != index; i++) {
                                imageFillValue_f.addIndex((int) (offset[i] / 2.0f * 1000f * 100f));
                            }
                            for (int i = index - 1; i >= 0; i--) {
                                imageFillValue_f.addEntry(ColorValue.fromRgb(this.resolveColor(argb[i], 255).getArgb()));
                            }
                            for (int i = 0; i != index; i++) {
                                imageFillValue_f.addIndex((int) ((offset[i] / 2.0f + 0.5) * 1000.0 * 100.0));
                                imageFillValue_f.addEntry(ColorValue.fromRgb(this.resolveColor(argb[i], 255).getArgb()));
                            }
                        }
                    }
                } else if (-50 == idx) {
                    if (90 == gAng) {
                        if (2 == index) {
                            imageFillValue_f.addIndex((int) (offset[0] * 1000f * 100f));
                            imageFillValue_f.addIndex((int) (offset[1] / 2.0f * 1000f * 100f));
                            imageFillValue_f.addIndex((int) (offset[1] * 1000f * 100f));
                            imageFillValue_f.addEntry(ColorValue.fromArgb(alphaTransArr[1], this.resolveColor(argb[1], 255).getArgb()));
                            imageFillValue_f.addEntry(ColorValue.fromArgb(alphaTransArr[0], this.resolveColor(argb[0], 255).getArgb()));
                            imageFillValue_f.addEntry(ColorValue.fromArgb(alphaTransArr[1], this.resolveColor(argb[1], 255).getArgb()));
                        } else {
                            for (int i = 0; i != index; i++) {
                                imageFillValue_f.addIndex((int) (offset[i] / 2.0f * 1000f * 100f));
                            }
                            for (int i = index - 1; i >= 0; i--) {
                                imageFillValue_f.addEntry(ColorValue.fromRgb(this.resolveColor(argb[i], 255).getArgb()));
                            }
                            for (int i = 0; i != index; i++) {
                                imageFillValue_f.addIndex((int) ((offset[i] / 2.0f + 0.5) * 1000.0 * 100.0));
                                imageFillValue_f.addEntry(ColorValue.fromRgb(this.resolveColor(argb[i], 255).getArgb()));
                            }
                        }
                    } else {
                        if (2 == index) {
                            imageFillValue_f.addIndex((int) (offset[0] * 1000f * 100f));
                            imageFillValue_f.addIndex((int) (offset[1] / 2.0f * 1000f * 100f));
                            imageFillValue_f.addIndex((int) (offset[1] * 1000f * 100f));
                            imageFillValue_f.addEntry(ColorValue.fromArgb(alphaTransArr[0], this.resolveColor(argb[0], 255).getArgb()));
                            imageFillValue_f.addEntry(ColorValue.fromArgb(alphaTransArr[1], this.resolveColor(argb[1], 255).getArgb()));
                            imageFillValue_f.addEntry(ColorValue.fromArgb(alphaTransArr[0], this.resolveColor(argb[0], 255).getArgb()));
                        } else {
                            for (int i = 0; i != index; i++) {
                                imageFillValue_f.addIndex((int) (offset[i] / 2.0f * 1000f * 100f));
                                imageFillValue_f.addEntry(ColorValue.fromRgb(this.resolveColor(argb[i], 255).getArgb()));
                            }
                            for (int i = 0; i != index; i++) {
                                imageFillValue_f.addIndex((int) ((offset[i] / 2.0f + 0.5) * 1000.0 * 100.0));
                            }
                            for (int i = index - 1; i >= 0; i--) {
                                imageFillValue_f.addEntry(ColorValue.fromRgb(this.resolveColor(argb[i], 255).getArgb()));
                            }
                        }
                    }
                }
            } else {
                // Without a non-zero focus, positions stay ascending and colors are reversed, as
                // in buildGradientFill.
                if (2 == index) {
                    imageFillValue_f.addIndex((int) (offset[0] * 1000f * 100f));
                    imageFillValue_f.addIndex((int) (offset[1] * 1000f * 100f));
                    imageFillValue_f.addEntry(ColorValue.fromArgb(alphaTransArr[1], this.resolveColor(argb[1], 255).getArgb()));
                    imageFillValue_f.addEntry(ColorValue.fromArgb(alphaTransArr[0], this.resolveColor(argb[0], 255).getArgb()));
                } else {
                    for (int i = 0; i != index; i++) {
                        imageFillValue_f.addIndex((int) (offset[i] * 1000f * 100f));
                    }
                    for (int i = index - 1; i >= 0; i--) {
                        imageFillValue_f.addEntry(ColorValue.fromRgb(this.resolveColor(argb[i], 255).getArgb()));
                    }
                }
            }
            // 60000 per degree: 90 gives 5400000.
            imageFillValue_f.setIndex(new IndexValue(60000 * gAng));
            // The extra flag is set only when the shape has secondary options, and it is true only
            // when property 447 there has both bits 0x20 and 0x200000 set.
            SecondaryOptions shRgPs = shape.getSecondaryOptions();
            if (shRgPs != null) {
                SimpleProperty fillFlags = (SimpleProperty) shRgPs.getProperty(447);
                boolean rotWithShape = (fillFlags != null) && (0 != (fillFlags.getValue() & 0x20)) && (0 != (fillFlags.getValue() & 0x200000));
                imageFillValue_f.setExtra(BoolProperty.of(rotWithShape));
            }
            imageFillValue_f.setValue(EnumValue.create(GradientTileMode.Clamp));
            result = imageFillValue_f.buildTyped();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Builds a background fill holder for a shape. Returns null when the shape is null or property
     * 831 is absent or not positive; otherwise a holder that carries a fill only when one could be
     * built. Unlike convertAutoShape, a missing fill type counts as solid here, type 6 is handled
     * and type 9 is not.
     */
    protected final ShapeFillHolder createBackground(EscherContainer shape) {
        ShapeFillHolder sBackground = null;
        BaseValue fillValue = null;
        if (shape != null) {
            ShapeOptions inspro = shape.getOptions();
            ShapeOptions mpropertyCollection = inspro;
            SimpleProperty ress = (SimpleProperty) inspro.getProperty(831);
            // Only a positive 831 value leads on; 0 or a negative value returns null like an
            // absent property.
            if (ress != null && ress.getValue() > 0) {
                ress = (SimpleProperty) mpropertyCollection.getProperty(384);
                // An absent fill type defaults to 0, the solid case.
                int nTyp = (ress == null) ? 0 : ress.getValue();
                switch (nTyp) {
                    case 0: { // solid fill
                        // A null color here gives a transparent fill rather than no fill.
                        ARGBColor sref = getFillColor(mpropertyCollection);
                        fillValue = new TypedProperty(
                                sref == null ? ColorValue.TRANSPARENT : ColorValue.fromRgb(sref.getArgb()));
                        break;
                    }
                    case 1: { // pattern fill
                        ress = (SimpleProperty) mpropertyCollection.getProperty(390);
                        // Same pattern handling as in convertAutoShape: a ranged 1-based blip
                        // reference plus white and black defaults.
                        if (hasLineStyle(ress)) {
                            int indBack = ress.getValue() - 1;
                            ImageSource styTyp = ValueMapper.toPatternType(((BlipStoreEntry) this.lineStyles.get(indBack)).getBlipType());

                            SimpleProperty backColor = (SimpleProperty) mpropertyCollection.getProperty(387);
                            SimpleProperty foreColor = (SimpleProperty) mpropertyCollection.getProperty(385);
                            ColorValue pBack = (backColor == null)
                                    ? ColorValue.WHITE
                                    : ColorValue.fromRgb(this.resolveColor(backColor.getValue(), 255).getArgb());
                            ColorValue pFore = (foreColor == null)
                                    ? ColorValue.BLACK
                                    : ColorValue.fromRgb(this.resolveColor(foreColor.getValue(), 255).getArgb());

                            fillValue = new ImageFill(styTyp, pBack, pFore);
                        }
                        break;
                    }
                    case 2: // picture
                    case 3: { // texture
                        ress = (SimpleProperty) mpropertyCollection.getProperty(390);
                        if (ress != null) {
                            int indBack = ress.getValue() - 1;
                            UniqueKey backId;
                            if (this.fillCache.get(indBack) == null) {
                                if (this.context.getRegistry().getGenerator(PPTContext.pictureKey) != null) {
                                    backId = this.context.getRegistry().getGenerator(PPTContext.pictureKey).nextKey();
                                    this.fillCache.put(new Integer(indBack), backId);
                                } else {
                                    backId = null;
                                }
                            } else {
                                backId = ((UniqueKey) this.fillCache.get(indBack));
                            }

                            RectProperty offs = new RectProperty(0, 0, 0, 0);
                            RectProperty exts = new RectProperty(100000, 100000, 100000, 100000);
                            // A picture (type 2) gets the extra true flag and leaves the switch
                            // early; a texture gets the three-argument form.
                            if (2 == nTyp) {
                                fillValue = new CompositeValue(backId, offs, exts, null, true);
                                break;
                            }
                            fillValue = new CompositeValue(backId, offs, exts);
                        }
                        break;
                    }
                    case 5:
                        // Types 5 and 6 both use buildGradientFill, where the type only affects
                        // the four proportion values.
                        fillValue = this.buildGradientFill(shape, PresetShapeType.Rectangle, nTyp);
                        break;
                    case 6:
                        fillValue = this.buildGradientFill(shape, PresetShapeType.Rectangle, nTyp);
                        break;
                    case 7:
                        fillValue = this.buildGradient(shape);
                        break;
                    default:
                        break;
                }
                // The holder is created even when no case produced a fill, so the caller gets a
                // holder without a fill rather than null.
                sBackground = new ShapeFillHolder(this.context, false);
                if (fillValue != null) {
                    sBackground.setFill(fillValue);
                }
            }
        }

        return sBackground;
    }

    /**
     * Reads alpha from the second byte of the value: 0x8000 gives 128, while a shifted value of
     * 255 or more gives 255, as does an absent property. A negative value shifts to a negative
     * number, and only its low byte is kept.
     */
    private static int getAlpha(final SimpleProperty alphaColor) {
        int value = 255;
        if (alphaColor != null) {
            int alpha = alphaColor.getValue() >> 8;
            if (alpha < 255) {
                value = alpha & 0xff;
            }
        }
        return value;
    }

    /**
     * Turns the same byte into a proportion out of 100000: 0x8000 gives 128, and 128 / 255 *
     * 100000 truncates to 50196. An absent property gives 100000.
     */
    private static int getOpacityPercent(final ShapeOptions flRegShp, short pCode) {
        int nTrp = 255;
        SimpleProperty ress = (SimpleProperty) flRegShp.getProperty(pCode);
        if (ress != null) {
            nTrp = ress.getValue() >> 8;
            nTrp = (nTrp < 255) ? nTrp & 0xff : 255;
        }
        return (int) (nTrp / 255.0F * 1000.0F * 100.0F);
    }

    /**
     * Returns one Boolean per requested lock. Most flags test bits of property 127, while
     * noChangeArrowheads tests 511 and noChangeShapeType tests 831. An absent property gives
     * false, and noResize is false in every case.
     */
    private static Map getLockFlags(List flLckRstrn, ShapeOptions scopds) {
        Map s1rfl = new HashMap();
        // Property 127 is read once and shared by every lock that tests it.
        SimpleProperty ress = (SimpleProperty) scopds.getProperty(127);
        for (int i = 0; i != flLckRstrn.size(); i++) {
            ShapeLock lock = (ShapeLock) flLckRstrn.get(i);
            boolean flag;
            switch (lock) {
                case noAdjustHandles:
                    flag = (ress != null) && (0 != (ress.getValue() & 0x40000000));
                    break;
                case noChangeArrowheads: {
                    SimpleProperty lineFlags = (SimpleProperty) scopds.getProperty(511);
                    flag = (lineFlags != null) && (0 != (lineFlags.getValue() & 0x8000000));
                    break;
                }
                case noChangeAspect:
                    flag = (ress != null) && (0 != (ress.getValue() & 0x1000000));
                    break;
                case noChangeShapeType: {
                    SimpleProperty shapeFlags = (SimpleProperty) scopds.getProperty(831);
                    flag = (shapeFlags != null) && (0 != (shapeFlags.getValue() & 0x10000000));
                    break;
                }
                case noEditPoints:
                    flag = (ress != null) && (0 != (ress.getValue() & 0x10000000));
                    break;
                case noGroup:
                    flag = (ress != null) && (0 != (ress.getValue() & 0x2000000));
                    break;
                case noMove:
                    flag = (ress != null) && (0 != (ress.getValue() & 0x2000000));
                    break;
                case noResize:
                    flag = false;
                    break;
                case noRotation:
                    flag = (ress != null) && (0 != (ress.getValue() & 0x800000));
                    break;
                case noSlection:
                    flag = (ress != null) && (0 != (ress.getValue() & 0x4000000));
                    break;
                case noCrop:
                    flag = (ress != null) && (0 != (ress.getValue() & 0x8000000));
                    break;
                case noTextEdit:
                    flag = (ress != null) && (0 != (ress.getValue() & 0x20000000));
                    break;
                default:
                    flag = false;
                    break;
            }
            s1rfl.put(lock, new Boolean(flag));
        }
        return s1rfl;
    }

    /**
     * Builds a freeform path from the vertex and segment arrays and returns null when either is
     * missing. Each array starts with a little-endian short count, and each point is two
     * little-endian shorts taken from the entry at the point index. Segment kinds that use two
     * segment entries advance i themselves.
     */
    private static ShapeGeometryBuilder buildPathList(final EscherContainer shape) {
        ShapeGeometryBuilder shapeGeometryBuilder;
        ShapeOptions inspro = shape.getOptions();

        // construct the path
        byte[] pPoints = inspro.getVertices();
        byte[] pSegments = inspro.getSegmentInfo();
        if (pPoints == null) {
            shapeGeometryBuilder = null;
        } else if (pSegments == null) {
            shapeGeometryBuilder = null;
        } else {
            PathBuilder pathBuilder = new PathBuilder();
            // The counts are signed shorts, so a count above 32767 reads as negative and the loop
            // then runs no times.
            short pPtNum = LittleEndian.getShort(pPoints, 0);
            short pSgNum = LittleEndian.getShort(pSegments, 0);
            pathBuilder.startPath();
            // Every path gets normal fill mode and a stroke, whatever the segments say.
            pathBuilder.setFillMode(FillMode.Norm);
            pathBuilder.setStroke(true);

            // The path size is right minus left and bottom minus top from properties 320 to 323,
            // with absent sides taken as 0.
            SimpleProperty left = (SimpleProperty) inspro.getProperty(320);
            SimpleProperty top = (SimpleProperty) inspro.getProperty(321);
            SimpleProperty right = (SimpleProperty) inspro.getProperty(322);
            SimpleProperty bottom = (SimpleProperty) inspro.getProperty(323);
            double lef = (left == null) ? 0 : left.getValue();
            double top_ = (top == null) ? 0 : top.getValue();
            double rig = (right == null) ? 0 : right.getValue();
            int bot = (bottom == null) ? 0 : bottom.getValue();
            double pWidth = rig - lef;
            double pHeight = bot - top_;
            // Only when both sizes are zero or negative, as with all four properties absent, are
            // the shape bounds used unscaled; a single non-positive size is kept.
            if (pWidth <= 0.0 && pHeight <= 0.0) {
                Bounds bounds = shape.getBounds();
                pWidth = bounds.width;
                pHeight = bounds.height;
            }
            pathBuilder.setWidth(pWidth);
            pathBuilder.setHeight(pHeight);

            int pIdx = 0;
            // The loop ends when either the segments or the points run out; pIdx advances by the
            // number of points each segment uses.
            for (int i = 0; i < pSgNum && pIdx < pPtNum; i++) {
                byte[] pSg = SegmentTypes.getEntry(i, pSegments);
                if (Arrays.equals(pSg, SegmentTypes.MOVE_TO)) {
                    byte[] pPt = SegmentTypes.getEntry(pIdx++, pPoints);
                    short x1 = LittleEndian.getShort(pPt, 0);
                    short y1 = LittleEndian.getShort(pPt, 2);
                    pathBuilder.moveTo(new ConstantFormula(x1), new ConstantFormula(y1));
                } else if (Arrays.equals(pSg, SegmentTypes.LINE_TO)) {
                    byte[] pPt = SegmentTypes.getEntry(pIdx++, pPoints);
                    short x1 = LittleEndian.getShort(pPt, 0);
                    short y1 = LittleEndian.getShort(pPt, 2);
                    pathBuilder.lineTo(new ConstantFormula(x1), new ConstantFormula(y1));
                } else if (Arrays.equals(pSg, SegmentTypes.QUAD_TO)) {
                    byte[] pPt = SegmentTypes.getEntry(pIdx++, pPoints);
                    short x1 = LittleEndian.getShort(pPt, 0);
                    short y1 = LittleEndian.getShort(pPt, 2);
                    pPt = SegmentTypes.getEntry(pIdx++, pPoints);
                    short x2 = LittleEndian.getShort(pPt, 0);
                    short y2 = LittleEndian.getShort(pPt, 2);
                    pathBuilder.quadBezTo(new ConstantFormula(x1), new ConstantFormula(y1),
                            new ConstantFormula(x2), new ConstantFormula(y2));
                } else if (Arrays.equals(pSg, SegmentTypes.CURVE_ESCAPE_A)
                        || Arrays.equals(pSg, SegmentTypes.CURVE_ESCAPE_B)) {
                    // These kinds occupy two segment entries, so i skips the second; three points
                    // form one cubic curve.
                    i++;
                    byte[] pPt = SegmentTypes.getEntry(pIdx++, pPoints);
                    short x1 = LittleEndian.getShort(pPt, 0);
                    short y1 = LittleEndian.getShort(pPt, 2);

                    pPt = SegmentTypes.getEntry(pIdx++, pPoints);
                    short x2 = LittleEndian.getShort(pPt, 0);
                    short y2 = LittleEndian.getShort(pPt, 2);

                    pPt = SegmentTypes.getEntry(pIdx++, pPoints);
                    short x3 = LittleEndian.getShort(pPt, 0);
                    short y3 = LittleEndian.getShort(pPt, 2);

                    pathBuilder.cubicBezTo(new ConstantFormula(x1), new ConstantFormula(y1),
                            new ConstantFormula(x2), new ConstantFormula(y2),
                            new ConstantFormula(x3), new ConstantFormula(y3));
                } else if (Arrays.equals(pSg, SegmentTypes.CURVE_TO)) {
                    // A plain CURVE_TO uses three points for one cubic curve.
                    byte[] pPt = SegmentTypes.getEntry(pIdx++, pPoints);
                    short x1 = LittleEndian.getShort(pPt, 0);
                    short y1 = LittleEndian.getShort(pPt, 2);

                    pPt = SegmentTypes.getEntry(pIdx++, pPoints);
                    short x2 = LittleEndian.getShort(pPt, 0);
                    short y2 = LittleEndian.getShort(pPt, 2);

                    pPt = SegmentTypes.getEntry(pIdx++, pPoints);
                    short x3 = LittleEndian.getShort(pPt, 0);
                    short y3 = LittleEndian.getShort(pPt, 2);

                    pathBuilder.cubicBezTo(new ConstantFormula(x1), new ConstantFormula(y1),
                            new ConstantFormula(x2), new ConstantFormula(y2),
                            new ConstantFormula(x3), new ConstantFormula(y3));
                } else if (Arrays.equals(pSg, SegmentTypes.CURVE_PREFIX)) {
                    // The prefix is followed by its own segment entry; only a following CURVE_TO
                    // draws a cubic curve from three points, and any other entry is skipped
                    // without using points.
                    i++;
                    if (Arrays.equals(SegmentTypes.getEntry(i, pSegments), SegmentTypes.CURVE_TO)) {
                        byte[] pPt = SegmentTypes.getEntry(pIdx++, pPoints);
                        short x1 = LittleEndian.getShort(pPt, 0);
                        short y1 = LittleEndian.getShort(pPt, 2);

                        pPt = SegmentTypes.getEntry(pIdx++, pPoints);
                        short x2 = LittleEndian.getShort(pPt, 0);
                        short y2 = LittleEndian.getShort(pPt, 2);

                        pPt = SegmentTypes.getEntry(pIdx++, pPoints);
                        short x3 = LittleEndian.getShort(pPt, 0);
                        short y3 = LittleEndian.getShort(pPt, 2);

                        pathBuilder.cubicBezTo(new ConstantFormula(x1), new ConstantFormula(y1),
                                new ConstantFormula(x2), new ConstantFormula(y2),
                                new ConstantFormula(x3), new ConstantFormula(y3));
                    }
                } else if (Arrays.equals(pSg, SegmentTypes.CONTROL)) {
                    // CONTROL also takes the next entry: LINE_TO draws to one point if one is
                    // left, CLOSE closes the path, and anything else is skipped.
                    i++;
                    byte[] nextSg = SegmentTypes.getEntry(i, pSegments);
                    if (Arrays.equals(nextSg, SegmentTypes.LINE_TO)) {
                        if (pIdx + 1 <= pPtNum) {
                            byte[] pPt = SegmentTypes.getEntry(pIdx++, pPoints);
                            short x1 = LittleEndian.getShort(pPt, 0);
                            short y1 = LittleEndian.getShort(pPt, 2);
                            pathBuilder.lineTo(new ConstantFormula(x1), new ConstantFormula(y1));
                        }
                    } else if (Arrays.equals(nextSg, SegmentTypes.CLOSE)) {
                        pathBuilder.closePath();
                    }
                } else if (Arrays.equals(pSg, SegmentTypes.SKIP)) {
                    // SKIP uses up one point without drawing.
                    pIdx++;
                }
            }
            shapeGeometryBuilder = pathBuilder.build();
        }
        return shapeGeometryBuilder;
    }

    /**
     * Collects line style values from the property table. When fNoLine holds the result is empty;
     * otherwise the width is always set, and the other values only when the width is positive.
     */
    private TextProperties buildLineStyle(ShapeOptions flLineProps) {

        TextProperties slLineStyleProperties = new TextProperties();

        SimpleProperty resNoLine = (SimpleProperty) flLineProps.getProperty(511);
        // The line counts as absent when property 511 has bit 0x80000 set and bit 0x8 clear; an
        // absent 511 means a line.
        boolean fNoLine = (resNoLine != null) && (0 != (resNoLine.getValue() & 0x80000)) && (0 == (resNoLine.getValue() & 0x8));
        if (!fNoLine) {
            int lLineWidth;
            SimpleProperty ress = (SimpleProperty) flLineProps.getProperty(459);
            // Without an explicit width, a 511 with both bits set gives 9525; anything else gives
            // 0, which leaves only the width in the result.
            if (ress == null) {
                if (resNoLine != null && (resNoLine.getValue() & 0x80000) != 0 && (resNoLine.getValue() & 0x8) != 0) {
                    lLineWidth = 9525;
                } else {
                    lLineWidth = 0;
                }
            } else {
                lLineWidth = ress.getValue();
            }
            // The width is passed on without the 1587.5 scaling used for positions.
            slLineStyleProperties.setProperty(1801, WidthValue.create(2, lLineWidth));
            if (lLineWidth > 0) {
                // Absent properties fall back to a single compound line, AdjustProperty.PRESET_8
                // dashing, no arrowheads, medium sizes and lengths, a round join, a flat cap and
                // zero for 1812.
                ress = (SimpleProperty) flLineProps.getProperty(461);
                slLineStyleProperties.setProperty(1802, EnumValue.create((ress == null) ? CompoundLineType.SINGLE_LINE : ValueMapper.toCompoundLineType(ress.getValue())));

                ress = (SimpleProperty) flLineProps.getProperty(462);
                slLineStyleProperties.setProperty(1803, ((ress == null) ? AdjustProperty.PRESET_8 : ValueMapper.toLineDashStyle(ress.getValue())));

                // Whether 449 exists decides whether a proportion is attached to the color; the
                // computed value is 100000 when it is absent.
                SimpleProperty lineOpacity = (SimpleProperty) flLineProps.getProperty(449);
                int shsFnd = getOpacityPercent(flLineProps, (short) 449);
                SimpleProperty resLineTransparent = (SimpleProperty) flLineProps.getProperty(452);
                // A value of 1 in 452 selects a pattern line, which needs a blip reference within
                // lineStyles; if that check fails no line color is set.
                if (resLineTransparent != null && resLineTransparent.getValue() == 1) {
                    SimpleProperty patternRef = (SimpleProperty) flLineProps.getProperty(453);
                    if (hasLineStyle(patternRef)) {
                        int indLinetyl = patternRef.getValue() - 1;
                        ImageSource styTyp = ValueMapper.toPatternType(((BlipStoreEntry) this.lineStyles.get(indLinetyl)).getBlipType());
                        SimpleProperty backColor = (SimpleProperty) flLineProps.getProperty(450);
                        SimpleProperty foreColor = (SimpleProperty) flLineProps.getProperty(448);
                        ColorValue pBack = (backColor == null) ?
                                ColorValue.WHITE : ColorValue.fromRgb(this.resolveColor(backColor.getValue(), 255).getArgb());
                        ColorValue pFore = (foreColor == null) ?
                                ColorValue.BLACK : ColorValue.fromRgb(this.resolveColor(foreColor.getValue(), 255).getArgb());
                        slLineStyleProperties.setProperty(1804, new ImageFill(styTyp, pBack, pFore));
                    }
                } else if ((SimpleProperty) flLineProps.getProperty(448) != null) {
                    SimpleProperty res_0 = (SimpleProperty) flLineProps.getProperty(448);
                    SimpleProperty alphaProp = (SimpleProperty) flLineProps.getProperty(449);
                    int _argb = -16777216;
                    if (res_0 != null) {
                        _argb = res_0.getValue();
                    }
                    int alpha;
                    if (alphaProp == null) {
                        alpha = 255;
                    } else {
                        alpha = alphaProp.getValue() >> 8;
                    }
                    // Alpha comes from the second byte of 449, capped at 255: 0x8000 gives 128,
                    // and an absent 449 gives 255.
                    ARGBColor _cref = this.resolveColor(_argb, (alpha >= 255) ? 255 : alpha & 0xff);
                    if (lineOpacity != null) {
                        slLineStyleProperties.setProperty(1804, new TypedProperty(ColorValue.fromRgb(_cref.getArgb()), ProportionValue.of(shsFnd)));
                    } else {
                        slLineStyleProperties.setProperty(1804, new TypedProperty(ColorValue.fromRgb(_cref.getArgb())));
                    }
                } else if (lineOpacity != null) {
                    slLineStyleProperties.setProperty(1804, new TypedProperty(ColorValue.BLACK, ProportionValue.of(shsFnd)));
                } else {
                    slLineStyleProperties.setProperty(1804, new TypedProperty(ColorValue.BLACK));
                }

                ress = (SimpleProperty) flLineProps.getProperty(464);
                slLineStyleProperties.setProperty(1805, EnumValue.create((ress == null) ? ArrowHeadType.NONE : ValueMapper.toArrowHeadType(ress.getValue())));

                ress = (SimpleProperty) flLineProps.getProperty(468);
                slLineStyleProperties.setProperty(1807, EnumValue.create((ress == null) ? ArrowSize.Medium : ValueMapper.toArrowSize(ress.getValue())));

                ress = (SimpleProperty) flLineProps.getProperty(469);
                slLineStyleProperties.setProperty(1806, EnumValue.create((ress == null) ? LineEndLength.Medium : ValueMapper.toLineEndLength(ress.getValue())));

                ress = (SimpleProperty) flLineProps.getProperty(465);
                slLineStyleProperties.setProperty(1808, EnumValue.create((ress == null) ? ArrowHeadType.NONE : ValueMapper.toArrowHeadType(ress.getValue())));

                ress = (SimpleProperty) flLineProps.getProperty(468);
                slLineStyleProperties.setProperty(1810, EnumValue.create((ress == null) ? ArrowSize.Medium : ValueMapper.toArrowSize(ress.getValue())));

                ress = (SimpleProperty) flLineProps.getProperty(469);
                slLineStyleProperties.setProperty(1809, EnumValue.create((ress == null) ? LineEndLength.Medium : ValueMapper.toLineEndLength(ress.getValue())));

                ress = (SimpleProperty) flLineProps.getProperty(470);
                slLineStyleProperties.setProperty(1811, EnumValue.create((ress == null) ? JoinType.Round : ValueMapper.toLineJoinType(ress.getValue())));

                ress = (SimpleProperty) flLineProps.getProperty(471);
                slLineStyleProperties.setProperty(1813, EnumValue.create((ress == null) ? CapType.Flat : ValueMapper.toLineCapType(ress.getValue())));

                ress = (SimpleProperty) flLineProps.getProperty(460);
                slLineStyleProperties.setProperty(1812, (ress == null) ? ProportionValue.ZERO : ProportionValue.of(ress.getValue()));
            }
        }
        return slLineStyleProperties;
    }

    /**
     * Returns the fill color, or null when property 447 has bit 0x100000 set and bit 0x10 clear.
     * Without a color property the value is -1 when 447 has both bits and -16777216 otherwise. A
     * color property is used only when 447 is absent or has bit 0x10; else it is -16777216.
     */
    private ARGBColor getFillColor(final ShapeOptions flFillStyle) {
        SimpleProperty res_0 = (SimpleProperty) flFillStyle.getProperty(385);
        SimpleProperty res_1 = (SimpleProperty) flFillStyle.getProperty(447);
        SimpleProperty resTrp = (SimpleProperty) flFillStyle.getProperty(386);
        ARGBColor file;
        if ((res_1 != null) && (0 != (res_1.getValue() & 0x100000)) && (0 == (res_1.getValue() & 0x10))) {
            file = null;
        } else {
            // An absent 447 acts as if only bit 0x10 were set, so a present color is then used.
            int result = (res_1 == null) ? 0x10 : res_1.getValue();
            int _argb;
            if (res_0 == null) {
                _argb = ((res_1 != null) && (0 != (res_1.getValue() & 0x100000)) && (0 != (res_1.getValue() & 0x10))) ? -1 : -16777216;
            } else {
                _argb = ((result & 0x10) == 0) ? -16777216 : res_0.getValue();
            }

            // Alpha is the second byte of 386, capped at 255, so 0x8000 gives 128 and an absent
            // property 255.
            int alpha = (resTrp == null) ? 255 : resTrp.getValue() >> 8;
            file = this.resolveColor(_argb, (alpha >= 255) ? 255 : alpha & 0xff);
        }
        return file;
    }

    /**
     * Rotation in whole degrees from the high 16 bits of property 4: 5898240 gives 90, a 450
     * degree value gives 90 after the remainder, and an absent property gives 0 before
     * normalization.
     */
    private static int getRotation(final ShapeOptions flRegShp) {
        SimpleProperty ress = (SimpleProperty) flRegShp.getProperty(4);
        int nRot = ((ress == null) ? 0 : ress.getValue()) >> 16;
        return (int) ValueMapper.normalizeAngle((float) (nRot % 360));
    }

    /**
     * Same flip, rotation and bounds handling as in convertGroup, without the child box. Flips go
     * to 2002 and 2003, the mirrored angle times 60000 to 2001, and the possibly swapped box,
     * scaled by 1587.5, to 2004 to 2007.
     */
    private static RecordRegistry buildTransform(final ShapeOptions flRegShp, final EscherContainer shape) {
        RecordRegistry regTransform = new RecordRegistry();
        int deflAgl = getRotation(flRegShp);
        ShapeAtom p1Gop = shape.getShapeAtom();
        boolean flag_flipH = p1Gop.isFlipHorizontal();
        boolean flag_flipV = p1Gop.isFlipVertical();
        regTransform.setProperty(2002, BoolProperty.of(flag_flipH));
        regTransform.setProperty(2003, BoolProperty.of(flag_flipV));
        deflAgl = (flag_flipH && !flag_flipV) ? (360 - deflAgl) : (!flag_flipH && flag_flipV) ? (360 - deflAgl) : deflAgl;
        regTransform.setProperty(2001, new IndexValue(60000 * deflAgl));

        Bounds shapeBounds = shape.getBounds();
        int x_0 = (int) (shapeBounds.x * 1587.5F);
        int y_0 = (int) (shapeBounds.y * 1587.5F);
        int cx_0 = (int) (shapeBounds.width * 1587.5F);
        int cy_0 = (int) (shapeBounds.height * 1587.5F);
        int onx = cx_0 / 2 + x_0;
        int ony = cy_0 / 2 + y_0;
        if ((45 <= deflAgl && deflAgl < 135)
                || (225 <= deflAgl && deflAgl < 315)) {
            // a quarter-turn rotation swaps width and height around the center
            int sum = cx_0 + cy_0;
            cy_0 = sum - cy_0;
            cx_0 = sum - cy_0;
            x_0 = onx - cx_0 / 2;
            y_0 = ony - cy_0 / 2;
        }
        regTransform.setProperty(2004, WidthValue.create(2, x_0));
        regTransform.setProperty(2005, WidthValue.create(2, y_0));
        regTransform.setProperty(2006, WidthValue.create(2, cx_0));
        regTransform.setProperty(2007, WidthValue.create(2, cy_0));
        return regTransform;
    }

    /**
     * Maps property 772 through ValueMapper.toBlackWhiteMode, defaulting to Automatic when it is
     * absent.
     */
    private static BlackWhiteMode getAutoFit(final ShapeOptions flRegShp) {
        SimpleProperty is = (SimpleProperty) flRegShp.getProperty(772);
        return (is == null) ? BlackWhiteMode.Automatic : ValueMapper.toBlackWhiteMode(is.getValue());
    }

    /**
     * Finds the text level of a placeholder shape and builds level properties from the master
     * placeholder whose type equals that level. Returns null for shapes that are not placeholders
     * and when no master placeholder matches.
     */
    private LineProperties createPlaceholder(EscherContainer shape,
                                             SlideInteractionContainer shapeInfo) {
        if (shape.getClientData() != null && shape.getClientData().getPlaceholderAtom() != null) {
            int levelId = -1;
            // With a slide atom, the level comes from the owner of this slide's styleTable entry
            // at that atom's index; without one, from the timing atom. A null styleTable, an index
            // past the array or a missing owner leaves -1.
            RunIndex idx = shapeInfo.getSlideAtom();
            if (idx != null) {
                int mainMasterId = idx.getIndex();
                if (this.styleTable != null) {
                    ShapeRecordGroup[] rgTexts = this.styleTable.getEntriesByType(this.slideId);
                    if (mainMasterId < rgTexts.length) {
                        LevelInfo lvInfo = rgTexts[mainMasterId].getOwner();
                        if (lvInfo != null) {
                            levelId = lvInfo.getLevel();
                        }
                    }
                }
            } else if (shapeInfo.getTimingAtom() != null) {
                levelId = shapeInfo.getTimingAtom().getLevel();
            }
            if (this.masterPlaceholders != null && this.masterPlaceholders.length > 0) {
                // The first matching placeholder wins; LevelPropsBuilder reads the style map built
                // at the end of load().
                for (int i = 0; i != this.masterPlaceholders.length; i++) {
                    if (this.masterPlaceholders[i].getType() == levelId) {
                        PlaceholderAtom at = this.masterPlaceholders[i];
                        return new LevelPropsBuilder(this.shapeCache).buildLevels(levelId, at);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Part index of this slide, or of a main master when no slide container exists at it.
     */
    protected int slideId;
    protected PPTContext context;
    /**
     * Group container of the slide or master drawing, searched for connector rules.
     */
    protected EscherContainer parentGroup;
    /**
     * Per-shape text records, matched to shapes by shape id.
     */
    protected SlideInteractionContainer[] shapeInfos;
    /**
     * Children of the blip store, indexed by a 1-based blip reference minus one.
     */
    protected List lineStyles;
    /**
     * Placeholders of the resolved main master, matched by type against text levels.
     */
    protected PlaceholderAtom[] masterPlaceholders;
    /**
     * Shape record of the drawing that also supplied the color scheme.
     */
    protected EscherContainer masterShape;
    /**
     * Color scheme used by resolveColor for scheme references with index 0 to 7.
     */
    protected ColorSchemeAtom background;
    /**
     * Document table that lookupIndex searches to turn master ids into part indexes.
     */
    protected ShapeListContainer documentTable;
    /**
     * Slide text style table; supplies level owners in createPlaceholder and is handed to the text
     * converter.
     */
    protected ShapeListContainer styleTable;
    /**
     * Text converter shared by all shapes of this slide; its sinks are replaced for each shape
     * with text.
     */
    protected TextStyleConverter shapeStyles;
    /**
     * Style map built from the record store at the end of load().
     */
    protected Map shapeCache;
    /**
     * Store of parsed parts, looked up by PartName.
     */
    protected EntityStore recordStore;
    /**
     * Picture keys cached by blip index.
     */
    protected Map fillCache;

    /**
     * True when the 1-based reference lies within lineStyles: values 1 to the list size pass, so 1
     * selects entry 0. A null reference, a null list, 0 or a negative value give false.
     */
    private boolean hasLineStyle(final SimpleProperty blipRef) {
        if (blipRef == null || this.lineStyles == null) {
            return false;
        }
        int idx = blipRef.getValue() - 1;
        return 0 <= idx && idx < this.lineStyles.size();
    }

    /**
     * Resolves a color value to an ARGBColor with the given alpha. Values below 0x08000000,
     * negatives such as -1 included, are used directly. The parsed color's blue, green and red are
     * then passed to the constructor in that order, together with the alpha.
     */
    private ARGBColor resolveColor(final int color, final int alpha) {
        int _argb = color;
        if (_argb >= 0x08000000) {
            // values from 0x08000000 on refer to an entry of the color scheme
            int idx = _argb - 0x08000000;
            // 0x08000002 gives index 2; an index past 7 or a missing scheme leaves the value
            // unchanged.
            if (0 <= idx && idx <= 7 && this.background != null) {
                _argb = this.background.getColor(idx);
            }
        }
        ARGBColor rgbc = new ARGBColor(_argb, true);
        return new ARGBColor(rgbc.getBlue(), rgbc.getGreen(), rgbc.getRed(), alpha);
    }

    /**
     * Maps a master id (each call in this class passes one) to the reference of the first
     * documentTable entry whose header carries that id, or to -1 when none matches or the table is
     * null.
     */
    private int lookupIndex(final int colorRef) {
        if (this.documentTable != null) {
            ShapeEntry[] entries = this.documentTable.getEntries();
            for (int i = 0; i != entries.length; i++) {
                if (entries[i].getHeader().getSlideId() == colorRef) {
                    return entries[i].getHeader().getReference();
                }
            }
        }
        return -1;
    }
}
