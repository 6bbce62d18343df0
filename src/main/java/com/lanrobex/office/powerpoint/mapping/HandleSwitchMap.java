/*
 * Maps each ShapeLock constant to a fixed case number from 1 to 12, so a switch over ShapeLock can
 * branch on these numbers through a lookup by ordinal. The table is sized to
 * ShapeLock.values().length and filled once when the class initializes. Slots that never get a
 * number keep the default 0.
 */
package com.lanrobex.office.powerpoint.mapping;

final class HandleSwitchMap {
	/**
	 * Read as this array indexed by lock.ordinal(). With the current enum order, slot i holds i +
	 * 1; for example, noMove at ordinal 6 gives 7.
	 */
	static final int[] $SwitchMap$com$lanrobex$office$powerpoint$importer$mapping$ShapeLock = new int[ShapeLock.values().length];
	static {
		// Each store has its own try. A constant missing from ShapeLock at runtime raises
		// NoSuchFieldError only for its own slot, which stays 0, and the other slots are still
		// filled.
		try {
			HandleSwitchMap.$SwitchMap$com$lanrobex$office$powerpoint$importer$mapping$ShapeLock[ShapeLock.noAdjustHandles
					.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) { /* empty */
		}
		try {
			HandleSwitchMap.$SwitchMap$com$lanrobex$office$powerpoint$importer$mapping$ShapeLock[ShapeLock.noChangeArrowheads
					.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) { /* empty */
		}
		try {
			HandleSwitchMap.$SwitchMap$com$lanrobex$office$powerpoint$importer$mapping$ShapeLock[ShapeLock.noChangeAspect
					.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) { /* empty */
		}
		try {
			HandleSwitchMap.$SwitchMap$com$lanrobex$office$powerpoint$importer$mapping$ShapeLock[ShapeLock.noChangeShapeType
					.ordinal()] = 4;
		} catch (NoSuchFieldError ignored) { /* empty */
		}
		try {
			HandleSwitchMap.$SwitchMap$com$lanrobex$office$powerpoint$importer$mapping$ShapeLock[ShapeLock.noEditPoints
					.ordinal()] = 5;
		} catch (NoSuchFieldError ignored) { /* empty */
		}
		try {
			HandleSwitchMap.$SwitchMap$com$lanrobex$office$powerpoint$importer$mapping$ShapeLock[ShapeLock.noGroup
					.ordinal()] = 6;
		} catch (NoSuchFieldError ignored) { /* empty */
		}
		try {
			HandleSwitchMap.$SwitchMap$com$lanrobex$office$powerpoint$importer$mapping$ShapeLock[ShapeLock.noMove
					.ordinal()] = 7;
		} catch (NoSuchFieldError ignored) { /* empty */
		}
		try {
			HandleSwitchMap.$SwitchMap$com$lanrobex$office$powerpoint$importer$mapping$ShapeLock[ShapeLock.noResize
					.ordinal()] = 8;
		} catch (NoSuchFieldError ignored) { /* empty */
		}
		try {
			HandleSwitchMap.$SwitchMap$com$lanrobex$office$powerpoint$importer$mapping$ShapeLock[ShapeLock.noRotation
					.ordinal()] = 9;
		} catch (NoSuchFieldError ignored) { /* empty */
		}
		try {
			HandleSwitchMap.$SwitchMap$com$lanrobex$office$powerpoint$importer$mapping$ShapeLock[ShapeLock.noSlection
					.ordinal()] = 10;
		} catch (NoSuchFieldError ignored) { /* empty */
		}
		try {
			HandleSwitchMap.$SwitchMap$com$lanrobex$office$powerpoint$importer$mapping$ShapeLock[ShapeLock.noCrop
					.ordinal()] = 11;
		} catch (NoSuchFieldError ignored) { /* empty */
		}
		try {
			HandleSwitchMap.$SwitchMap$com$lanrobex$office$powerpoint$importer$mapping$ShapeLock[ShapeLock.noTextEdit
					.ordinal()] = 12;
		} catch (NoSuchFieldError ignored) { /* empty */
		}
	}
}
