// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.nativ;

/**
 * The parameters of a CCITT fax stream.
 */
public class CCITTParams {

    public int imgWidth;
    public int imgHeight;
    public int K;
    public boolean encByteAlign;
    public int damagedRowsAllowed;
    public boolean eolRequired;
    public boolean blackIs1;
    public boolean endOfBlock = true;

    public CCITTParams(int width, int height) {
        imgWidth = width;
        imgHeight = height;
    }
}
