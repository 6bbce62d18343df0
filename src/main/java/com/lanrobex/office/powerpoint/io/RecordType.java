package com.lanrobex.office.powerpoint.io;

/**
 * The kinds of records kept as parts of a .ppt file.
 */
public enum RecordType {
    CurrentUserAtom,
    UserEditAtom,
    DocumentContainer,
    MainMasterContainer,
    NotesContainer,
    SlideContainer,
    HandoutContainer
}
