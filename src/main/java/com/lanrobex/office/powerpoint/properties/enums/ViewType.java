/*
 * Lists the view kinds; SlideView comes first and has ordinal zero.
 */
package com.lanrobex.office.powerpoint.properties.enums;

/**
 * ECMA-376 ST_ViewType.
 */
public enum ViewType {
	SlideView, SlideMasterView, NotesView, HandoutView, NotesMasterView, OutlineView, SlideSorterView,
	SlideThumbnailView
}
