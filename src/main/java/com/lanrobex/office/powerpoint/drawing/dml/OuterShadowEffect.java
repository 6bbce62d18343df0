/*
 * Holds the settings of an outer shadow read from one element: numeric geometry, an alignment and
 * a rotate flag come from attributes, and the colour comes from colour children. Fields start at
 * defaults in the instance initializer, and readAttributes overwrites only those whose attribute
 * is present. createChild builds a handler for each recognised colour element, stores it in that
 * kind's own field and returns it; other names throw a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class OuterShadowEffect extends ElementHandler {
	// attributes
    public long blurRadius;
    public long distance;
    public int direction;
    public int scaleX;
    public int scaleY;
    public int skewX;
    public int skewY;
    public String alignment;
    public boolean rotateWithShape;

    // children
    public ScRgbColor scrgbColor;
    public SRgbColor srgbColor;
    public HslColor hslColor;
    public SystemColor sysColor;
    public SchemeColor schemeColor;
    public PresetColor presetColor;

    {
	    // Defaults used when an attribute is absent: no blur, distance, direction or skew, a scale
	    // of 100000 on both axes, alignment "b", and rotateWithShape true.
	    this.blurRadius = 0L;
	    this.distance = 0L;
	    this.direction = 0;
	    this.scaleX = 100000;
	    this.scaleY = 100000;
	    this.skewX = 0;
	    this.skewY = 0;
	    this.alignment = "b";
	    this.rotateWithShape = true;
    }

    @Override
    public final void readAttributes(Attributes attributes) {
        String value;
		value = attributes.getValue("blurRad");
        // parseLong throws NumberFormatException on text that is not a plain decimal integer, so a
        // malformed blurRad aborts the read and leaves all later attributes at their defaults.
        if (value != null)
            this.blurRadius = Long.parseLong(value); 
		value = attributes.getValue("dist");
        if (value != null)
            this.distance = Long.parseLong(value); 
		value = attributes.getValue("dir");
        // direction, scaleX, scaleY, skewX and skewY use parseInt, so a value outside the int
        // range also throws.
        if (value != null)
            this.direction = Integer.parseInt(value); 
		value = attributes.getValue("sx");
        if (value != null)
            this.scaleX = Integer.parseInt(value); 
		value = attributes.getValue("sy");
        if (value != null)
            this.scaleY = Integer.parseInt(value); 
		value = attributes.getValue("kx");
        if (value != null)
            this.skewX = Integer.parseInt(value); 
		value = attributes.getValue("ky");
        if (value != null)
            this.skewY = Integer.parseInt(value); 
		value = attributes.getValue("algn");
        // The alignment text is stored as read, without checking it against any set of codes.
        if (value != null) {
            this.alignment = new String(value);
        }
		value = attributes.getValue("rotWithShape");
        // Only "true" in any letter case or "1" gives true; any other present value, including "0"
        // and "false", sets false and overrides the true default.
        if (value != null)
            this.rotateWithShape = (Boolean.parseBoolean(value) || "1".equals(value));
    }

    @Override
    public final ElementHandler createChild(String name) {
        ElementHandler child = null;
        {
            {
                {
                    {
                        {
                            // choice
                            {
                                // Each of the six colour kinds has its own field. The code does
                                // not limit the element to one colour, so several colour children
                                // leave several fields set, and a repeated kind keeps only the
                                // last handler.
                                if ("scrgbClr".equals(name)) {
                                    ScRgbColor scRgbColor = new ScRgbColor();
                                    {
                                        this.scrgbColor = scRgbColor;
                                    }
                                    child = scRgbColor;
                                } else if ("srgbClr".equals(name)) {
                                    SRgbColor sRgbColor = new SRgbColor();
                                    {
                                        this.srgbColor = sRgbColor;
                                    }
                                    child = sRgbColor;
                                } else if ("hslClr".equals(name)) {
                                    HslColor hslColor = new HslColor();
                                    {
                                        this.hslColor = hslColor;
                                    }
                                    child = hslColor;
                                } else if ("sysClr".equals(name)) {
                                    SystemColor systemColor = new SystemColor();
                                    {
                                        this.sysColor = systemColor;
                                    }
                                    child = systemColor;
                                } else if ("schemeClr".equals(name)) {
                                    SchemeColor schemeColor = new SchemeColor();
                                    {
                                        this.schemeColor = schemeColor;
                                    }
                                    child = schemeColor;
                                } else if ("prstClr".equals(name)) {
                                    PresetColor presetColor = new PresetColor();
                                    {
                                        this.presetColor = presetColor;
                                    }
                                    child = presetColor;
                                } else
                                    throw new RuntimeException("Element 'CT_OuterShadowEffect' sholdn't have child element '" + name + "'!");

                            }
                        }
                    }
                }
            }
        }
        // Only a non-null handler reaches this line, because unknown names throw.
        return child;
    }
}
