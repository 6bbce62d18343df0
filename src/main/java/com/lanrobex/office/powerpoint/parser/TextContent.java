package com.lanrobex.office.powerpoint.parser;

/**
 * An element whose character data is kept.
 */
public interface TextContent
{
  void setText(String text);
}
