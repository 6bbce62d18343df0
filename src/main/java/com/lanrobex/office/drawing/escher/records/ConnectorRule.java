/*
 * Holds one connector rule read from drawing bytes: the connector shape, the two shapes it joins
 * and their connection sites. read fills the fields, and the getters then return them.
 */
package com.lanrobex.office.drawing.escher.records;

import com.lanrobex.office.common.LittleEndian;

/**
 * OfficeArtFConnectorRule: the shapes a connector joins and their connection sites.
 */
public class ConnectorRule extends DrawingObject {
	public static final int TYPE = 0xF012;

	private int shapeA;
	private int shapeB;
	private int connector;
	private int siteA;
	private int siteB;

	/**
	 * The body's first 4-byte field, at offset + 8, is skipped, so the fields start at offset +
	 * 12. The header's length decides the size returned, so any bytes after the five fields are
	 * passed over.
	 */
	@Override
	public int read(byte[] data, int offset, DrawingReader reader) {
		readHeader(data, offset);
		shapeA = LittleEndian.getInt(data, offset + 12);
		shapeB = LittleEndian.getInt(data, offset + 16);
		connector = LittleEndian.getInt(data, offset + 20);
		siteA = LittleEndian.getInt(data, offset + 24);
		siteB = LittleEndian.getInt(data, offset + 28);
		return 8 + getLength();
	}

	/** spidC: the connector shape itself. */
	public final int getConnectorId() {
		return connector;
	}

	public final int getStartShapeId() {
		return shapeA;
	}

	public final int getEndShapeId() {
		return shapeB;
	}

	public final int getStartSite() {
		return siteA;
	}

	public final int getEndSite() {
		return siteB;
	}
}
