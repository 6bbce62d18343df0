package com.lanrobex.office.powerpoint.parser;

import org.xml.sax.Attributes;

/**
 * An XML element being parsed: it reads its attributes and creates the handler of each child element.
 */
public abstract class ElementHandler
{
  public abstract void readAttributes(Attributes attributes);
  
  public abstract ElementHandler createChild(String name);
}
