// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.fonts.encoding;

import java.nio.charset.Charset;

/**
 * MacRomanEncoding, from the platform's Mac Roman charset.
 */
public class MacRomanEncoding extends FontEncoding {

    private static FontEncoding instance;

    public static synchronized FontEncoding getInstance() {
        if (instance == null) {
            Charset macRoman = Charset.isSupported("x-MacRoman") ? Charset.forName("x-MacRoman") : Charset.forName("macintosh");
            instance = fromCharset(macRoman);
        }
        return instance;
    }
}
