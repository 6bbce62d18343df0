/*
 * Parses a container's child records and keeps one StyleRecord, up to three property values chosen
 * by instance, and one TailRecord; each field holds the last match and is null when none appears.
 */
package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

public class StyleContainer extends ContainerRecord {
	
	public static final int TYPE = 0xF12D;
	
	private StyleRecord style;

	private PropertyValueRecord level1;
	private PropertyValueRecord level2;
	private PropertyValueRecord level3;
	private TailRecord tail;
	
	public StyleContainer(byte[] data, int offset, int len) {
		//读取Record信息
		readHeader(data, offset);
		
		this.childRecords = RecordParser.parse(data, offset + 8, len - 8);
		for(int i=0;i!=this.childRecords.length;i++){
			if(this.childRecords[i] instanceof StyleRecord){
				style = (StyleRecord) this.childRecords[i];
			}else if(this.childRecords[i] instanceof PropertyValueRecord){
				PropertyValueRecord pvr = (PropertyValueRecord) this.childRecords[i];
				// Instances 1, 2 and 3 map to level1, level2 and level3; a value with instance 0
				// or 4 is ignored here but stays in childRecords.
				switch(pvr.getInstance()){
					case 1:
						level1 = pvr;
						break;
					case 2:
						level2 = pvr;
						break;
					case 3:
						level3 = pvr;
						break;
					default:
						break;
				}
			}else if(this.childRecords[i] instanceof TailRecord){
				tail = (TailRecord) this.childRecords[i];
			}
		}
	}
	
}
