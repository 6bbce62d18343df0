/*
 * Parses a container's payload into child records and keeps the last ObjectHeaderRecord and the
 * last TailRecord found; either stays null when absent.
 */
package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

public class ObjectContainer extends ContainerRecord {
	
	public static final int TYPE = 0xF12C;
	
	private ObjectHeaderRecord header;
	private TailRecord tail;
	
	public ObjectContainer(byte[] data, int offset, int len) {
		//读取Record信息
		readHeader(data, offset);
		
		// Children are parsed from the len - 8 bytes that follow the 8-byte header.
		this.childRecords = RecordParser.parse(data, offset + 8, len - 8);
		for(int i=0;i!=this.childRecords.length;i++){
			if(this.childRecords[i] instanceof ObjectHeaderRecord){
				header = (ObjectHeaderRecord) this.childRecords[i];
			}else if(this.childRecords[i] instanceof TailRecord){
				tail = (TailRecord) this.childRecords[i];
			}
		}
	}
	
}
