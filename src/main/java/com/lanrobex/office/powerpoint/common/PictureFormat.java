/*
 * The picture formats a picture can have, with UNKNOW for all others.
 */
package com.lanrobex.office.powerpoint.common;

public enum PictureFormat {
	JPG, PNG, EMF, WMF, BMP, DIB, GIF, TIFF, PICT, UNKNOW
}
