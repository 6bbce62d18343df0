/*
 * Collects the entries of a content-types document: each Default child becomes a
 * DefaultContentType and each Override child an OverrideContentType, and each is appended in
 * document order to its own list.
 */
package com.lanrobex.office.powerpoint.parser.contenttypes;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class ContentTypes
  extends ElementHandler
{
  public List defaults = new ArrayList();
  public List overrides = new ArrayList();
  
  /**
   * Nothing is taken from this element's own attributes.
   */
  @Override
  public final void readAttributes(Attributes attributes) {}
  
  @Override
  public final ElementHandler createChild(String localName)
  {
    ElementHandler handler;
    if ("Default".equals(localName))
    {
      DefaultContentType ct = new DefaultContentType();
      this.defaults.add(ct);
      handler = ct;
    }
    else if ("Override".equals(localName))
    {
      OverrideContentType ct = new OverrideContentType();
      this.overrides.add(ct);
      handler = ct;
    }
    else
    {
      // Names are matched exactly and case-sensitively, and any other child stops parsing.
      throw new RuntimeException("Element 'CT_Types' sholdn't have child element '" + localName + "'!");
    }
    return handler;
  }
}
