/*
 * Parses a container's child records and keeps, in file order, only the property values whose kind
 * byte is 3, the kind that PropertyValueRecord reads as a raw byte array.
 */
package com.lanrobex.office.powerpoint.records;

import java.util.Vector;
import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

/**
 * 属性列表
 */
public class PropertyListRecord extends ContainerRecord {
	
	public static final int TYPE = 62 + 61696; //0xF13E;
	
	private PropertyValueRecord[] entries;
	
	public PropertyListRecord(byte[] data, int offset, int len) {
		//读取Record信息
		readHeader(data, offset);
		
		this.childRecords = RecordParser.parse(data, offset + 8, len - 8);
		Vector<PropertyValueRecord> pvr_list = new Vector<PropertyValueRecord>();
		
		for(int i=0;i!=this.childRecords.length;i++){
			if(this.childRecords[i] instanceof PropertyValueRecord){
				PropertyValueRecord pvr = (PropertyValueRecord) this.childRecords[i];
				// Values of kind 0, 1, 2 or any unknown kind are dropped from entries but remain
				// in childRecords.
				if(3 == pvr.getKind()){
					pvr_list.add(pvr);
				}
			}
		}
		
		
		entries = pvr_list.toArray(new PropertyValueRecord[pvr_list.size()]);
	}
	
}
