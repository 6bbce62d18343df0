/*
 * Collects gradient stops in document order, adding a new GradientStop for every gs child and
 * rejecting any other child.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class GradientStopList extends ElementHandler
{
  /**
   * Raw list of GradientStop objects; it stays empty if no gs child appears.
   */
  public List stops = new ArrayList();

  @Override
  public final void readAttributes(Attributes atts)
  {
  }

  @Override
  public final ElementHandler createChild(String localName)
  {
    if ("gs".equals(localName))
    {
      GradientStop stop = new GradientStop();
      this.stops.add(stop);
      return stop;
    }
    throw new RuntimeException("Element 'CT_GradientStopList' sholdn't have child element '"+localName+"'!");
  }

}
