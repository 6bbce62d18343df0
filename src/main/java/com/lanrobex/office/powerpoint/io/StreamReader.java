/*
 * Holds the raw bytes of the compound-file streams in static fields shared across the process;
 * PowerPointDocumentReader.read fills them and its reset clears them. readStream copies one named
 * stream into a new array.
 */
package com.lanrobex.office.powerpoint.io;

import com.lanrobex.office.powerpoint.ole.directory.CompoundFileReader;
import com.lanrobex.office.powerpoint.ole.directory.StreamEntry;
import com.lanrobex.office.powerpoint.format.binary.storage.stream.DocumentStream;

public final class StreamReader {
    public static byte[] currentUser;
    public static byte[] powerPointDocument;
    public static byte[] summaryInformation;
    public static byte[] documentSummaryInformation;
    public static byte[] pictures;

    public static byte[] readStream(CompoundFileReader reader, String name) {
        byte[] buffer;
        try {
            StreamEntry entry = reader.getEntry(name);
            DocumentStream stream = entry.getStream();
            buffer = new byte[entry.getSize()];
            stream.read(buffer);
        } catch (Exception e) {
            buffer = new byte[0];
        }
        return buffer;
    }
}
