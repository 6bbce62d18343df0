/*
 * Reads a fixed 24-byte group header right after the 8-byte record header, then builds a
 * ContentRecord from the remaining getLength() - 24 bytes only when that header's flags equal 1;
 * otherwise content is null.
 */
package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;

public class ShapeGroupContainer extends ContainerRecord {
	
	public static final int TYPE = 0xF125;
	
	private ShapeGroupHeaderRecord header;

	private ContentRecord content;
	
	public ShapeGroupContainer(byte[] data, int offset, int len) {
		int size = 8;//Record头的长度
		//读取Record信息
		readHeader(data, offset);
		
		header = new ShapeGroupHeaderRecord(data, offset + size, 24);
		
		if(1 == header.getFlags())
        {
			content = new ContentRecord(data, offset + 24 + size, getLength() - 24);
			
        }else{
            content = null;
        };
		
	}
	
}
