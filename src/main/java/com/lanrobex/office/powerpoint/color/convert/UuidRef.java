package com.lanrobex.office.powerpoint.color.convert;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.properties.BinaryBlock;
import com.lanrobex.office.powerpoint.properties.BlipPropertyTypes;
import com.lanrobex.office.powerpoint.properties.ObjectValue;
import com.lanrobex.office.powerpoint.properties.Property;

import java.util.UUID;

/**
 * Holds a UUID and looks up the matching blip property set only when resolved, against whichever
 * context is passed in.
 */
final class UuidRef extends BinaryBlock {

    private final UUID uuid;

    /**
     * 通过输入的uuid来初始化对象。
     *
     * @param uuid uuid值
     */
    UuidRef(UUID uuid) {
        this.uuid = uuid;
    }

    @Override
    public Property resolve(PPTContext resolveContext) {
        // The result never wraps null, because a missing part falls back to the shared
        // BlipPropertyTypes.INSTANCE.
        BlipPropertyTypes style = resolveContext.getPart(this.uuid);
        // a style the deck does not hold is none, as for a table without a style id
        return ObjectValue.create(style != null ? style : BlipPropertyTypes.INSTANCE);
    }
}
