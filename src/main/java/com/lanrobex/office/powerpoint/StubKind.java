/*
 * Declares one enum constant, Stub, and nothing else.
 */
package com.lanrobex.office.powerpoint;

public enum StubKind
{
	Stub
}
