/*
 * Stores one guide's name and formula as raw strings without evaluating them; the element takes no
 * children.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class GeomGuide extends ElementHandler
{
  public String name;
  
  public String formula;

  @Override
  public final void readAttributes(Attributes atts)
  {
    // Both name and fmla are required; if either is missing, new String(null) throws
    // NullPointerException.
    String name = atts.getValue("name");
    this.name = new String(name);
    String formula =atts.getValue("fmla");
    this.formula =new String(formula);
  }

  @Override
  public final ElementHandler createChild(String localName)
  {
    throw new RuntimeException("Element 'CT_GeomGuide' sholdn't have child element '"+localName+"'!");
  }

}
