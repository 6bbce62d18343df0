/*
 * Collects the typed items of a vector element. readAttributes records the declared baseType and
 * size, and createChild maps each child element name to a new handler of the matching type,
 * appends it to the list kept for that name and returns it to be filled. Each list keeps document
 * order within its own name but not across names, and size is stored without being compared with
 * how many children arrive.
 */
package com.lanrobex.office.powerpoint.xml.parser.vtypes;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.xml.parser.types.ShortType;
import com.lanrobex.office.powerpoint.xml.parser.types.StringType;
import com.lanrobex.office.powerpoint.xml.parser.types.UnsignedByteType;
import com.lanrobex.office.powerpoint.xml.parser.types.UnsignedIntType;
import com.lanrobex.office.powerpoint.xml.parser.types.UnsignedLongType;
import com.lanrobex.office.powerpoint.xml.parser.types.UnsignedShortType;
import com.lanrobex.office.powerpoint.xml.parser.types.ByteType;
import com.lanrobex.office.powerpoint.xml.parser.types.IntType;
import com.lanrobex.office.powerpoint.xml.parser.types.LongType;
import com.lanrobex.office.powerpoint.xml.parser.types.FloatType;
import com.lanrobex.office.powerpoint.xml.parser.types.DoubleType;
import com.lanrobex.office.powerpoint.xml.parser.types.DateTimeType;
import com.lanrobex.office.powerpoint.xml.parser.types.BooleanType;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class VariantVector extends ElementHandler {
	public long size;
	public String baseType;
	/**
	 * Each list holds handler objects, not plain values, in a raw List, so a reader must cast
	 * entries back to the handler class that createChild assigns to that name, such as IntType for
	 * i4.
	 */
	public List variants = new ArrayList();
	public List bytes = new ArrayList();
	public List shorts = new ArrayList();
	public List ints = new ArrayList();
	public List longs = new ArrayList();
	public List unsignedBytes = new ArrayList();
	public List unsignedShorts = new ArrayList();
	public List unsignedInts = new ArrayList();
	public List unsignedLongs = new ArrayList();
	public List floats = new ArrayList();
	public List doubles = new ArrayList();
	public List lpstrs = new ArrayList();
	public List lpwstrs = new ArrayList();
	public List bstrs = new ArrayList();
	public List dates = new ArrayList();
	public List filetimes = new ArrayList();
	public List bools = new ArrayList();
	public List cys = new ArrayList();
	public List errors = new ArrayList();
	public List clsids = new ArrayList();
	public List clipboardFormats = new ArrayList();

	@Override
	public void readAttributes(Attributes attributes) {
		String tmp;
		tmp = attributes.getValue("baseType");
		// baseType and size are required: a missing baseType makes toCharArray throw
		// NullPointerException, and a missing or non-numeric size makes Long.parseLong throw
		// NumberFormatException. size must also fit a long.
		baseType = new String(tmp.toCharArray());
		tmp = attributes.getValue("size");
		size = Long.parseLong(tmp);
	}

	@Override
	public ElementHandler createChild(String qName) {
		// Dispatch compares the name with each string exactly and case-sensitively, so "I4"
		// matches nothing and throws at the end of the chain.
		ElementHandler e;
		if ("variant".equals(qName)) {
			e = new Variant();
			variants.add(e);
		} else if ("i1".equals(qName)) {
			e = new ByteType();
			bytes.add(e);
		} else if ("i2".equals(qName)) {
			e = new ShortType();
			shorts.add(e);
		} else if ("i4".equals(qName)) {
			e = new IntType();
			ints.add(e);
		} else if ("i8".equals(qName)) {
			e = new LongType();
			longs.add(e);
		} else if ("ui1".equals(qName)) {
			e = new UnsignedByteType();
			unsignedBytes.add(e);
		} else if ("ui2".equals(qName)) {
			e = new UnsignedShortType();
			unsignedShorts.add(e);
		} else if ("ui4".equals(qName)) {
			e = new UnsignedIntType();
			unsignedInts.add(e);
		} else if ("ui8".equals(qName)) {
			e = new UnsignedLongType();
			unsignedLongs.add(e);
		} else if ("r4".equals(qName)) {
			e = new FloatType();
			floats.add(e);
		} else if ("r8".equals(qName)) {
			e = new DoubleType();
			doubles.add(e);
		} else if ("lpstr".equals(qName)) {
			e = new StringType();
			lpstrs.add(e);
		} else if ("lpwstr".equals(qName)) {
			e = new StringType();
			lpwstrs.add(e);
		} else if ("bstr".equals(qName)) {
			e = new StringType();
			bstrs.add(e);
		} else if ("date".equals(qName)) {
			e = new DateTimeType();
			dates.add(e);
		} else if ("filetime".equals(qName)) {
			e = new DateTimeType();
			filetimes.add(e);
		} else if ("bool".equals(qName)) {
			e = new BooleanType();
			bools.add(e);
		} else if ("cy".equals(qName)) {
			e = new CyType();
			cys.add(e);
		} else if ("error".equals(qName)) {
			e = new ErrorType();
			errors.add(e);
		} else if ("clsid".equals(qName)) {
			e = new ClsidType();
			clsids.add(e);
		} else if ("cf".equals(qName)) {
			e = new ClipboardFormat();
			clipboardFormats.add(e);
		} else {
			throw new RuntimeException("Element 'CT_Vector' sholdn't have child element '" + qName + "'!");
		}
		// The same object that was added to a list is returned, so whatever the caller later
		// stores in it shows up in that list.
		return e;
	}
}
