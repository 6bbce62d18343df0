/*
 * Pairs a run marker with start and end property values, given directly or picked from the records
 * after the marker.
 */
package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

public final class RunEntry {
	private RunMarkerRecord marker;
	
	private PropertyValueRecord start;
	
	private PropertyValueRecord end;
	
	public RunEntry(RunMarkerRecord m, PropertyValueRecord s, PropertyValueRecord e){
		marker = m;
		start = s;
		end = e;
	}
	
	public RunEntry(RunMarkerRecord s, RecordParser[] r){
		marker = s;
		for(int i=0;i!=r.length;i++){
			// Instance 0 sets start and 1 sets end; a later match overwrites an earlier one, and
			// anything else is skipped.
			if(r[i] instanceof PropertyValueRecord && r[i].getInstance() == 0){
				start = (PropertyValueRecord) r[i];
			}else if(r[i] instanceof PropertyValueRecord && r[i].getInstance() == 1){
				end = (PropertyValueRecord) r[i];
			}
		}
	}
	
}
