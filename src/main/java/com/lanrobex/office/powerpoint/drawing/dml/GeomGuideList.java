/*
 * Gathers guide elements into a list in document order, creating a new GeomGuide for each gd
 * child; any other child throws.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class GeomGuideList extends ElementHandler
{
  /**
   * Raw list of GeomGuide objects. Duplicates are kept, and an element with no gd children leaves
   * the list empty.
   */
  public List guides = new ArrayList();

  @Override
  public final void readAttributes(Attributes atts)
  {
  }

  @Override
  public final ElementHandler createChild(String localName)
  {
    if ("gd".equals(localName))
    {
      GeomGuide guide = new GeomGuide();
      this.guides.add(guide);
      return guide;
    }
    throw new RuntimeException("Element 'CT_GeomGuideList' sholdn't have child element '"+localName+"'!");
  }

}
