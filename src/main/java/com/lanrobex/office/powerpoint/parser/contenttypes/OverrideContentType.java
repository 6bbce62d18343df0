/*
 * Holds one Override entry, which pairs a part name with a content type; it rejects any child
 * element.
 */
package com.lanrobex.office.powerpoint.parser.contenttypes;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class OverrideContentType
  extends ElementHandler
{
  public String contentType;
  public String partName;
  
  @Override
  public final void readAttributes(Attributes attributes)
  {
    // ContentType and PartName must both be present, because an absent attribute gives null and
    // copying null throws NullPointerException.
    String value = attributes.getValue("ContentType");
    this.contentType = new String(value);
    value = attributes.getValue("PartName");
    this.partName = new String(value);
  }
  
  @Override
  public final ElementHandler createChild(String localName)
  {
    throw new RuntimeException("Element 'CT_Override' sholdn't have child element '" + localName + "'!");
  }
}
