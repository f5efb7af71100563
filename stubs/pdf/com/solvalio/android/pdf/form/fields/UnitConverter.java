// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.form.fields;

/**
 * Converts XFA measurements ("10mm", "0.5pt", "1in", "2cm") to millimetres; a bare number is in
 * inches.
 */
public class UnitConverter {

    public static double toMillimeters(String measurement) {
        String m = measurement.trim();
        int end = 0;
        while (end < m.length() && (Character.isDigit(m.charAt(end)) || m.charAt(end) == '.' || m.charAt(end) == '-')) {
            end++;
        }
        double value = end == 0 ? 0 : Double.parseDouble(m.substring(0, end));
        String unit = m.substring(end).trim().toLowerCase();
        if (unit.equals("mm")) {
            return value;
        } else if (unit.equals("cm")) {
            return value * 10;
        } else if (unit.equals("pt")) {
            return value / 72.0 * 25.4;
        } else if (unit.equals("mp")) {
            return value / 72000.0 * 25.4;
        }
        return value * 25.4;
    }
}
