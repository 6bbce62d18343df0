/*
 * Parses a gradient fill: the optional flip and rotWithShape attributes, plus child handlers for
 * the stop list, a linear or path shade and a tile rectangle. Each handler is stored in its field
 * and returned to be filled.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class GradientFillProperties extends ElementHandler
{
  /**
   * Null when the flip attribute is absent.
   */
  public String flip;
  
  public boolean rotateWithShape;
  
  public GradientStopList gradientStops;
  
  public LinearShadeProperties linear;
  
  public PathShadeProperties path;
  
  public RelativeRect tileRect;

  @Override
  public final void readAttributes(Attributes atts)
  {
    String flip = atts.getValue("flip");
    if (flip != null)
      this.flip = new String(flip);
    
    // True for "true" in any letter case or for "1". Any other present value, such as "0", gives
    // false, and an absent attribute leaves the default false.
    String rotateWithShape = atts.getValue("rotWithShape");
    if (rotateWithShape != null)
      this.rotateWithShape = Boolean.parseBoolean(rotateWithShape) || "1".equals(rotateWithShape);
  }

  @Override
  public final ElementHandler createChild(String localName)
  {
    if ("gsLst".equals(localName))
    {
      this.gradientStops = new GradientStopList();
      return this.gradientStops;
    }
    if ("lin".equals(localName))
    {
      this.linear = new LinearShadeProperties();
      return this.linear;
    }
    if ("path".equals(localName))
    {
      this.path = new PathShadeProperties();
      return this.path;
    }
    if ("tileRect".equals(localName))
    {
      this.tileRect = new RelativeRect();
      return this.tileRect;
    }
    throw new RuntimeException("Element 'CT_GradientFillProperties' sholdn't have child element '"+localName+"'!");
  }

}
