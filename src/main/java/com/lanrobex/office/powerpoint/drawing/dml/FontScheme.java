/*
 * Collects a font scheme: the required name attribute, the major and minor font collections and an
 * optional extension list. Each child handler is created, kept in its field and returned.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class FontScheme extends ElementHandler
{
  public String name;
  
  public FontCollection majorFont;
  
  public FontCollection minorFont;
  
  public OfficeArtExtensionList extList;

  @Override
  public final void readAttributes(Attributes atts)
  {
    // name must be present, because new String(null) throws NullPointerException.
    String name = atts.getValue("name");
    this.name = new String(name);
  }

  @Override
  public final ElementHandler createChild(String localName)
  {
    // A repeated majorFont or minorFont child replaces the earlier collection, so only the last
    // one is kept.
    if ("majorFont".equals(localName))
    {
      this.majorFont = new FontCollection();
      return this.majorFont;
    }
    if ("minorFont".equals(localName))
    {
      this.minorFont = new FontCollection();
      return this.minorFont;
    }
    if ("extLst".equals(localName))
    {
      this.extList = new OfficeArtExtensionList();
      return this.extList;
    }
    throw new RuntimeException("Element 'CT_FontScheme' sholdn't have child element '"+localName+"'!");
  }

}
