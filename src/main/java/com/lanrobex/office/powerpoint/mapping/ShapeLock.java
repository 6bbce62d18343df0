/*
 * Names the twelve shape lock kinds that HandleSwitchMap numbers 1 to 12.
 */
package com.lanrobex.office.powerpoint.mapping;

enum ShapeLock {
	noAdjustHandles, noChangeArrowheads, noChangeAspect, noChangeShapeType, noEditPoints, noGroup, noMove, noResize, noRotation, noSlection, noCrop, noTextEdit;
}
