// Stand-in for PhotoView's PhotoViewAttacher (not served): fits the image by its scale type and
// zooms it about the view's centre through the image matrix; no touch gestures.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class PhotoViewAttacher {

    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    private final float minScale = 1.0f;
    private final float maxScale = 3.0f;
    private float scale = 1.0f;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    public float getScale() {
        return scale;
    }

    public float getMinimumScale() {
        return minScale;
    }

    public float getMaximumScale() {
        return maxScale;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        update();
    }

    /** Zooms to the scale, which must lie between the minimum and maximum scale. */
    public void setScale(float scale, boolean animate) {
        if (scale < minScale || scale > maxScale) {
            throw new IllegalArgumentException("Scale must be within the range of minScale and maxScale");
        }
        // The animate flag is ignored here and the new zoom applies at once, while the library's
        // attacher animates the change when it is true.
        this.scale = scale;
        update();
    }

    void update() {
        Drawable drawable = imageView.getDrawable();
        float width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        if (drawable == null || width <= 0 || height <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF view = new RectF(0, 0, width, height);
        switch (scaleType) {
            case FIT_START:
                matrix.setRectToRect(image, view, Matrix.ScaleToFit.START);
                break;
            case FIT_END:
                matrix.setRectToRect(image, view, Matrix.ScaleToFit.END);
                break;
            case FIT_XY:
                matrix.setRectToRect(image, view, Matrix.ScaleToFit.FILL);
                break;
            // CENTER, CENTER_CROP and CENTER_INSIDE also land here and fit like FIT_CENTER,
            // whereas the library's attacher centres, crops or shrinks the image for them.
            default:
                matrix.setRectToRect(image, view, Matrix.ScaleToFit.CENTER);
                break;
        }
        matrix.postScale(scale, scale, width / 2, height / 2);
        imageView.setImageMatrix(matrix);
    }
}
