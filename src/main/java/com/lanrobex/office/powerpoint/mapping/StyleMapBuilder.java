/*
 * Builds two maps from the slide master's style entries in the DocumentContainer part. Both
 * methods read each entry's atom into a ShapeProperties with the same tags: 1701 name, 1702
 * action, 1704 pitch family, 1705 sub-type mask and 1708 visibility. loadStylesByName wraps each
 * set in a ShapeStyle keyed by name, while loadStylesById keeps the bare properties keyed by the
 * atom's type. Either method returns its map unchanged when the part, Document, slide master or
 * style container is missing.
 */
package com.lanrobex.office.powerpoint.mapping;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;
import com.lanrobex.office.powerpoint.binary.file.record.document.Document;
import com.lanrobex.office.powerpoint.interactive.ExHyperlinkAtom;
import com.lanrobex.office.powerpoint.interactive.InteractiveInfoHolder;
import com.lanrobex.office.powerpoint.binary.file.record.interactive.SlideMaster;
import com.lanrobex.office.powerpoint.binary.file.record.document.font.EmbeddedFont;
import com.lanrobex.office.powerpoint.fontscheme.ShapeStyle;
import com.lanrobex.office.powerpoint.properties.BoolProperty;
import com.lanrobex.office.powerpoint.properties.EnumValue;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.ShapeProperties;
import com.lanrobex.office.powerpoint.properties.StringValue;
import com.lanrobex.office.powerpoint.properties.values.PitchFamily;
import com.lanrobex.office.powerpoint.extractor.EntityStore;
import com.lanrobex.office.powerpoint.extractor.PartName;
import com.lanrobex.office.powerpoint.storage.RecordEntity;

import java.util.HashMap;
import java.util.Map;

public final class StyleMapBuilder {
	/**
	 * Maps type number to ShapeProperties and is filled by loadStylesById.
	 */
	private Map stylesById;
	/**
	 * Maps style name to ShapeStyle and is filled by loadStylesByName.
	 */
	private Map stylesByName;

	/**
	 * Handed to every ShapeStyle; it is null when the no-argument constructor is used.
	 */
	private PPTContext context;

	public StyleMapBuilder() {
		this.stylesById = new HashMap();
		this.stylesByName = new HashMap();
	}

	public StyleMapBuilder(PPTContext context) {
		this();
		this.context = context;
	}

	/**
	 * Both result maps live on the instance, so repeated calls add to and return the same map
	 * instance.
	 */
	public final Map loadStylesByName(EntityStore entityStore) {
		ShapeStyle shapeStyle;

		PartName documentContainerPart = new PartName("/", "DocumentContainer");
		if (entityStore.contains(documentContainerPart)) {
			RecordEntity entity = (RecordEntity) entityStore.get(documentContainerPart);
			RecordParser record = entity.getRecord();
			if (record instanceof Document) {
				Document document = (Document) record;
				SlideMaster slideMaster = document.getSlideMaster();
				if (slideMaster != null) {
					EmbeddedFont stylesContainer = slideMaster.getStyles();
					if (stylesContainer != null) {
						InteractiveInfoHolder[] infoAtoms = stylesContainer
								.getEntries();
						// An empty entry array leaves the map untouched.
						for (int i = 0; i != infoAtoms.length; ++i) {
							ExHyperlinkAtom atom = infoAtoms[i]
									.getAtom();
							ShapeProperties properties = new ShapeProperties();

							String styleName = atom.getName();
							properties.setProperty(1701, new StringValue(
									styleName));

							properties.setProperty(1702, IntProperty
									.valueOf(atom.getAction()));

							short subType = atom.getSubType();
							PitchFamily property = PitchFamily.DEFAULT;

							// Sub-types 0, 1 and 2 map to DEFAULT, FIXED and VARIABLE; any other
							// value keeps the initial DEFAULT.
							switch (subType) {
							case 0:
								property = PitchFamily.DEFAULT;
								break;
							case 1:
								property = PitchFamily.FIXED;
								break;
							case 2:
								property = PitchFamily.VARIABLE;
								break;
							default:
								break;
							}
							properties.setProperty(1704, EnumValue
									.create(property));

							int subTypeMaskProperty = 0;

							// Masks 0 to 5 pass through unchanged; any other value, such as 7 or
							// -1, becomes 0.
							switch (atom.getSubTypeMask()) {
							case 0:
								subTypeMaskProperty = 0;
								break;
							case 1:
								subTypeMaskProperty = 1;
								break;
							case 2:
								subTypeMaskProperty = 2;
								break;
							case 3:
								subTypeMaskProperty = 3;
								break;
							case 4:
								subTypeMaskProperty = 4;
								break;
							case 5:
								subTypeMaskProperty = 5;
								break;
							default:
								subTypeMaskProperty = 0;
								break;
							}

							properties.setProperty(1705, IntProperty
									.valueOf(subTypeMaskProperty));
							properties.setProperty(1708, BoolProperty
									.of(atom.isVisible()));
							shapeStyle = new ShapeStyle(context, properties);
							if (infoAtoms[i].getActionRecord0() != null) {
								infoAtoms[i].getActionRecord0().getData();
							}
							if (infoAtoms[i].getActionRecord1() != null) {
								infoAtoms[i].getActionRecord1().getData();
							}
							if (infoAtoms[i].getActionRecord2() != null) {
								infoAtoms[i].getActionRecord2().getData();
							}
							if (infoAtoms[i].getActionRecord3() != null) {
								infoAtoms[i].getActionRecord3().getData();
							}

							// A null name is kept under HashMap's null key, and a repeated name
							// replaces the earlier style.
							stylesByName.put(styleName, shapeStyle);
						}
					}
				}
			}
		}

		return this.stylesByName;
	}
	
	/**
	 * Reads the same entries as loadStylesByName but keeps the raw ShapeProperties and keys them
	 * by atom type, so of two entries with equal type only the later one remains.
	 */
	public final Map loadStylesById(EntityStore entityStore) {
		ShapeProperties properties;

		PartName documentContainerPart = new PartName("/", "DocumentContainer");
		if (entityStore.contains(documentContainerPart)) {
			RecordEntity entity = (RecordEntity) entityStore.get(documentContainerPart);
			RecordParser record = entity.getRecord();
			if (record instanceof Document) {
				Document document = (Document) record;
				SlideMaster slideMaster = document.getSlideMaster();
				if (slideMaster != null) {
					EmbeddedFont stylesContainer = slideMaster.getStyles();
					if (stylesContainer != null) {
						InteractiveInfoHolder[] infoAtoms = stylesContainer
								.getEntries();
						for (int i = 0; i != infoAtoms.length; ++i) {
							ExHyperlinkAtom atom = infoAtoms[i]
									.getAtom();
							properties = new ShapeProperties();

							properties.setProperty(1701, new StringValue(atom
									.getName()));

							properties.setProperty(1702, IntProperty
									.valueOf(atom.getAction()));

							short subType = atom.getSubType();
							PitchFamily property = PitchFamily.DEFAULT;

							// Same mapping as in loadStylesByName: unknown sub-types stay DEFAULT.
							switch (subType) {
							case 0:
								property = PitchFamily.DEFAULT;
								break;
							case 1:
								property = PitchFamily.FIXED;
								break;
							case 2:
								property = PitchFamily.VARIABLE;
								break;
							default:
								break;
							}
							properties.setProperty(1704, EnumValue
									.create(property));

							int subTypeMaskProperty = 0;

							// Out-of-range masks again collapse to 0.
							switch (atom.getSubTypeMask()) {
							case 0:
								subTypeMaskProperty = 0;
								break;
							case 1:
								subTypeMaskProperty = 1;
								break;
							case 2:
								subTypeMaskProperty = 2;
								break;
							case 3:
								subTypeMaskProperty = 3;
								break;
							case 4:
								subTypeMaskProperty = 4;
								break;
							case 5:
								subTypeMaskProperty = 5;
								break;
							default:
								subTypeMaskProperty = 0;
								break;
							}

							properties.setProperty(1705, IntProperty
									.valueOf(subTypeMaskProperty));
							properties.setProperty(1708, BoolProperty
									.of(atom.isVisible()));

							// The key is the atom's type boxed as an Integer, not the style name.
							stylesById.put(new Integer(atom.getType()),
									properties);
						}
					}
				}
			}
		}

		return this.stylesById;
	}
}
