package com.lanrobex.office.powerpoint.extractor;

/**
 * Hears each part that is added to the {@link EntityStore}.
 */
public interface ConvertCallback {

	void onAppend(PartName partName);
}
