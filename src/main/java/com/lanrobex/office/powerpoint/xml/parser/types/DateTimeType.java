/*
 * Converts element text to a Date through parseDate, which swaps the 'T' separator for a space and
 * picks one of two SimpleDateFormat patterns in the JVM's default time zone. A parse failure is
 * printed and rethrown unchecked.
 */
package com.lanrobex.office.powerpoint.xml.parser.types;

import com.lanrobex.office.powerpoint.parser.TextContent;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.xml.sax.Attributes;

public final class DateTimeType extends ElementHandler implements TextContent{
	public Date value;

	public static Date parseDate(String dateStr) {
		SimpleDateFormat s1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		SimpleDateFormat s2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date ret;
		try {
			// values ending in 'Z' are parsed without milliseconds, the 'Z' cut off
			if (dateStr.endsWith("Z")) {
				// replace keeps the length unchanged, so lastIndexOf('Z') taken on the original
				// string still marks the right cut point in the replaced one.
				ret = s2.parse(dateStr.replace('T', ' ').substring(0,
						dateStr.lastIndexOf('Z')));
			} else {
				// Without 'Z' the milliseconds part is required, so text that stops at whole
				// seconds throws ParseException here.
				ret = s1.parse(dateStr.replace('T', ' '));
			}

		} catch (ParseException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return ret;
	}

	@Override
	public void setText(String text) {
		value = parseDate(text);
	}

	@Override
	public void readAttributes(Attributes attributes) {
	}

	@Override
	public ElementHandler createChild(String qName) {
		throw new RuntimeException("Element 'dateTimeType' sholdn't have child element '" + qName + "'!");
	}

}
