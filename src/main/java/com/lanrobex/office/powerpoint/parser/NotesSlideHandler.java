/*
 * Parses a part whose root element must be notes into a NotesSlide tree; any other root throws.
 */
package com.lanrobex.office.powerpoint.parser;

import com.lanrobex.office.powerpoint.handlers.NotesSlide;

public final class NotesSlideHandler
  extends ElementStackHandler
{
  @Override
  protected final ElementHandler createRoot(String name)
  {
    return "notes".equals(name) ? new NotesSlide() : null;
  }
}
