/*
 * Gathers a 3D scene's camera, lightRig, backdrop and extLst children into one field each. No
 * attributes are read, and an unknown child throws.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class Scene3D extends ElementHandler
{
	//	Child elements
	public Camera camera;
	public LightRig lightRig;
	public Backdrop backdrop;
	public OfficeArtExtensionList extList;
	// End
	
	public Scene3D(){
	}
	
	@Override
	public final void readAttributes(Attributes atts){
	}
	
	
	@Override
	public final ElementHandler createChild(String name){
		ElementHandler handler;
		// Each name is matched independently, so the children may come in any order. A repeated
		// child replaces the earlier object, and an absent one leaves its field null.
		if("camera".equals(name)){
			this.camera = new Camera();
			handler = this.camera;
		}else if("lightRig".equals(name)){
			this.lightRig = new LightRig();
			handler = this.lightRig;
		}else if("backdrop".equals(name)){
			this.backdrop = new Backdrop();
			handler = this.backdrop;
		}else if("extLst".equals(name)){
			this.extList = new OfficeArtExtensionList();
			handler = this.extList;
		}
		else{
			throw new RuntimeException("Element 'CT_Scene3D' sholdn't have child element '" + name + "'!");
		}
		
		return handler;
	}

}
