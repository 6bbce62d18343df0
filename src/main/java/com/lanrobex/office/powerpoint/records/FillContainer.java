/*
 * Parses a container by splitting its payload into child records and picking out an index header,
 * a run group, start and end property values and a tail; children of other types stay only in
 * childRecords.
 */
package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

public class FillContainer extends ContainerRecord {
	
	public static final int TYPE = 0xF12B;
	
	private IndexRecord header;

	private RunGroupContainer runs;
	private PropertyValueRecord start;
	private PropertyValueRecord end;
	private TailRecord tail;
	
	public FillContainer(byte[] data, int offset, int len) {
		//读取Record信息
		readHeader(data, offset);
		
		this.childRecords = RecordParser.parse(data, offset + 8, len - 8);
		for(int i=0;i!=this.childRecords.length;i++){
			if(this.childRecords[i] instanceof IndexRecord){
				header = (IndexRecord) this.childRecords[i];
			}else if(this.childRecords[i] instanceof RunGroupContainer){
				runs = (RunGroupContainer) this.childRecords[i];
			}else if(this.childRecords[i] instanceof PropertyValueRecord){
				PropertyValueRecord pvr = (PropertyValueRecord) this.childRecords[i];
				// Instance 1 sets start, while 2 and 3 both set end, so with both present the one
				// parsed later is kept; other instances are ignored.
				switch(pvr.getInstance()){
					case 1:
						start = pvr;
						break;
					case 2:
						end = pvr;
						break;
					case 3:
						end = pvr;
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
