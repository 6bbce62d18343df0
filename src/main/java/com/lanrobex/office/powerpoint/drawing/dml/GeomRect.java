/*
 * Keeps the four edge values l, t, r and b of a rectangle as strings without parsing them; child
 * elements are rejected.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class GeomRect extends ElementHandler
{
  public String left;
  
  public String top;
  
  public String right;
  
  public String bottom;

  @Override
  public final void readAttributes(Attributes atts)
  {
    // All four attributes are required. A missing one makes new String(null) throw
    // NullPointerException before the later fields are set; for example, a missing t leaves left
    // set and top, right and bottom null.
    String left = atts.getValue("l");
    this.left =new String(left);
    
    String top = atts.getValue("t");
    this.top =new String(top);
    
    String right = atts.getValue("r");
    this.right =new String(right);
    
    String bottom = atts.getValue("b");
    this.bottom =new String(bottom);
  }

  @Override
  public final ElementHandler createChild(String localName)
  {
    throw new RuntimeException("Element 'CT_GeomRect' sholdn't have child element '"+localName+"'!");
  }

}
