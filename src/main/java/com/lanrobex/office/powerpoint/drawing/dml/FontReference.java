/*
 * Parses a font reference element. readAttributes copies the required idx attribute as a string.
 * createChild builds a handler for whichever color child appears, stores it in the matching field
 * and returns it, so that handler fills itself from the child's content.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class FontReference extends ElementHandler
{
  public String index;
  
  public ScRgbColor scRgbColor;
  
  public SRgbColor srgbColor;
  
  public HslColor hslColor;
  
  public SystemColor sysColor;
  
  public SchemeColor schemeColor;
  
  public PresetColor prstColor;

  @Override
  public final void readAttributes(Attributes atts)
  {
    // idx is required; if it is absent, new String(null) throws NullPointerException.
    String index = atts.getValue("idx");
    this.index = new String(index);
  }

  @Override
  public final ElementHandler createChild(String localName)
  {
    if ("scrgbClr".equals(localName))
    {
      this.scRgbColor = new ScRgbColor();
      return this.scRgbColor;
    }
    if ("srgbClr".equals(localName))
    {
      this.srgbColor = new SRgbColor();
      return this.srgbColor;
    }
    if ("hslClr".equals(localName))
    {
      this.hslColor = new HslColor();
      return this.hslColor;
    }
    if ("sysClr".equals(localName))
    {
      this.sysColor = new SystemColor();
      return this.sysColor;
    }
    if ("schemeClr".equals(localName))
    {
      this.schemeColor = new SchemeColor();
      return this.schemeColor;
    }
    if ("prstClr".equals(localName))
    {
      this.prstColor = new PresetColor();
      return this.prstColor;
    }
    // Any child other than the six color element names is rejected here with a RuntimeException.
    throw new RuntimeException("Element 'CT_FontReference' sholdn't have child element '"+localName+"'!");
  }

}
