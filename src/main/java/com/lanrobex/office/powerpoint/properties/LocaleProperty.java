/*
 * Holds a language tag string and matches by string equality. SYSTEM_LOCALE is built once from the
 * default Locale.
 */
package com.lanrobex.office.powerpoint.properties;

import java.util.Locale;

public class LocaleProperty implements Property
{
	public static final LocaleProperty SYSTEM_LOCALE;

	private String tag;

	public LocaleProperty()
	{
	}

	public LocaleProperty(String tag)
	{
		super();
		this.tag = tag;
	}

	@Override
	public final boolean matches(Property obj)
	{
		if (obj instanceof LocaleProperty)
		{
			LocaleProperty other = (LocaleProperty) obj;
			return tag.equals(other.tag);
		}
		return false;
	}

	@Override
	public String toString()
	{
		return tag;
	}
	
	static
	{
		// Joins the default language and country with a hyphen, so "en" and "US" give "en-US".
		SYSTEM_LOCALE = new LocaleProperty(Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
	}
}
