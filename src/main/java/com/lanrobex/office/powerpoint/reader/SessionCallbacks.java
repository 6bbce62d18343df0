package com.lanrobex.office.powerpoint.reader;

/**
 * What a {@link com.lanrobex.office.powerpoint.document.DocumentReader} tells
 * its session while it converts.
 */
public interface SessionCallbacks {

	void onConvertStart();

	void onConvertException(Exception error);

	void onConvertCancel();

	void onConvertFinish();
}
