/*
 * Parses a part whose root element must be coreProperties into a CoreProperties tree; any other
 * root throws.
 */
package com.lanrobex.office.powerpoint.parser;

import com.lanrobex.office.powerpoint.handlers.CoreProperties;

public final class CorePropsHandler
  extends ElementStackHandler
{
  @Override
  protected final ElementHandler createRoot(String name)
  {
    return "coreProperties".equals(name) ? new CoreProperties() : null;
  }
}
