/*
 * Splits a container's children into runs: each RunMarkerRecord opens a RunEntry that takes every
 * following child up to the next marker, and the entries are kept in file order.
 */
package com.lanrobex.office.powerpoint.records;

import java.util.Vector;
import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

public class RunGroupContainer extends ContainerRecord {
	
	public static final int TYPE = 63 + 61696; //0xF13F;
	
	private RunEntry[] runs;
	
	public RunGroupContainer(byte[] data, int offset, int len) {
		//读取Record信息
		readHeader(data, offset);
		
		this.childRecords = RecordParser.parse(data, offset + 8, len - 8);
		Vector<RunEntry> pvr_list = new Vector<RunEntry>();
		
		// Children before the first marker belong to no run.
		for(int i=0;i!=this.childRecords.length;i++){
			if(this.childRecords[i] instanceof RunMarkerRecord){
				//收集到下一个标记之前的所有子记录
				final int j_init = i + 1;
				int j_next = j_init;
				while(j_next < this.childRecords.length){
					if(this.childRecords[j_next] instanceof RunMarkerRecord){
						break;
					}
					j_next++;
				}
				final int size = j_next - j_init;
				RecordParser[] children = new RecordParser[size];
				System.arraycopy(this.childRecords, j_init, children, 0, size);
				pvr_list.add(new RunEntry((RunMarkerRecord)this.childRecords[i], children));
				// Skipping the consumed children makes the loop's i++ land on the next marker: for
				// [M, A, B, M, C], size is 2 at i = 0, i becomes 2, then 3.
				i += size;
			}
		}
		
		
		runs = pvr_list.toArray(new RunEntry[pvr_list.size()]);
	}
	
}
