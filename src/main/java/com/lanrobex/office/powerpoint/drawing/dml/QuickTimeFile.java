/*
 * Reads the namespaced link attribute of a QuickTime file reference and accepts only an extLst
 * child, kept as an OfficeArtExtensionList.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class QuickTimeFile extends ElementHandler
{
	//	Attributes
	public String linkId;
	
	//	Child elements
	public OfficeArtExtensionList extList;
	// End
	
	@Override
	public final void readAttributes(Attributes atts){
		// The two-argument getValue matches on namespace URI and local name, so a link attribute
		// in no namespace or in another namespace is not found.
		String link = atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "link");
		
		// When link is not found, getValue returns null and new String throws
		// NullPointerException.
		linkId = new String(link);
	}
	
	
	@Override
	public final ElementHandler createChild(String name){
		ElementHandler handler;
		if("extLst".equals(name)){
			handler = new OfficeArtExtensionList();
			extList = (OfficeArtExtensionList)handler;
		}
		else{
			throw new RuntimeException("Element 'CT_QuickTimeFile' sholdn't have child element '" + name + "'!");
		}		
		return handler;
	}

}
