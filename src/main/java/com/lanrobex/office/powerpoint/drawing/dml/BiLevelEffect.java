/*
 * Parses the required thresh attribute of a bi-level effect into an int and rejects every child
 * element.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class BiLevelEffect extends ElementHandler
{
  public int threshold;

  @Override
  public final void readAttributes(Attributes attrs)
  {
    String string = attrs.getValue("thresh");
    // A missing thresh reaches parseInt as null and throws NumberFormatException.
    this.threshold = Integer.parseInt(string);
  }

  @Override
  public final ElementHandler createChild(String uri)
  {
    throw new RuntimeException("Element 'CT_BiLevelEffect' sholdn't have child element '"+uri+"'!");
  }

}
