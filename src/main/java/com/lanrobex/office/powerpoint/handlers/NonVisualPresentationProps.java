/*
 * Reads two boolean attributes and builds a typed handler for whichever of eight child names
 * arrives, keeping each in its own field. Five children use media handler types from the drawing
 * package. The rest use ParaSpacing for "ph", CustomerDataList for "custDataLst" and ExtensionList
 * for "extLst".
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.drawing.dml.AudioCD;
import com.lanrobex.office.powerpoint.drawing.dml.AudioFile;
import com.lanrobex.office.powerpoint.drawing.dml.EmbeddedWavAudioFile;
import com.lanrobex.office.powerpoint.drawing.dml.QuickTimeFile;
import com.lanrobex.office.powerpoint.drawing.dml.VideoFile;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class NonVisualPresentationProps extends ElementHandler {
	/**
	 * Both flags default to false and become true only for "1" or a case-insensitive "true". For
	 * example, isPhoto="0" leaves isPhoto false.
	 */
	public boolean isPhoto = false;
	public boolean userDrawn = false;
	/**
	 * Built for the "ph" child. Its readAttributes fills type, orientation, size, index and a
	 * custom prompt flag.
	 */
	public ParaSpacing placeholder;
	public AudioCD audioCd;
	public EmbeddedWavAudioFile wavAudioFile;
	public AudioFile audioFile;
	public VideoFile videoFile;
	public QuickTimeFile quickTimeFile;
	public CustomerDataList customerDataList;
	public ExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
		String value = attrs.getValue("isPhoto");
		if (value != null) {
			isPhoto = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("userDrawn");
		if (value != null) {
			userDrawn = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		// Any combination of the media children may appear, because each goes into its own field.
		// A video file and an audio file can both be recorded for one element.
		if ("ph".equals(name)) {
			ret = placeholder = new ParaSpacing();
		} else if ("audioCd".equals(name)) {
			ret = audioCd = new AudioCD();
		} else if ("wavAudioFile".equals(name)) {
			ret = wavAudioFile = new EmbeddedWavAudioFile();
		} else if ("audioFile".equals(name)) {
			ret = audioFile = new AudioFile();
		} else if ("videoFile".equals(name)) {
			ret = videoFile = new VideoFile();
		} else if ("quickTimeFile".equals(name)) {
			ret = quickTimeFile = new QuickTimeFile();
		} else if ("custDataLst".equals(name)) {
			ret = customerDataList = new CustomerDataList();
		} else if ("extLst".equals(name)) {
			ret = extensionList = new ExtensionList();
		} else {
			// Other names throw, including known names written in a different letter case.
			throw new RuntimeException("Element 'CT_ApplicationNonVisualDrawingProps' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
