/*
 * Parses a part whose root element must be cmLst into a CommentList tree; any other root throws.
 */
package com.lanrobex.office.powerpoint.parser;

import com.lanrobex.office.powerpoint.handlers.CommentList;

public final class CommentsHandler
  extends ElementStackHandler
{
  @Override
  protected final ElementHandler createRoot(String name)
  {
    return "cmLst".equals(name) ? new CommentList() : null;
  }
}
