/*
 * Parses a container record: the header is read, the bytes after it are split into child records,
 * and each child is routed by its runtime type into a field or a list. Each single-kind field
 * keeps the last matching child and stays null if none appears. Shape groups are split by instance
 * value, and tags are gathered in file order.
 */
package com.lanrobex.office.powerpoint.records;

import java.util.ArrayList;
import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

public class DrawingContainer extends ContainerRecord {
	
	public static final int TYPE = 0xF145;
	
	private SlideHeaderRecord header;
	
	private SlideInfoRecord info;

	private ObjectContainer object;
	private TextInfoRecord textInfo;
	private BackgroundRecord background;
	private ContentRecord notes;
	
	private ShapeGroupContainer[] shapes;
	private ShapeGroupContainer[] extraShapes;
	
	private TagRecord[] tags;
	
	public DrawingContainer(byte[] data, int offset, int len) {
		//读取Record信息
		readHeader(data, offset);
		
		// The child area is len - 8 bytes, so len counts the 8-byte header.
		this.childRecords = RecordParser.parse(data, offset + 8, len - 8);
		
		ArrayList<ShapeGroupContainer> shape_pv_list = new ArrayList<ShapeGroupContainer>();
		ArrayList<ShapeGroupContainer> extra_pv_list = new ArrayList<ShapeGroupContainer>();
		ArrayList<TagRecord> tag_list = new ArrayList<TagRecord>();
		
		for(int i=0;i!=this.childRecords.length;i++){
			if(this.childRecords[i] instanceof SlideHeaderRecord){
				header = (SlideHeaderRecord) this.childRecords[i];
			}else if(this.childRecords[i] instanceof SlideInfoRecord){
				info = (SlideInfoRecord) this.childRecords[i];
			}else if(this.childRecords[i] instanceof ObjectContainer){
				object = (ObjectContainer) this.childRecords[i];
			}else if(this.childRecords[i] instanceof TextInfoRecord){
				textInfo = (TextInfoRecord) this.childRecords[i];
			}else if(this.childRecords[i] instanceof BackgroundRecord){
				background = (BackgroundRecord) this.childRecords[i];
			}else if(this.childRecords[i] instanceof ContentRecord){
				notes = (ContentRecord) this.childRecords[i];
			}else if(this.childRecords[i] instanceof ShapeGroupContainer){
				ShapeGroupContainer sgc = (ShapeGroupContainer) this.childRecords[i];
				// 2是shape
				// 3是extrashape
				final short instance = sgc.getInstance();
				// Instance 2 goes to shapes and 3 to extraShapes; a group with any other instance,
				// say 4, is kept only in childRecords.
				switch(instance){
				case 2://shape
					shape_pv_list.add(sgc);
					break;
				case 3://extra shape
					extra_pv_list.add(sgc);
					break;
				default:
					break;
				}
			}else if(this.childRecords[i] instanceof TagRecord){
				tag_list.add((TagRecord) this.childRecords[i]);
			}
		}
		
		// Each target array is sized exactly, so when nothing matched the field becomes an empty
		// array, never null.
		shapes = shape_pv_list.toArray(new ShapeGroupContainer[shape_pv_list.size()]);
		extraShapes = extra_pv_list.toArray(new ShapeGroupContainer[extra_pv_list.size()]);
		tags = tag_list.toArray(new TagRecord[tag_list.size()]);
	}
	
}
