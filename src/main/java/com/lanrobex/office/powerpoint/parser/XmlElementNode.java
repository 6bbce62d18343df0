/*
 * Stores any element's attributes, its accumulated text and its child nodes; every child is
 * created as another XmlElementNode, so nested content of any shape can be captured.
 */
package com.lanrobex.office.powerpoint.parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;

public final class XmlElementNode
  extends ElementHandler
  implements TextContent
{
  public String text;
  public List children = new ArrayList();
  public Map attributes = new HashMap();
  
  public XmlElementNode()
  {
    System.out.println();
  }
  
  @Override
  public final void setText(String text)
  {
    // Appends rather than replaces, so chunks "ab" then "c" end as "abc".
    this.text = this.text == null ? text : this.text + text;
  }
  
  @Override
  public final void readAttributes(Attributes attributes)
  {
    for (int ii = 0; ii < attributes.getLength(); ii++)
    {
      AttributeKey key = new AttributeKey(attributes.getURI(ii), attributes.getLocalName(ii));
      // A repeated pair of namespace and local name overwrites the earlier value.
      this.attributes.put(key, attributes.getValue(ii));
    }
  }
  
  @Override
  public final ElementHandler createChild(String elemName)
  {
    // The element name is not stored, so children are known only by their order in the list.
    XmlElementNode element = new XmlElementNode();
    this.children.add(element);
    return element;
  }
}
