/*
 * Parses a part whose root element must be presentation into a Presentation tree; any other root
 * throws.
 */
package com.lanrobex.office.powerpoint.parser;

import com.lanrobex.office.powerpoint.handlers.Presentation;

public final class PresentationHandler
  extends ElementStackHandler
{
  @Override
  protected final ElementHandler createRoot(String name)
  {
    return "presentation".equals(name) ? new Presentation() : null;
  }
}
