/*
 * Parses a container's child records into a config record, two property values and a tail, each
 * holding the last matching child or null when none is present.
 */
package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

public class TextStyleContainer extends ContainerRecord {
	
	public static final int TYPE = 0xF12E;
	
	private TextStyleConfigRecord config;

	private PropertyValueRecord first;
	private PropertyValueRecord second;
	private TailRecord tail;
	
	public TextStyleContainer(byte[] data, int offset, int len) {
		//读取Record信息
		readHeader(data, offset);
		
		this.childRecords = RecordParser.parse(data, offset + 8, len - 8);
		for(int i=0;i!=this.childRecords.length;i++){
			if(this.childRecords[i] instanceof TextStyleConfigRecord){
				config = (TextStyleConfigRecord) this.childRecords[i];
			}else if(this.childRecords[i] instanceof PropertyValueRecord){
				PropertyValueRecord pvr = (PropertyValueRecord) this.childRecords[i];
				// Only instance 1 is tested, so every other instance, 0 or 2 alike, lands in
				// second, and the last such value wins.
				if(1 == pvr.getInstance()){
					first = pvr;
				}else{
					second = pvr;
				}
			}else if(this.childRecords[i] instanceof TailRecord){
				tail = (TailRecord) this.childRecords[i];
			}
		}

	}
	
}
