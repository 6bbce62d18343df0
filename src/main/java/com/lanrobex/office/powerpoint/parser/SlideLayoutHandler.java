/*
 * Builds an object tree from SAX events for a document whose single top element must be sldLayout,
 * which becomes a SlideLayout. Each nested element's handler comes from createChild on the handler
 * at the top of the stack, and each end tag pops it, so the stack mirrors the chain of open
 * elements.
 */
package com.lanrobex.office.powerpoint.parser;

import com.lanrobex.office.powerpoint.handlers.SlideLayout;

import java.util.Stack;

import org.xml.sax.Attributes;

public final class SlideLayoutHandler
  extends ElementStackHandler
{
  public SlideLayoutHandler()
  {
    this.stack = new Stack();
  }
  
  // Uses the local name, or the qualified name without its prefix when none is given
  private static String localName(String localName, String qname)
  {
    String name = localName;
    if ((name == null) || ("".equals(name))) {
      if (qname != null) {
        // For "p:cSld" this yields "cSld"; with no colon, indexOf gives -1, so the whole qualified
        // name is kept.
        name = qname.substring(qname.indexOf(':') + 1);
      } else {
        name = "";
      }
    }
    return name;
  }
  
  @Override
  public final void characters(char[] chars, int start, int length)
  {
    // SAX may split one text run into several calls, and each chunk is passed to setText
    // separately.
    if (TextContent.class.isAssignableFrom(((ElementHandler)this.stack.peek()).getClass()))
    {
      String text = new String(chars, start, length);
      ((TextContent)this.stack.peek()).setText(text);
    }
  }
  
  @Override
  public final void endElement(String uri, String localName, String qName)
  {
    String name = localName(localName, qName);
    if (!"".equals(name)) {
      this.stack.pop();
    }
  }
  
  @Override
  public final void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    String name = localName(localName, qName);
    if ("".equals(name)) {
      return;
    }
    try
    {
      if (this.stack.isEmpty()) {
        // An empty stack with a root already set means a second top-level element arrived after
        // the first one closed.
        if (this.root == null)
        {
          if ("sldLayout".equals(name))
          {
            this.root = new SlideLayout();
            this.stack.push(this.root);
            this.root.readAttributes(attributes);
          }
          else
          {
            throw new RuntimeException(localName);
          }
        }
        else
        {
          throw new RuntimeException("What happen?");
        }
      }
      else
      {
        ElementHandler handler = ((ElementHandler)this.stack.peek()).createChild(name);
        handler.readAttributes(attributes);
        // The handler is pushed only after its attributes are read, so if readAttributes throws,
        // the parent stays on top.
        this.stack.push(handler);
      }
    }
    catch (RuntimeException e)
    {
      // Prints the open handlers from outermost to innermost, then rethrows.
      for (ElementHandler h : (Stack<ElementHandler>)this.stack)
      {
        System.out.println(h);
      }
      throw e;
    }
  }
}
