/*
 * Parses a container record: the header is read, the payload is split into child records, and each
 * child is routed by its runtime type. Each single-kind field keeps the last matching child and
 * stays null when none appears. Shape groups are sorted by instance value into a tree, shapes and
 * extra shapes, while tags, drawing containers and nested SlideContainer children are gathered
 * into arrays in file order.
 */
package com.lanrobex.office.powerpoint.records;

import java.util.ArrayList;
import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

public class SlideContainer extends ContainerRecord {
	
	public static final int TYPE = 0xF144;
	
	private SlideHeaderRecord header;
	
	private SlideInfoRecord info;

	private FillContainer fill;
	private ObjectContainer object;
	private StyleContainer style;
	private TextStyleContainer textStyle;
	private TimingRecord timing;
	private TransitionRecord transition;
	private TextInfoRecord textInfo;
	private BackgroundRecord background;
	private ContentRecord notes;
	private ColorsRecord colors;
	private MiscRecord misc;
	
	/**
	 * Set from the instance-6 shape group; null if no such child appears.
	 */
	private ShapeGroupContainer shapeTree;
	private ShapeGroupContainer[] shapes;
	private ShapeGroupContainer[] extraShapes;
	private TagRecord[] tags;
	private DrawingContainer[] drawings;
	/**
	 * Nested SlideContainer children found among this container's records.
	 */
	private SlideContainer[] slides;
	
	public SlideContainer(byte[] data, int offset, int len) {
		//读取Record信息
		readHeader(data, offset);
		
		// Children occupy the len - 8 bytes after the header, so len includes the header.
		this.childRecords = RecordParser.parse(data, offset + 8, len - 8);
		
		ArrayList<ShapeGroupContainer> shape_pv_list = new ArrayList<ShapeGroupContainer>();
		ArrayList<ShapeGroupContainer> extra_pv_list = new ArrayList<ShapeGroupContainer>();
		ArrayList<TagRecord> tag_list = new ArrayList<TagRecord>();
		ArrayList<DrawingContainer> dr_list = new ArrayList<DrawingContainer>();
		ArrayList<SlideContainer> slides_list = new ArrayList<SlideContainer>();
		
		// The chain tests one type after another and stops at the first match, so a child never
		// lands in two fields.
		for(int i=0;i!=this.childRecords.length;i++){
			if(this.childRecords[i] instanceof SlideHeaderRecord){
				header = (SlideHeaderRecord) this.childRecords[i];
			}else if(this.childRecords[i] instanceof SlideInfoRecord){
				info = (SlideInfoRecord) this.childRecords[i];
			}else if(this.childRecords[i] instanceof FillContainer){
				fill = (FillContainer) this.childRecords[i];
			}else if(this.childRecords[i] instanceof ObjectContainer){
				object = (ObjectContainer) this.childRecords[i];
			}else if(this.childRecords[i] instanceof StyleContainer){
				style = (StyleContainer) this.childRecords[i];
			}else if(this.childRecords[i] instanceof TextStyleContainer){
				textStyle = (TextStyleContainer) this.childRecords[i];
			}else if(this.childRecords[i] instanceof TimingRecord){
				timing = (TimingRecord) this.childRecords[i];
			}else if(this.childRecords[i] instanceof TransitionRecord){
				transition = (TransitionRecord) this.childRecords[i];
			}else if(this.childRecords[i] instanceof TextInfoRecord){
				textInfo = (TextInfoRecord) this.childRecords[i];
			}else if(this.childRecords[i] instanceof BackgroundRecord){
				background = (BackgroundRecord) this.childRecords[i];
			}else if(this.childRecords[i] instanceof ContentRecord){
				notes = (ContentRecord) this.childRecords[i];
			}else if(this.childRecords[i] instanceof ColorsRecord){
				colors = (ColorsRecord) this.childRecords[i];
			}else if(this.childRecords[i] instanceof MiscRecord){
				misc = (MiscRecord) this.childRecords[i];
			}else if(this.childRecords[i] instanceof ShapeGroupContainer){
				ShapeGroupContainer sgc = (ShapeGroupContainer) this.childRecords[i];
				// 2、4是shape
				// 3、5是extrashape
				// 6是shapetree
				final short instance = sgc.getInstance();
				if(6 == instance){//shape tree不用ArrayList了，它就一个
					shapeTree = sgc;
				}else if(2 == instance || 4 == instance){//shape
					shape_pv_list.add(sgc);
				}else if(3 == instance || 5 == instance){//extra shape
					extra_pv_list.add(sgc);
				}
			}else if(this.childRecords[i] instanceof TagRecord){
				tag_list.add((TagRecord) this.childRecords[i]);
			}else if(this.childRecords[i] instanceof DrawingContainer){
				dr_list.add((DrawingContainer) this.childRecords[i]);
			}else if(this.childRecords[i] instanceof SlideContainer){
				slides_list.add((SlideContainer) this.childRecords[i]);
			}
		}
		
		// Every array is sized exactly and is empty rather than null when no child matched, so
		// callers can loop without checks.
		shapes = shape_pv_list.toArray(new ShapeGroupContainer[shape_pv_list.size()]);
		extraShapes = extra_pv_list.toArray(new ShapeGroupContainer[extra_pv_list.size()]);
		tags = tag_list.toArray(new TagRecord[tag_list.size()]);
		drawings = dr_list.toArray(new DrawingContainer[dr_list.size()]);
		slides = slides_list.toArray(new SlideContainer[slides_list.size()]);
	}
	
}
