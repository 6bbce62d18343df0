/*
 * Handles the Properties element of the extended (application) file properties. Each known child
 * element name gets a new typed handler, which is stored in the matching public field and returned
 * to read that element's content. An unknown child name throws a RuntimeException, so the parse
 * stops there instead of skipping the element.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.xml.parser.types.BooleanType;
import com.lanrobex.office.powerpoint.xml.parser.types.IntType;
import com.lanrobex.office.powerpoint.xml.parser.types.StringType;
import com.lanrobex.office.powerpoint.xml.parser.vtypes.Variant;

import org.xml.sax.Attributes;

public final class AppProperties extends ElementHandler {
	/**
	 * Each field stays null until its element appears, and a repeated element replaces the earlier
	 * handler with a new one.
	 */
	public StringType template;
	public StringType manager;
	public StringType company;
	public IntType pages;
	public IntType words;
	public IntType characters;
	public StringType presentationFormat;
	public IntType lines;
	public IntType paragraphs;
	public IntType slides;
	public IntType notes;
	public IntType totalTime;
	public IntType hiddenSlides;
	public IntType multimediaClips;
	public BooleanType scaleCrop;
	/**
	 * HeadingPairs, TitlesOfParts, HLinks and DigSig hold variant values, so they get Variant
	 * handlers.
	 */
	public Variant headingPairs;
	public Variant titlesOfParts;
	public BooleanType linksUpToDate;
	public IntType charactersWithSpaces;
	public BooleanType sharedDoc;
	public StringType hyperlinkBase;
	public Variant hyperlinks;
	public BooleanType hyperlinksChanged;
	public Variant digitalSignature;
	public StringType application;
	public StringType appVersion;
	public IntType docSecurity;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		// Names are matched case-sensitively with equals; a null name matches no branch and
		// reaches the exception.
		if ("Template".equals(name)) {
			// The chained assignment both stores the new handler in its field and makes it the
			// return value.
			ret = template = new StringType();
		} else if ("Manager".equals(name)) {
			ret = manager = new StringType();
		} else if ("Company".equals(name)) {
			ret = company = new StringType();
		} else if ("Pages".equals(name)) {
			ret = pages = new IntType();
		} else if ("Words".equals(name)) {
			ret = words = new IntType();
		} else if ("Characters".equals(name)) {
			ret = characters = new IntType();
		} else if ("PresentationFormat".equals(name)) {
			ret = presentationFormat = new StringType();
		} else if ("Lines".equals(name)) {
			ret = lines = new IntType();
		} else if ("Paragraphs".equals(name)) {
			ret = paragraphs = new IntType();
		} else if ("Slides".equals(name)) {
			ret = slides = new IntType();
		} else if ("Notes".equals(name)) {
			ret = notes = new IntType();
		} else if ("TotalTime".equals(name)) {
			ret = totalTime = new IntType();
		} else if ("HiddenSlides".equals(name)) {
			ret = hiddenSlides = new IntType();
		} else if ("MMClips".equals(name)) {
			// The element MMClips is stored in multimediaClips.
			ret = multimediaClips = new IntType();
		} else if ("ScaleCrop".equals(name)) {
			ret = scaleCrop = new BooleanType();
		} else if ("HeadingPairs".equals(name)) {
			ret = headingPairs = new Variant();
		} else if ("TitlesOfParts".equals(name)) {
			ret = titlesOfParts = new Variant();
		} else if ("LinksUpToDate".equals(name)) {
			ret = linksUpToDate = new BooleanType();
		} else if ("CharactersWithSpaces".equals(name)) {
			ret = charactersWithSpaces = new IntType();
		} else if ("SharedDoc".equals(name)) {
			ret = sharedDoc = new BooleanType();
		} else if ("HyperlinkBase".equals(name)) {
			ret = hyperlinkBase = new StringType();
		} else if ("HLinks".equals(name)) {
			// HLinks is stored in hyperlinks, and DigSig below is stored in digitalSignature.
			ret = hyperlinks = new Variant();
		} else if ("HyperlinksChanged".equals(name)) {
			ret = hyperlinksChanged = new BooleanType();
		} else if ("DigSig".equals(name)) {
			ret = digitalSignature = new Variant();
		} else if ("Application".equals(name)) {
			ret = application = new StringType();
		} else if ("AppVersion".equals(name)) {
			ret = appVersion = new StringType();
		} else if ("DocSecurity".equals(name)) {
			ret = docSecurity = new IntType();
		} else {
			// Every name not matched above ends here, so supporting a new child takes a branch
			// before this else.
			throw new RuntimeException("Element 'CT_Properties' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
