/*
 * Reads a group transform: rotation and flip flags from optional attributes, then the outer offset
 * and extent and the child offset and extent from the off, ext, chOff and chExt children. Each
 * child handler is stored in its field and returned to be filled.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class GroupTransform2D extends ElementHandler
{
  public Point2D offset;
  
  public PositiveSize2D extent;
  
  public Point2D childOffset;
  
  public PositiveSize2D childExtent;
  
  public int rotation = 0;
  
  public boolean flipHorizontal = false;
  
  public boolean flipVertical = false;

  @Override
  public final void readAttributes(Attributes atts)
  {
    // Rotation stays 0 when rot is absent; a value that is not an integer throws
    // NumberFormatException.
    String rotation = atts.getValue("rot");
    if (rotation != null)
      this.rotation = Integer.parseInt(rotation);
    
    // flipH="1" or "TRUE" sets the flag, while "0" or any other text gives false.
    String flipHorizontal = atts.getValue("flipH");
    if (flipHorizontal != null)
      this.flipHorizontal = Boolean.parseBoolean(flipHorizontal) || "1".equals(flipHorizontal);
    
    String flipVertical = atts.getValue("flipV");
    if (flipVertical != null)
      this.flipVertical = Boolean.parseBoolean(flipVertical) || "1".equals(flipVertical);
  }

  @Override
  public final ElementHandler createChild(String localName)
  {
    if ("off".equals(localName))
    {
      this.offset = new Point2D();
      return this.offset;
    }
    if ("ext".equals(localName))
    {
      this.extent = new PositiveSize2D();
      return this.extent;
    }
    if ("chOff".equals(localName))
    {
      this.childOffset = new Point2D();
      return this.childOffset;
    }
    if ("chExt".equals(localName))
    {
      this.childExtent = new PositiveSize2D();
      return this.childExtent;
    }
    throw new RuntimeException("Element 'CT_GroupTransform2D' sholdn't have child element '"+localName+"'!");
  }

}
