// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.c;

/**
 * The viewer's message lookup. The SDK's message table is missing, so a key stands for itself.
 */
public class j {

    public static String b(String key) {
        return key;
    }
}
