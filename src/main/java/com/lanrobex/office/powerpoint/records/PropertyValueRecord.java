/*
 * Decodes one tagged value: the first payload byte after the 8-byte header picks the kind, and
 * only the field for that kind is filled, so an unknown kind leaves all of them at their defaults.
 */
package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

/**
 * 属性值描述
 */
public class PropertyValueRecord extends Record {
	
	public static final int TYPE = 66 + 61696; //0xF142;
	
	private byte kind;
	
	//case bool
	private boolean flag;
	
	//case int
	private int intValue;
	
	//case float
	private float floatValue;
	
	//case str
	private byte[] bytes;
	
	/**
	 * Leaves kind at 0 and every value field at its default.
	 */
	public PropertyValueRecord(){
	}
	
	public PropertyValueRecord(byte[] data, int offset, int len) {
		//读取Record信息
		readHeader(data, offset);
		
		kind = data[offset+0+8];
		
		switch(kind){
		case 0://bool
			if(data[offset+1+8]==0){
				flag = false;
			}else{
				flag = true;
			}
			break;
		case 1://int
			intValue = LittleEndian.getInt(data,offset+1+8);
			break;
		case 2://float
			// The four little-endian bytes are reinterpreted as IEEE float bits, so 0x3F800000
			// reads as 1.0f.
			floatValue = Float.intBitsToFloat(LittleEndian.getInt(data,offset+1+8));
			break;
		case 3://str
			// The copy takes getLength() minus the one kind byte.
			bytes = new byte[getLength()-1];
			System.arraycopy(data, offset+1+8, 
					bytes, 0, bytes.length);
			break;
		default:
			break;
		}
		
	}

	public final byte getKind() {
		return kind;
	}
}
