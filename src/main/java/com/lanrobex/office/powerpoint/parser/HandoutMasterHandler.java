/*
 * Parses a part whose root element must be handoutMaster into a HandoutMaster tree; any other root
 * throws.
 */
package com.lanrobex.office.powerpoint.parser;

import com.lanrobex.office.powerpoint.handlers.HandoutMaster;

public final class HandoutMasterHandler
  extends ElementStackHandler
{
  @Override
  protected final ElementHandler createRoot(String name)
  {
    return "handoutMaster".equals(name) ? new HandoutMaster() : null;
  }
}
