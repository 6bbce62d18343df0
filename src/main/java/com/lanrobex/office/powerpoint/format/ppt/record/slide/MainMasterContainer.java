package com.lanrobex.office.powerpoint.format.ppt.record.slide;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;
import com.lanrobex.office.powerpoint.interactive.PlaceholderAtom;

import java.util.ArrayList;

/**
 * MainMasterContainer: a master slide, its drawing, its color scheme (the ColorSchemeAtom of
 * instance 1) and the text styles of its text types (TextMasterStyleAtom, instance = text type).
 */
public class MainMasterContainer extends ContainerRecord {
	public static final int TYPE = 1016;

	private DrawingContainer drawingContainer;
	private ColorSchemeAtom colorScheme;
	private PlaceholderAtom titleStyle;
	private PlaceholderAtom bodyStyle;
	private PlaceholderAtom otherStyle;
	private PlaceholderAtom[] placeholders;

	public MainMasterContainer(byte[] source, int start, int len) {
		readHeader(source, start);
		this.children = RecordParser.parse(source, start + 8, len - 8);
		ArrayList styles = new ArrayList();
		for (int i = 0; i != children.length; i++) {
			if (children[i] instanceof DrawingContainer) {
				drawingContainer = (DrawingContainer) children[i];
			} else if (children[i] instanceof ColorSchemeAtom && children[i].getInstance() == 1) {
				colorScheme = (ColorSchemeAtom) children[i];
			} else if (children[i] instanceof PlaceholderAtom) {
				PlaceholderAtom style = (PlaceholderAtom) children[i];
				styles.add(style);
				if (style.getType() == 0) {
					titleStyle = style;
				} else if (style.getType() == 1) {
					bodyStyle = style;
				} else if (style.getType() == 4) {
					otherStyle = style;
				}
			}
		}
		placeholders = (PlaceholderAtom[]) styles.toArray(new PlaceholderAtom[styles.size()]);
		// centre body, centre title, half body and quarter body text take the body or title style
		for (int i = 0; i != placeholders.length; i++) {
			PlaceholderAtom base = placeholders[i].getType() == 6 ? titleStyle : bodyStyle;
			if (placeholders[i].getType() >= 5 && base != null) {
				placeholders[i].setBase(base);
			}
		}
	}

	/** The TextMasterStyleAtoms of all text types. */
	public final PlaceholderAtom[] getPlaceholders() {
		return placeholders;
	}

	public final DrawingContainer getDrawingContainer() {
		return drawingContainer;
	}

	public final ColorSchemeAtom getColorScheme() {
		return colorScheme;
	}

	public final PlaceholderAtom getTitleStyle() {
		return titleStyle;
	}

	public final PlaceholderAtom getBodyStyle() {
		return bodyStyle;
	}

	public final PlaceholderAtom getOtherStyle() {
		return otherStyle;
	}
}
