/*
 * Parses a variant element that holds one typed value. The parser asks createChild for a handler
 * for each child element name; the method picks a handler class by that name, stores it in value
 * and returns it for the parser to fill. Several names share one handler, and a nested "variant"
 * builds another Variant, so variants can nest to any depth. Names outside the list throw a
 * RuntimeException, and attributes are ignored.
 */
package com.lanrobex.office.powerpoint.xml.parser.vtypes;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementNode;
import com.lanrobex.office.powerpoint.xml.parser.types.Base64BinaryType;
import com.lanrobex.office.powerpoint.xml.parser.types.BooleanType;
import com.lanrobex.office.powerpoint.xml.parser.types.ByteType;
import com.lanrobex.office.powerpoint.xml.parser.types.DateTimeType;
import com.lanrobex.office.powerpoint.xml.parser.types.DecimalType;
import com.lanrobex.office.powerpoint.xml.parser.types.DoubleType;
import com.lanrobex.office.powerpoint.xml.parser.types.FloatType;
import com.lanrobex.office.powerpoint.xml.parser.types.IntType;
import com.lanrobex.office.powerpoint.xml.parser.types.LongType;
import com.lanrobex.office.powerpoint.xml.parser.types.ShortType;
import com.lanrobex.office.powerpoint.xml.parser.types.StringType;
import com.lanrobex.office.powerpoint.xml.parser.types.UnsignedByteType;
import com.lanrobex.office.powerpoint.xml.parser.types.UnsignedIntType;
import com.lanrobex.office.powerpoint.xml.parser.types.UnsignedLongType;
import com.lanrobex.office.powerpoint.xml.parser.types.UnsignedShortType;

import org.xml.sax.Attributes;

public final class Variant extends ElementHandler {
	// the one value of the variant
	public ElementHandler value;

	/**
	 * The element carries no attributes that matter here, so none are read.
	 */
	@Override
	public void readAttributes(Attributes attributes) {
	}

	/**
	 * Only the child's name decides the handler. For example "ui4" and "uint" both give an
	 * UnsignedIntType, and "lpstr", "lpwstr" and "bstr" all give a StringType.
	 */
	@Override
	public ElementHandler createChild(String qName) {
		ElementHandler e;
		if ("variant".equals(qName)) {
			e = new Variant();
		} else if ("vector".equals(qName)) {
			e = new VariantVector();
		} else if ("array".equals(qName) || "empty".equals(qName) || "null".equals(qName)) {
			// These three names get a plain XmlElementNode rather than a typed value handler.
			e = new XmlElementNode();
		} else if ("i1".equals(qName)) {
			e = new ByteType();
		} else if ("i2".equals(qName)) {
			e = new ShortType();
		} else if ("i4".equals(qName) || "int".equals(qName)) {
			e = new IntType();
		} else if ("i8".equals(qName)) {
			e = new LongType();
		} else if ("ui1".equals(qName)) {
			e = new UnsignedByteType();
		} else if ("ui2".equals(qName)) {
			e = new UnsignedShortType();
		} else if ("ui4".equals(qName) || "uint".equals(qName)) {
			e = new UnsignedIntType();
		} else if ("ui8".equals(qName)) {
			e = new UnsignedLongType();
		} else if ("r4".equals(qName)) {
			e = new FloatType();
		} else if ("r8".equals(qName)) {
			e = new DoubleType();
		} else if ("decimal".equals(qName)) {
			e = new DecimalType();
		} else if ("lpstr".equals(qName) || "lpwstr".equals(qName) || "bstr".equals(qName)) {
			e = new StringType();
		} else if ("date".equals(qName) || "filetime".equals(qName)) {
			e = new DateTimeType();
		} else if ("bool".equals(qName)) {
			e = new BooleanType();
		} else if ("cy".equals(qName)) {
			e = new CyType();
		} else if ("error".equals(qName)) {
			e = new ErrorType();
		} else if ("blob".equals(qName) || "oblob".equals(qName) || "stream".equals(qName) || "ostream".equals(qName)
				|| "storage".equals(qName) || "ostorage".equals(qName)) {
			// All six binary names share Base64BinaryType, so the handler does not record which
			// one appeared.
			e = new Base64BinaryType();
		} else if ("vstream".equals(qName)) {
			e = new VstreamType();
		} else if ("clsid".equals(qName)) {
			e = new ClsidType();
		} else {
			// An unknown name aborts parsing instead of being skipped.
			throw new RuntimeException("Element 'CT_Variant' sholdn't have child element '" + qName + "'!");
		}
		// The handler is stored before it is returned, so value points at the object the parser
		// fills next; if a second child appears, it replaces the first.
		value = e;
		return e;
	}
}
