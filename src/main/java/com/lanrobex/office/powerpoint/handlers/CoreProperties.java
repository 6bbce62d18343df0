/*
 * Gathers metadata children into typed fields. The three date-valued names get a DateTimeType
 * handler and the other thirteen get a StringType. Each child name matches its field name exactly.
 * A field stays null if its child never appears, and a repeated child replaces the earlier
 * handler.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.xml.parser.types.DateTimeType;
import com.lanrobex.office.powerpoint.xml.parser.types.StringType;

import org.xml.sax.Attributes;

public final class CoreProperties extends ElementHandler {
	/**
	 * Every field here starts null and is set only by createChild, so a reader must check for null
	 * before using a property that may be absent.
	 */
	public StringType category;
	public StringType contentStatus;
	public StringType contentType;
	public DateTimeType created;
	public StringType creator;
	public StringType description;
	public StringType identifier;
	public StringType keywords;
	public StringType language;
	public StringType lastModifiedBy;
	public DateTimeType lastPrinted;
	public DateTimeType modified;
	public StringType revision;
	public StringType subject;
	public StringType title;
	public StringType version;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		// Names are compared one by one with equals, which is case-sensitive. "Title" falls
		// through to the exception instead of matching "title".
		ElementHandler ret;
		if ("category".equals(name)) {
			ret = category = new StringType();
		} else if ("contentStatus".equals(name)) {
			ret = contentStatus = new StringType();
		} else if ("contentType".equals(name)) {
			ret = contentType = new StringType();
		} else if ("created".equals(name)) {
			ret = created = new DateTimeType();
		} else if ("creator".equals(name)) {
			ret = creator = new StringType();
		} else if ("description".equals(name)) {
			ret = description = new StringType();
		} else if ("identifier".equals(name)) {
			ret = identifier = new StringType();
		} else if ("keywords".equals(name)) {
			ret = keywords = new StringType();
		} else if ("language".equals(name)) {
			ret = language = new StringType();
		} else if ("lastModifiedBy".equals(name)) {
			ret = lastModifiedBy = new StringType();
		} else if ("lastPrinted".equals(name)) {
			ret = lastPrinted = new DateTimeType();
		} else if ("modified".equals(name)) {
			ret = modified = new DateTimeType();
		} else if ("revision".equals(name)) {
			ret = revision = new StringType();
		} else if ("subject".equals(name)) {
			ret = subject = new StringType();
		} else if ("title".equals(name)) {
			ret = title = new StringType();
		} else if ("version".equals(name)) {
			ret = version = new StringType();
		} else {
			// Any name outside the sixteen above is rejected with an unchecked RuntimeException
			// that carries the rejected name.
			throw new RuntimeException("Element 'CT_CoreProperties' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
