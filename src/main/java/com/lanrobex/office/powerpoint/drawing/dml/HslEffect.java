/*
 * Reads the optional hue, sat and lum integers of an HSL effect. Each stays 0 when its attribute
 * is absent, and children are rejected.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class HslEffect extends ElementHandler
{
  public int hue = 0;
  
  public int saturation = 0;
  
  public int luminance = 0;

  @Override
  public final void readAttributes(Attributes atts)
  {
    // A present value that is not an integer, such as "1.5", makes Integer.parseInt throw
    // NumberFormatException, and the later attributes are then not read.
    String hue = atts.getValue("hue");
    if (hue != null)
      this.hue = Integer.parseInt(hue);
    String saturation = atts.getValue("sat");
    if (saturation != null)
      this.saturation = Integer.parseInt(saturation);
    String luminance = atts.getValue("lum");
    if (luminance != null)
      this.luminance = Integer.parseInt(luminance);
  }

  @Override
  public final ElementHandler createChild(String localName)
  {
    throw new RuntimeException("Element 'CT_HSLEffect' sholdn't have child element '"+localName+"'!");
  }

}
