/*
 * Parses a part whose root element must be notesMaster into a NotesMaster tree; any other root
 * throws.
 */
package com.lanrobex.office.powerpoint.parser;

import com.lanrobex.office.powerpoint.handlers.NotesMaster;

public final class NotesMasterHandler
  extends ElementStackHandler
{
  @Override
  protected final ElementHandler createRoot(String name)
  {
    return "notesMaster".equals(name) ? new NotesMaster() : null;
  }
}
