/*
 * Reads seven optional locking flags for a group and accepts only an extLst child. Every flag
 * defaults to false and changes only when its attribute is present, so an element with no
 * attributes leaves all seven flags false.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class GroupLocking extends ElementHandler
{
  public OfficeArtExtensionList extList;
  
  public boolean noGroup = false;
  
  public boolean noUngroup = false;
  
  public boolean noSelect = false;
  
  public boolean noRotate = false;
  
  public boolean noChangeAspect = false;
  
  public boolean noMove = false;
  
  public boolean noResize = false;

  @Override
  public final void readAttributes(Attributes atts)
  {
    // The attribute names are shortened; for example, noGrp fills noGroup, noUngrp fills noUngroup
    // and noRot fills noRotate.
    String noGroup = atts.getValue("noGrp");
    if (noGroup != null)
      this.noGroup = Boolean.parseBoolean(noGroup) || "1".equals(noGroup);
    
    // A value counts as true when it is "true" in any letter case or "1"; "0", "false" or any
    // other text stores false.
    String noUngroup = atts.getValue("noUngrp");
    if (noUngroup != null)
      this.noUngroup = Boolean.parseBoolean(noUngroup) || "1".equals(noUngroup);
    
    String noSelect = atts.getValue("noSelect");
    if (noSelect != null)
      this.noSelect = Boolean.parseBoolean(noSelect) || "1".equals(noSelect);
    
    String noRotate = atts.getValue("noRot");
    if (noRotate != null)
      this.noRotate = Boolean.parseBoolean(noRotate) || "1".equals(noRotate);
    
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
    throw new RuntimeException("Element 'CT_GroupLocking' sholdn't have child element '"+localName+"'!");
  }

}
