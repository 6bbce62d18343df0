/*
 * Parses a part whose root element must be presentationPr into a PresentationProperties tree; any
 * other root throws.
 */
package com.lanrobex.office.powerpoint.parser;

import com.lanrobex.office.powerpoint.handlers.PresentationProperties;

public final class PresentationPropsHandler
  extends ElementStackHandler
{
  @Override
  protected final ElementHandler createRoot(String name)
  {
    return "presentationPr".equals(name) ? new PresentationProperties() : null;
  }
}
