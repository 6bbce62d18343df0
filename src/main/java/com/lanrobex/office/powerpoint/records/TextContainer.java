/*
 * Parses a container's child records and keeps the last TextHeaderRecord as header and the last
 * SoundDataContainer as body, leaving either null when absent; other children stay only in
 * childRecords.
 */
package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;
import com.lanrobex.office.powerpoint.format.ppt.record.container.sound.SoundDataContainer;

public class TextContainer extends ContainerRecord {
	
	public static final int TYPE = 0x1014;
	
	private TextHeaderRecord header;

	private SoundDataContainer body;
	
	public TextContainer(byte[] data, int offset, int len) {
		//读取Record信息
		readHeader(data, offset);
		
		// The child span begins after the 8-byte header and runs len - 8 bytes.
		this.childRecords = RecordParser.parse(data, offset + 8, len - 8);
		for(int i=0;i!=this.childRecords.length;i++){
			if(this.childRecords[i] instanceof TextHeaderRecord){
				header = (TextHeaderRecord) this.childRecords[i];
			}else if(this.childRecords[i] instanceof SoundDataContainer){
				body = (SoundDataContainer) this.childRecords[i];
			}
		}

	}
	
}
