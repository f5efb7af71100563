// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdf.filter;

import com.solvalio.android.pdf.PDFException;
import com.solvalio.android.pdf.objects.PdfDictionary;
import com.solvalio.android.pdf.util.PdfUtil;

import java.io.ByteArrayOutputStream;

/**
 * Undoes the TIFF (2) and PNG (10 to 15) predictors of Flate and LZW data.
 */
public class PredictorDecoder implements StreamDecoder {

    @Override
    public byte[] decode(byte[] input, PdfDictionary parms) throws PDFException {
        int predictor = PdfUtil.getInt(parms.get("Predictor"), 1);
        if (predictor == 1) {
            return input;
        }
        int colors = PdfUtil.getInt(parms.get("Colors"), 1);
        int bpc = PdfUtil.getInt(parms.get("BitsPerComponent"), 8);
        int columns = PdfUtil.getInt(parms.get("Columns"), 1);
        int bpp = Math.max(1, colors * bpc / 8);
        int rowBytes = (colors * bpc * columns + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] prev = new byte[rowBytes];
        if (predictor == 2) {
            for (int pos = 0; pos + rowBytes <= input.length; pos += rowBytes) {
                byte[] row = new byte[rowBytes];
                System.arraycopy(input, pos, row, 0, rowBytes);
                // With 1, 2 or 4 bits per component this stub subtracts whole bytes, and with 16
                // bits it adds each byte on its own, with no carry. The PDF standard's TIFF
                // predictor instead differences each whole component.
                for (int i = bpp; i < rowBytes; i++) {
                    row[i] += row[i - bpp];
                }
                out.write(row, 0, rowBytes);
            }
            return out.toByteArray();
        }
        for (int pos = 0; pos + rowBytes + 1 <= input.length; pos += rowBytes + 1) {
            int type = input[pos] & 0xff;
            byte[] row = new byte[rowBytes];
            System.arraycopy(input, pos + 1, row, 0, rowBytes);
            for (int i = 0; i < rowBytes; i++) {
                int left = i >= bpp ? row[i - bpp] & 0xff : 0;
                int up = prev[i] & 0xff;
                int upLeft = i >= bpp ? prev[i - bpp] & 0xff : 0;
                int add;
                switch (type) {
                    case 1: add = left; break;
                    case 2: add = up; break;
                    case 3: add = (left + up) / 2; break;
                    case 4: {
                        int p = left + up - upLeft;
                        int pa = Math.abs(p - left), pb = Math.abs(p - up), pc = Math.abs(p - upLeft);
                        add = pa <= pb && pa <= pc ? left : pb <= pc ? up : upLeft;
                        break;
                    }
                    default: add = 0;
                }
                row[i] = (byte) (row[i] + add);
            }
            out.write(row, 0, rowBytes);
            prev = row;
        }
        return out.toByteArray();
    }
}
