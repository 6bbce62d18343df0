package com.lanrobex.office.powerpoint.properties;

/**
 * A bullet that is drawn: a character or an automatic number.
 */
public abstract class BulletValue extends BulletStyle {
}
