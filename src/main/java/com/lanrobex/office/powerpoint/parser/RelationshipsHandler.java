/*
 * Parses a part whose root element must be Relationships into a Relationships tree, and exposes
 * that root.
 */
package com.lanrobex.office.powerpoint.parser;

import com.lanrobex.office.powerpoint.xml.parser.relationships.Relationships;

public final class RelationshipsHandler
  extends ElementStackHandler
{
  @Override
  protected final ElementHandler createRoot(String name)
  {
    return "Relationships".equals(name) ? new Relationships() : null;
  }
  
  /**
   * Returns null until a Relationships root element has been parsed.
   */
  public final ElementHandler getRelationships()
  {
    return this.root;
  }
}
