package com.lanrobex.office.powerpoint.parser;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler of a part: the elements open at the moment are kept on a stack, the part's root element in root.
 * A handler names its root element in createRoot; the handlers that parse by themselves override the SAX events.
 */
public abstract class ElementStackHandler
  extends DefaultHandler
{
  protected Stack stack = new Stack();
  public ElementHandler root;
  
  // The root element for the element name, or null when the part may not start with it
  protected ElementHandler createRoot(String name)
  {
    return null;
  }
  
  // Uses the local name, or the qualified name without its prefix when none is given
  private static String localName(String localName, String qname)
  {
    String name = localName;
    if ((name == null) || ("".equals(name))) {
      name = qname == null ? "" : qname.substring(qname.indexOf(':') + 1);
    }
    return name;
  }
  
  @Override
  public void characters(char[] chars, int start, int length)
  {
    if (this.stack.peek() instanceof TextContent) {
      ((TextContent)this.stack.peek()).setText(new String(chars, start, length));
    }
  }
  
  @Override
  public void endElement(String uri, String localName, String qName)
  {
    if (!"".equals(localName(localName, qName))) {
      this.stack.pop();
    }
  }
  
  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    String name = localName(localName, qName);
    if ("".equals(name)) {
      return;
    }
    ElementHandler handler;
    if (!this.stack.isEmpty()) {
      handler = ((ElementHandler)this.stack.peek()).createChild(name);
    } else if ((this.root == null) && ((handler = createRoot(name)) != null)) {
      this.root = handler;
    } else {
      throw new RuntimeException(name);
    }
    handler.readAttributes(attributes);
    this.stack.push(handler);
  }
}
