// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.fonts.tables;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A subtable of a TrueType cmap: maps character codes to glyph indices.
 */
public abstract class CmapSubtable {

    private final int platformId;
    private final int encodingId;

    public CmapSubtable(int platformId, int encodingId) {
        this.platformId = platformId;
        this.encodingId = encodingId;
    }

    public int getPlatformId() {
        return platformId;
    }

    public int getEncodingId() {
        return encodingId;
    }

    public abstract int lookup(int code, boolean withWinAnsiEncoding) throws IOException;

    public abstract void addMappings(Hashtable map, Vector names);
}
