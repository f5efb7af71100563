// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.android.pdfViewer.fonts;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.solvalio.android.pdfViewer.graphics.GraphicsState;

/**
 * Makes fonts of page content.
 */
public class FontFactory {

    /**
     * A font for one that can not be loaded: it draws with the system's default typeface.
     */
    public static PdfFont createMissingFont(float size, final String name) {
        return new PdfFont(size) {
            @Override
            public float drawChars(char[] chars, Canvas canvas, GraphicsState state, Matrix strokeMatrix) {
                Paint paint = new Paint(state.getFillPaint());
                paint.setTextSize(size);
                String text = new String(chars);
                canvas.save();
                canvas.scale(1, -1);
                canvas.drawText(text, 0, 0, paint);
                canvas.restore();
                return paint.measureText(text);
            }

            @Override
            public String toString() {
                return name;
            }
        };
    }
}
