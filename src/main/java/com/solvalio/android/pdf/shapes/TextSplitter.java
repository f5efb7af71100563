package com.solvalio.android.pdf.shapes;

import java.util.Collections;
import java.util.StringTokenizer;
import java.util.Vector;

public class TextSplitter {

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

	/**
	 * Serves both as an indexOf set and as StringTokenizer delimiters. The period is not a
	 * delimiter, so getTokens strips it separately.
	 */
	private String WORD_BREAK_CHARS = " ,/;\n><():?&";
    private char[] OPEN_QUOTES = {'"','\u201C','\u2018','\u201A'};
    private char[] CLOSE_QUOTES = {'"','\u201D','\u2019','\u201B'};
    private String PERIOD = ".";

    // Text lines to parse
	private Vector lines;

    public TextSplitter(Vector lines) {
		this.lines = lines;
	}

	private boolean containsChar(char[] list, char c) {
		for (int i = 0; i < list.length; i++) {
			if (list[i] == c)
				return true;
		}
		return false;
	}

    /**
     * Returns a String containing all of the text
     */
    public String getText() {
		StringBuffer buf = new StringBuffer();
		if (lines != null) {
			// Sorts the caller's Vector in place, so its elements must be mutually Comparable.
			Collections.sort(lines);
			appendLines(lines, buf);
        }
        return buf.toString();
    }

    public void appendLines(Vector lines, StringBuffer buf) {
		Vector newLines = TextLine.buildLines(lines, true);
		for (int i = 0; i < newLines.size(); i++) {
			TextLine textLine = (TextLine) newLines.get(i);
			buf.append(textLine.toText());
			buf.append(LINE_SEPARATOR);
        }
    }

    /**
     * Returns a Vector containing each line of text(in the order they appear)
     * on both the x and y axis
     */
    public Vector getParagraphs() {
		Vector paragraphs = new Vector();
		if (lines != null) {
			Collections.sort(lines);
			Vector newLines = TextLine.buildLines(lines, true);
			for (int i = 0; i < newLines.size(); i++) {
				TextLine textLine = (TextLine) newLines.get(i);
				paragraphs.add(textLine.getContent());
			}
        }
        return paragraphs;
    }

    /**
     * Returns a Vector containing each word of the lines of text (in the order
     * they appear) on the y axis only.
     */
    public Vector getWords() {
		Vector words = new Vector();
		if (lines != null) {
			Collections.sort(lines);
			Vector newLines = TextLine.buildLines(lines, false);
			for (int i = 0; i < newLines.size(); i++) {
				TextLine textLine = (TextLine) newLines.get(i);
				String wordList = textLine.toText();
				int a = 0;
				int b = 0;

				// b marks the start of the current word, and runs of break characters yield
				// nothing. For example, "ab, c" gives sub-lines for "ab" and "c".
				while (a < wordList.length()) {
					if (WORD_BREAK_CHARS.indexOf(wordList.charAt(a)) != -1) {
						if (a != b) {
							words.add(textLine.subLine(b, a).getContent());
                        }
						b = a + 1;
						a = b;
					} else {
						a++;
					}
                }

				if (a != b) {
					words.add(textLine.subLine(b, a).getContent());
                }
            }
        }
        return words;
    }

    /**
     * Returns a vector containing each word as a String, without trailing
     * periods and surrounding quotes.
     */
    public Vector getTokens() {
		Vector words = new Vector();
		if (lines != null) {
			Collections.sort(lines);
			StringBuffer sb = new StringBuffer();
			appendLines(lines, sb);

            StringTokenizer st = new StringTokenizer(sb.toString(), WORD_BREAK_CHARS, false);
            while (st.hasMoreElements()) {
                String word = st.nextElement().toString();

				// Periods are stripped before quotes, so a closing quote still shields a period.
				// '"end".' yields 'end', but '"end."' yields 'end.'. A word made only of quotes
				// and periods ends up empty and is skipped.
				while ((word.length() > 0) && (word.endsWith(PERIOD)))
					word = word.substring(0, word.length()-1);
				while ((word.length() > 0) && (containsChar(OPEN_QUOTES, word.charAt(0))))
					word = word.substring(1);
				while ((word.length() > 0) && (containsChar(CLOSE_QUOTES, word.charAt(word.length()-1))))
					word = word.substring(0, word.length()-1);

				if (word.length() > 0)
					words.add(word);
            }
        }
        return words;
    }
}
