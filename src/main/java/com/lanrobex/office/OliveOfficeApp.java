/*
 * Keeps the running Application in a static field; getInstance returns null until onCreate runs.
 */
package com.lanrobex.office;

import android.app.Application;

public class OliveOfficeApp extends Application {

	private static OliveOfficeApp instance;

	public static OliveOfficeApp getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
