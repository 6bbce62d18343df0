/*
 * Accepts only an "sld" root element, handled by a new Slide; any other root name makes
 * startElement throw.
 */
package com.lanrobex.office.powerpoint.parser;

import com.lanrobex.office.powerpoint.handlers.Slide;

public final class SlideHandler
  extends ElementStackHandler
{
  @Override
  protected final ElementHandler createRoot(String name)
  {
    return "sld".equals(name) ? new Slide() : null;
  }
}
