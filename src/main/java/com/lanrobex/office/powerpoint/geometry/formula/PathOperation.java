/*
 * Base for a path step that builds a concrete PathCommand from evaluated guide values.
 */
package com.lanrobex.office.powerpoint.geometry.formula;

import com.lanrobex.office.powerpoint.geom.PathCommand;

import java.util.Map;

abstract class PathOperation {
    private PathOperation() {
    }

    PathOperation(byte b) {
        this();
    }

    public abstract PathCommand toPathCommand(Map values);

}
