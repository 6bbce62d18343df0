package com.lanrobex.office.powerpoint.parser;

/**
 * The kind of a part of a .pptx package, as stored in the EntityStore.
 */
public enum PartType
{
  ContentTypes,
  Relationships,
  CoreProperties,
  ApplicationProperties,
  Presentation,
  PresentationProperties,
  ViewProperties,
  TableStyles,
  Theme,
  SlideMaster,
  SlideLayout,
  Slide,
  NotesMaster,
  NotesSlide,
  HandoutMaster,
  CommentAuthors,
  Comments
}
