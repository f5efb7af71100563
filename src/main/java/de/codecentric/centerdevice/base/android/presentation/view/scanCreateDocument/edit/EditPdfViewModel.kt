/*
 * Holds the state for editing a scanned or picked image before it is saved. It loads the bitmap
 * and the rotation reported by getImageRotation from imagePath and passes both to a registered
 * listener, scales bitmaps for preview, and writes the cropped bitmap back rotated. Each rotation
 * step adds 90 degrees and sets start and end scale values derived from the bitmap's size.
 * setOnImageLoadedListener must run before loadImageFromFile, and calculateScale before
 * setupRotation so that calculatedScale is set.
 */
package de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.edit

import android.graphics.Bitmap
import android.graphics.PointF
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import de.codecentric.centerdevice.base.android.presentation.util.bitmapProcessing.ScaleBitmap
import de.codecentric.centerdevice.base.android.presentation.util.getBitmapFromFile
import de.codecentric.centerdevice.base.android.presentation.util.getImageRotation
import de.codecentric.centerdevice.base.android.presentation.util.getScale
import de.codecentric.centerdevice.base.android.presentation.util.rotateBitmap
import de.codecentric.centerdevice.base.android.presentation.util.saveBitmap

class EditPdfViewModel : ViewModel() {

    interface OnEditPreviewFragment {
        fun onImageLoadedFromFile(rotation: Float, bitmap: Bitmap)
    }

    /**
     * This is lateinit, so calling loadImageFromFile before setOnImageLoadedListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onImageLoadedFromFileListener: OnEditPreviewFragment
    var scaledBitmap: Bitmap? = null
    var croppedBitmap: Bitmap? = null
    var imagePath: String = ""

    /**
     * Degrees. setupRotation keeps this as (90 + rotation) % 360.
     */
    var rotation = 0f
        private set
    /**
     * These two values are never wrapped: starting from 0 and 90, two rotations give 180 and 270.
     * Only resetRotationValues restores them.
     */
    var rotateFrom = 0f
        private set
    var rotateTo = 90f
        private set

    private var bitmapToScaleWidth: Float = 0f
    private var bitmapToScaleHeight: Float = 0f
    private var calculatedScale: Float = 0f

    var mScaleStart = 0f
        private set
    var mScaleEnd = 0f
        private set

    val showProgress = MutableLiveData<Boolean>()
    val points: MutableMap<Int, PointF> = mutableMapOf()

    var isFromGallery: Boolean = false

    fun setOnImageLoadedListener(onImageLoadedFromFile: OnEditPreviewFragment) {
        onImageLoadedFromFileListener = onImageLoadedFromFile
    }

    fun loadImageFromFile() {
        rotation = getImageRotation(imagePath).toFloat()
        val bitmap: Bitmap = getBitmapFromFile(
            imagePath
        )
        onImageLoadedFromFileListener.onImageLoadedFromFile(rotation, bitmap)
    }

    /**
     * The scaling runs when the returned LiveData is observed, and the result is also kept in
     * scaledBitmap. Note that ScaleConfig takes height before width.
     */
    fun scaleBitmap(bitmap: Bitmap, requestWidth: Int, requestHeight: Int): LiveData<Bitmap?> = liveData {
            val bitmapScaler = ScaleBitmap()
            val params = ScaleBitmap.ScaleConfig(requestHeight.toFloat(), requestWidth.toFloat())

            scaledBitmap = bitmapScaler.scale(bitmap, params)
            emit(scaledBitmap)
    }

    /**
     * The parameter shadows the imagePath property. The result is false when there is no usable
     * cropped bitmap; otherwise the bitmap is rotated by the current rotation before it is
     * written.
     */
    fun saveBitmap(imagePath: String) : LiveData<Boolean?> = liveData {
        if (croppedBitmap == null || croppedBitmap!!.isRecycled) {
            emit(false)
            return@liveData
        }
        val rotatedBitmap = rotateBitmap(croppedBitmap, rotation)
        saveBitmap(rotatedBitmap, imagePath)
        emit(true)
    }

    fun calculateScale(maxPixels: Float, bitmapToScale: Bitmap) {
        bitmapToScaleWidth = bitmapToScale.width.toFloat()
        bitmapToScaleHeight = bitmapToScale.height.toFloat()
        calculatedScale = getScale(bitmapToScaleWidth, bitmapToScaleHeight, maxPixels)
        initScaleValues()
    }

    fun setupRotation(rotate: Boolean) {
        if (rotate) {
            rotation = (90 + rotation) % 360
            // also hands over the old rotateTo before the increment, so 90 becomes rotateFrom 90
            // and rotateTo 180.
            rotateFrom = rotateTo.also { rotateTo += 90 }

            // Upright angles animate from 1 to calculatedScale and quarter turns the reverse. Any
            // angle that is not a multiple of 90 leaves both scale values unchanged.
            if (rotation == 0f || rotation == 180f) {
                mScaleStart = 1f
                mScaleEnd = calculatedScale
            } else if (rotation == 90f || rotation == 270f) {
                mScaleStart = calculatedScale
                mScaleEnd = 1f
            }
        } else {
            initScaleValues()
        }
    }

    /**
     * Only portrait bitmaps keep calculatedScale. Landscape or square ones force it to 1, so later
     * rotations use scale 1 throughout.
     */
    private fun initScaleValues() {
        if (bitmapToScaleHeight > bitmapToScaleWidth) {
            mScaleStart = 1f
            mScaleEnd = calculatedScale
        } else {
            calculatedScale = 1f
            mScaleStart = 1f
            mScaleEnd = 1f
        }
    }

    fun resetRotationValues() {
        rotateFrom = 0f
        rotateTo = 90f
    }
}
