/*
 * Parses a part whose root element must be Types into a ContentTypes tree; any other root throws.
 */
package com.lanrobex.office.powerpoint.parser;

import com.lanrobex.office.powerpoint.parser.contenttypes.ContentTypes;

public final class ContentTypesHandler
  extends ElementStackHandler
{
  @Override
  protected final ElementHandler createRoot(String name)
  {
    return "Types".equals(name) ? new ContentTypes() : null;
  }
}
