// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.fonts.encoding;

import java.nio.charset.Charset;

/**
 * A simple font encoding: the character of each code 0 to 255; 0 where a code has none.
 */
public class FontEncoding {

    protected final char[] chars = new char[256];

    /**
     * StandardEncoding has the printable ASCII codes with curly quotes at 0x27 and 0x60; any other
     * name gives Latin-1.
     */
    public static FontEncoding getEncoding(String name) {
        FontEncoding e = new FontEncoding();
        for (int c = 0; c < 256; c++) {
            e.chars[c] = (char) c;
        }
        if ("StandardEncoding".equals(name)) {
            for (int c = 0; c < 256; c++) {
                e.chars[c] = c >= 32 && c < 127 ? (char) c : 0;
            }
            e.chars[0x27] = '\u2019';
            e.chars[0x60] = '\u2018';
        }
        return e;
    }

    protected static FontEncoding fromCharset(Charset charset) {
        FontEncoding e = new FontEncoding();
        byte[] codes = new byte[256];
        for (int c = 0; c < 256; c++) {
            codes[c] = (byte) c;
        }
        String s = new String(codes, charset);
        for (int c = 0; c < 256 && c < s.length(); c++) {
            e.chars[c] = s.charAt(c);
        }
        return e;
    }

    public char getCharacter(int code) {
        return code >= 0 && code < 256 ? chars[code] : 0;
    }

    /**
     * The code of a character, or -1 when the encoding has none.
     */
    public int toCode(char c) {
        for (int code = 0; code < 256; code++) {
            if (chars[code] == c) {
                return code;
            }
        }
        return -1;
    }
}
