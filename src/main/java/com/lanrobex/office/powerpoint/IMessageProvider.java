/*
 * Maps numeric message codes, such as the file errors 101 to 103, to message text used in
 * exceptions.
 */
package com.lanrobex.office.powerpoint;

public interface IMessageProvider
{
	public static final int FILE_NOT_EXISTS = 101;
	public static final int FILE_ACCESS_FAIL = 102;
	public static final int FILE_EXTENSION_NOT_CORRECT = 103;
	public abstract java.lang.String getMessage(int i);
}
