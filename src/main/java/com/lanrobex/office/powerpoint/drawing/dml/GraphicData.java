/*
 * Holds the content of a graphic data element. Its uri attribute decides whether a tbl child
 * becomes a TableData; otherwise the child, like every other child, becomes a generic
 * XmlElementNode appended to children.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementNode;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class GraphicData extends ElementHandler
{
  public String uri;
  
  public TableData table;
  
  public List children = new ArrayList();

  @Override
  public final void readAttributes(Attributes atts)
  {
    String uri = atts.getValue("uri");
    if (uri != null)
    {
      this.uri = new String(uri);
    }
  }

  @Override
  public final ElementHandler createChild(String localName)
  {
    // Depends on readAttributes having set uri first. If uri is missing or names a namespace other
    // than the DrawingML table one, a tbl child falls through to a generic node.
    if ("tbl".equals(localName) && "http://schemas.openxmlformats.org/drawingml/2006/table".equals(this.uri))
    {
      this.table = new TableData();
      return this.table;
    }
    // any other graphic content is kept as a generic element node
    XmlElementNode node = new XmlElementNode();
    this.children.add(node);
    return node;
  }

}
