/*
 * Reads six locking flags of a graphic frame from optional attributes and accepts only an extLst
 * child. Each flag starts false and changes only when its attribute is present, so an element with
 * no attributes leaves all six flags false.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class GraphicalObjectFrameLocking extends ElementHandler
{
  /**
   * Set only if an extLst child appears; otherwise it stays null.
   */
  public OfficeArtExtensionList extList;
  
  public boolean noGroup = false;
  
  public boolean noDrilldown = false;
  
  public boolean noSelect = false;
  
  public boolean noChangeAspect = false;
  
  public boolean noMove = false;
  
  public boolean noResize = false;

  @Override
  public final void readAttributes(Attributes atts)
  {
    // A flag becomes true for "true" in any letter case or for "1". Every other value, such as "0"
    // or "yes", gives false.
    String noGroup = atts.getValue("noGrp");
    if (noGroup != null)
      this.noGroup = Boolean.parseBoolean(noGroup) || "1".equals(noGroup);
    
    String noDrilldown = atts.getValue("noDrilldown");
    if (noDrilldown != null)
      this.noDrilldown = Boolean.parseBoolean(noDrilldown) || "1".equals(noDrilldown);
    
    String noSelect = atts.getValue("noSelect");
    if (noSelect != null)
      this.noSelect = Boolean.parseBoolean(noSelect) || "1".equals(noSelect);
    
    String noChangeAspect = atts.getValue("noChangeAspect");
    if (noChangeAspect != null)
      this.noChangeAspect = Boolean.parseBoolean(noChangeAspect) || "1".equals(noChangeAspect);
    
    String noMove = atts.getValue("noMove");
    if (noMove != null)
      this.noMove = Boolean.parseBoolean(noMove) || "1".equals(noMove);
    
    String noResize = atts.getValue("noResize");
    if (noResize != null)
      this.noResize = Boolean.parseBoolean(noResize) || "1".equals(noResize);
  }

  @Override
  public final ElementHandler createChild(String localName)
  {
    // A repeated extLst replaces the earlier one.
    if ("extLst".equals(localName))
    {
      this.extList = new OfficeArtExtensionList();
      return this.extList;
    }
    throw new RuntimeException("Element 'CT_GraphicalObjectFrameLocking' sholdn't have child element '"+localName+"'!");
  }

}
