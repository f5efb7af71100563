// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.fonts.tables;

/**
 * The parts of a Type 1 or CFF font program that running its charstrings needs, per glyph or per
 * font dictionary.
 */
public class FontProgram {

    public int[] defaultWidths;
    public int[] nominalWidths;
    public int[] sideBearings;
    public int[] subrBiases;
    public int globalSubrBias;
    public SubroutineSource globalSubrs;
    public SubroutineSource[] localSubrs;
    public int numMasters;
    public int[] weightVector = new int[0];
    public int[][] storageArrays = new int[0][];
    public int transientSize = 32;
}
