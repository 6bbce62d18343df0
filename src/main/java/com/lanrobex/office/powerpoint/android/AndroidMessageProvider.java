/*
 * Supplies user-facing text for numeric message ids: 101, 102 and 103 each return a fixed Chinese
 * file-error message, and every other id gets a generic fallback string.
 */
package com.lanrobex.office.powerpoint.android;

import android.content.Context;

import com.lanrobex.office.powerpoint.IMessageProvider;

public class AndroidMessageProvider implements IMessageProvider {
	private Context context;

	public AndroidMessageProvider(Context context) {
		this.context = context;
	}

	@Override
	public String getMessage(int id) {
		switch (id) {
		case 101:
			return "文件不存在";
		case 102:
			return "文件读取失败";
		case 103:
			return "文件格式不正确";
		default:
			return "未知错误";
		}
	}
}
