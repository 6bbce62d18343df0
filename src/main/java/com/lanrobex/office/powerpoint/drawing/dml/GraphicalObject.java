/*
 * Wraps a single graphicData child, storing and returning its handler. It reads no attributes and
 * rejects every other child with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class GraphicalObject extends ElementHandler
{
  public GraphicData graphicData;

  @Override
  public final void readAttributes(Attributes atts)
  {
  }

  @Override
  public final ElementHandler createChild(String localName)
  {
    // A second graphicData replaces the first.
    if ("graphicData".equals(localName))
    {
      this.graphicData = new GraphicData();
      return this.graphicData;
    }
    throw new RuntimeException("Element 'CT_GraphicalObject' sholdn't have child element '"+localName+"'!");
  }

}
