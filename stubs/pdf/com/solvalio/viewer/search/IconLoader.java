// Stands in for the missing part of the PDF SDK: written from its checked-in callers, with only the members they use.
package com.solvalio.viewer.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;
import android.widget.Toast;

import com.solvalio.android.pdfProcess.PDFPage;

/**
 * Viewer helpers: icons, messages to the user and page-to-screen coordinates.
 */
public class IconLoader {

    public static final Object drawLock = new Object();

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * The SDK's icon images are missing, so every icon is an empty 1x1 bitmap.
     */
    public static Bitmap loadIcon(String name, Context context, Class<?> owner) {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    public static boolean needsDrawLock() {
        return false;
    }

    public static boolean requiresDrawLock() {
        return false;
    }

    public static void showError(Activity activity, String message) {
        showMessage(activity, message);
    }

    public static void showError(Activity activity, Throwable t) {
        showMessage(activity, t.getMessage() != null ? t.getMessage() : t.toString());
    }

    public static void showException(Activity activity, Throwable t) {
        showError(activity, t);
    }

    public static void showMessage(final Activity activity, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Turns a rectangle in page units (origin bottom left) into one in the page view's pixels.
     */
    public static void toDeviceRect(RectF rect, PDFPage page, View container) {
        float scale = container.getWidth() / page.getDisplayWidth();
        float top = (page.getDisplayHeight() - rect.bottom) * scale;
        float bottom = (page.getDisplayHeight() - rect.top) * scale;
        rect.set(rect.left * scale, top, rect.right * scale, bottom);
    }
}
