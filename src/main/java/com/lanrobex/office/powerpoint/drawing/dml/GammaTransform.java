/*
 * Marks a gamma transform that has no attributes and accepts no children: readAttributes ignores
 * its input, and any child element throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class GammaTransform extends ElementHandler
{

  @Override
  public final void readAttributes(Attributes atts)
  {
  }

  @Override
  public final ElementHandler createChild(String localName)
  {
    throw new RuntimeException("Element 'CT_GammaTransform' sholdn't have child element '"+localName+"'!");
  }

}
