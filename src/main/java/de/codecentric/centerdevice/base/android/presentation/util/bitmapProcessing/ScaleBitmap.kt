package de.codecentric.centerdevice.base.android.presentation.util.bitmapProcessing

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Scale a bitmap with fixed aspect-ratio
 */
class ScaleBitmap {

    /**
     * Configuration class that defines the visible bounds of the resulting scaled image
     *
     * @property height target height
     * @property width target width
     */
    class ScaleConfig(val height: Float, val width: Float)

    /**
     * Scale a bitmap with the given [ScaleConfig] and return as asynchronous result
     */
    suspend fun scale(bitmap: Bitmap, config: ScaleConfig): Bitmap = withContext(Dispatchers.Default) {
        /**
         * Source rect covers the whole bitmap, so the entire image is scaled and nothing is
         * cropped.
         */
        val src = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        val dst = RectF(0f, 0f, config.width, config.height)

        val matrix = Matrix()
        /**
         * CENTER scales uniformly to fit inside the target bounds, e.g. 200x100 into 100x100 gives
         * a factor of 0.5.
         */
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER)

        /**
         * Result size follows the mapped bounds, so the example yields 100x50, not 100x100;
         * filtering smooths the scaled pixels.
         */
        return@withContext Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
