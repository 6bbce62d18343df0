/*
 * A path operation that ends the current subpath; it needs no coordinates, so toPathCommand
 * ignores the guide values and returns a new ClosePath.
 */
package com.lanrobex.office.powerpoint.geometry.formula;

import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.PathCommand;

import java.util.Map;

final class ClosePathOperation extends PathOperation {
    private ClosePathOperation() {
        super((byte)0);
    }

    /**
     * The byte argument is ignored and only gives package code a constructor to call.
     */
    ClosePathOperation(byte b) {
        this();
    }

    @Override
    public final PathCommand toPathCommand(Map values) {
        return new ClosePath();
    }

}
