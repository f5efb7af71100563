// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.shapes;

import java.util.Vector;

/**
 * A line of extracted text.
 */
public class TextLine {

    private final String content;

    public TextLine(String content) {
        this.content = content;
    }

    /**
     * One line per text run, in the order given; with joinRuns, runs that follow one another
     * without a line break between them make up one line.
     */
    public static Vector buildLines(Vector runs, boolean joinRuns) {
        Vector<TextLine> lines = new Vector<TextLine>();
        StringBuilder current = null;
        for (Object run : runs) {
            String text = String.valueOf(run);
            if (joinRuns && current != null && !text.startsWith("\n")) {
                current.append(text);
            } else {
                if (current != null) {
                    lines.add(new TextLine(current.toString()));
                }
                current = new StringBuilder(text.replace("\n", ""));
            }
        }
        if (current != null) {
            lines.add(new TextLine(current.toString()));
        }
        return lines;
    }

    public String getContent() {
        return content;
    }

    public String toText() {
        return content;
    }

    public TextLine subLine(int start, int end) {
        return new TextLine(content.substring(start, end));
    }
}
