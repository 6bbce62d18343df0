package com.lanrobex.office.powerpoint.common;

/**
 * A picture of the document.
 */
public interface PictureBlip {

	PictureFormat getFormat();
}
