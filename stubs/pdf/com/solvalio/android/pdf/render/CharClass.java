// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.render;

/**
 * Character classes of PDF syntax.
 */
public class CharClass {

    /**
     * The PDF white-space characters: NUL, tab, line feed, form feed, carriage return and space.
     */
    public static boolean isWhitespace(char c) {
        return c == 0 || c == 9 || c == 10 || c == 12 || c == 13 || c == 32;
    }

    public static boolean isDelimiter(char c) {
        return c == '(' || c == ')' || c == '<' || c == '>' || c == '[' || c == ']' || c == '{' || c == '}' || c == '/' || c == '%';
    }
}
