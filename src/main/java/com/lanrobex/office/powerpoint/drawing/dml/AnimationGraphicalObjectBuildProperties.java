/*
 * Routes bldDgm and bldChart children to new build-property handlers, keeping each in its own
 * field and returning it; the element's own attributes are not read.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class AnimationGraphicalObjectBuildProperties extends ElementHandler {
	
	public AnimationDgmBuildProperties diagramBuild;
	public AnimationChartBuildProperties chartBuild;
	
	public AnimationGraphicalObjectBuildProperties() { }
	
	@Override
	public final void readAttributes(Attributes attrs) {
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler result;
		// The chained assignment makes the returned handler and the stored field the same object,
		// so attributes later read into it show through the field; a second bldDgm replaces the
		// first.
		if ("bldDgm".equals(name)) {
			result = diagramBuild = new AnimationDgmBuildProperties();
		}
		else if ("bldChart".equals(name)) {
			result = chartBuild = new AnimationChartBuildProperties();
		}
		else {
			throw new RuntimeException(
					"Element 'CT_AnimationGraphicalObjectBuildProperties' sholdn't have child element '"
					+ name + "'!");
		}
		return result;
	}
	
}
