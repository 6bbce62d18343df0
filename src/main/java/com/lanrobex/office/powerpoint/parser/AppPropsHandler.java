/*
 * Parses a part whose root element must be Properties into an AppProperties tree; any other root
 * throws.
 */
package com.lanrobex.office.powerpoint.parser;

import com.lanrobex.office.powerpoint.handlers.AppProperties;

public final class AppPropsHandler
  extends ElementStackHandler
{
  @Override
  protected final ElementHandler createRoot(String name)
  {
    return "Properties".equals(name) ? new AppProperties() : null;
  }
}
