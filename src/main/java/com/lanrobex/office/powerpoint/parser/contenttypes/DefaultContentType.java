/*
 * Holds one Default entry, which pairs a file extension with a content type; it accepts no child
 * elements.
 */
package com.lanrobex.office.powerpoint.parser.contenttypes;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class DefaultContentType
  extends ElementHandler
{
  public String extension;
  public String contentType;
  
  @Override
  public final void readAttributes(Attributes attributes)
  {
    // Both attributes are looked up by qualified name and are required, since a missing one gives
    // null and new String(null) throws NullPointerException.
    String value = attributes.getValue("Extension");
    this.extension = new String(value);
    value = attributes.getValue("ContentType");
    this.contentType = new String(value);
  }
  
  @Override
  public final ElementHandler createChild(String localName)
  {
    throw new RuntimeException("Element 'CT_Default' sholdn't have child element '" + localName + "'!");
  }
}
