package com.lanrobex.doc.render;

/**
 * The state of a DocumentReader between records; WMF records keep none.
 */
final class ReaderState {
}
