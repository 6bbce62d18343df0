package com.lanrobex.office.powerpoint.properties;

/**
 * The bullet of a paragraph: none ({@link IdentityValue}) or a {@link BulletValue}.
 */
public abstract class BulletStyle implements Property {
}
