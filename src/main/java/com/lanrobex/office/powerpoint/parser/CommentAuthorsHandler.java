/*
 * Parses a part whose root element must be cmAuthorLst into a CommentAuthorList tree; any other
 * root throws.
 */
package com.lanrobex.office.powerpoint.parser;

import com.lanrobex.office.powerpoint.handlers.CommentAuthorList;

public final class CommentAuthorsHandler
  extends ElementStackHandler
{
  @Override
  protected final ElementHandler createRoot(String name)
  {
    return "cmAuthorLst".equals(name) ? new CommentAuthorList() : null;
  }
}
