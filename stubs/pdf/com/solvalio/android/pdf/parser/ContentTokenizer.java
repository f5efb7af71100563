// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.parser;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.objects.PdfEndMarker;
import com.solvalio.android.pdf.objects.PdfInteger;
import com.solvalio.android.pdf.objects.PdfName;
import com.solvalio.android.pdf.objects.PdfNull;
import com.solvalio.android.pdf.objects.PdfNumber;
import com.solvalio.android.pdf.objects.PdfObject;
import com.solvalio.android.pdf.objects.PdfOperator;
import com.solvalio.android.pdf.objects.PdfString;
import com.solvalio.android.pdf.render.CharTable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Splits a content stream into objects: numbers, names, strings and null, with keywords and the
 * array and dictionary brackets as operators; the end of the stream gives an end marker.
 */
public class ContentTokenizer {

    public PdfObject nextToken(ContentInputStream in) throws PDFException {
        try {
            int c = in.read();
            while (c != -1 && (CharTable.kind[c] == 1 || c == '%')) {
                if (c == '%') {
                    while (c != -1 && c != '\n' && c != '\r') {
                        c = in.read();
                    }
                } else {
                    c = in.read();
                }
            }
            if (c == -1) {
                return new PdfEndMarker();
            }
            if (c == '[' || c == ']' || c == '{' || c == '}') {
                return new PdfOperator(String.valueOf((char) c));
            }
            if (c == '<' && in.peek() == '<') {
                in.read();
                return new PdfOperator("<<");
            }
            if (c == '>' && in.peek() == '>') {
                in.read();
                return new PdfOperator(">>");
            }
            if (c == '(') {
                return readLiteral(in);
            }
            if (c == '<') {
                return readHex(in);
            }
            if (c == '/') {
                return new PdfName(readRegular(in, new StringBuilder()));
            }
            String token = readRegular(in, new StringBuilder().append((char) c));
            if (token.equals("null")) {
                return new PdfNull();
            }
            if (token.matches("[+-]?\\d+")) {
                return new PdfInteger(Integer.parseInt(token));
            }
            if (token.matches("[+-]?(\\d+\\.\\d*|\\.\\d+|\\d+)")) {
                return new PdfNumber(Double.parseDouble(token));
            }
            return new PdfOperator(token);
        } catch (IOException e) {
            throw new PDFException("Error reading content stream.", e);
        }
    }

    private String readRegular(ContentInputStream in, StringBuilder token) throws IOException {
        int c = in.peek();
        while (c != -1 && CharTable.kind[c] == 0) {
            token.append((char) in.read());
            c = in.peek();
        }
        return token.toString();
    }

    private PdfString readLiteral(ContentInputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int depth = 1;
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\\') {
                c = in.read();
                switch (c) {
                    case 'n': out.write('\n'); break;
                    case 'r': out.write('\r'); break;
                    case 't': out.write('\t'); break;
                    case 'b': out.write('\b'); break;
                    case 'f': out.write('\f'); break;
                    case '\r': if (in.peek() == '\n') in.read(); break;
                    case '\n': break;
                    default:
                        if (c >= '0' && c <= '7') {
                            int v = c - '0';
                            for (int i = 0; i < 2 && in.peek() >= '0' && in.peek() <= '7'; i++) {
                                v = v * 8 + in.read() - '0';
                            }
                            out.write(v);
                        } else if (c != -1) {
                            out.write(c);
                        }
                }
            } else {
                if (c == '(') {
                    depth++;
                } else if (c == ')' && --depth == 0) {
                    break;
                }
                out.write(c);
            }
        }
        return new PdfString(out.toByteArray());
    }

    private PdfString readHex(ContentInputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int high = -1;
        int c;
        while ((c = in.read()) != -1 && c != '>') {
            int d = Character.digit(c, 16);
            if (d < 0) {
                continue;
            }
            if (high < 0) {
                high = d;
            } else {
                out.write(high * 16 + d);
                high = -1;
            }
        }
        if (high >= 0) {
            out.write(high * 16);
        }
        return new PdfString(out.toByteArray());
    }
}
