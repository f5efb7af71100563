// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.filter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes RunLengthDecode data as it is read; with keep set, the decoded bytes are also kept.
 */
public class RunLengthStream extends InputStream {

    private final InputStream in;
    private final ByteArrayOutputStream decoded;
    private int run;
    private int repeat = -1;
    private boolean ended;

    public RunLengthStream(InputStream in, boolean keep) {
        this.in = in;
        decoded = keep ? new ByteArrayOutputStream() : null;
    }

    @Override
    public int read() throws IOException {
        while (run == 0) {
            if (ended) {
                return -1;
            }
            int length = in.read();
            if (length == -1 || length == 128) {
                ended = true;
                return -1;
            }
            if (length < 128) {
                run = length + 1;
                repeat = -1;
            } else {
                run = 257 - length;
                repeat = in.read();
            }
        }
        run--;
        int b = repeat >= 0 ? repeat : in.read();
        if (b != -1 && decoded != null) {
            decoded.write(b);
        }
        return b;
    }

    public byte[] getDecodedBytes() {
        return decoded != null ? decoded.toByteArray() : new byte[0];
    }
}
