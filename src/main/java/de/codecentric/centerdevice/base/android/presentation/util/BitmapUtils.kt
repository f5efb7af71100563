package de.codecentric.centerdevice.base.android.presentation.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Typeface
import android.media.ExifInterface
import android.net.Uri
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Accepts only what Color.parseColor accepts. Any other string throws IllegalArgumentException.
 */
private fun toColor(color: String) = Color.parseColor(color)

/**
 * Creates a bitmap
 * @param diameter The width of the bitmap
 * @param shortSide The height of the bitmap
 * @param backgroundColor The color of the background circle
 * @return circle bitmap
 */
fun createCircularBitmap(
  diameter: Int,
  shortSide: Int = diameter,
  backgroundColor: String = "#2fbc9c"): Bitmap {
  // Both sizes must be positive, or createBitmap throws.
  val output = Bitmap.createBitmap(diameter, shortSide, Bitmap.Config.ARGB_8888)
  val canvas = Canvas(output)

  val color = toColor(backgroundColor)
  val paint = Paint()
  paint.color = color
  paint.isAntiAlias = true
  paint.style = Paint.Style.FILL
  // The shorter side sets the radius so the circle fits. With integer division, 100x61 gives
  // radius 30 centred at (50, 30).
  val radius = Math.min(diameter, shortSide) / 2
  canvas.drawCircle((diameter / 2).toFloat(), (shortSide / 2).toFloat(), radius.toFloat(), paint)
  return output
}

/**
 * Decodes a bitmap
 * @param imagePath The path of the image file
 * @return Bitmap from the file
 */
fun getBitmapFromFile(imagePath: String): Bitmap {
  // decodeFile yields null for unreadable files. With the non-null return type, that fails here
  // rather than reaching callers.
  return BitmapFactory.decodeFile(imagePath)
}

/**
 * Creates a circular bitmap with text in the center
 * @param diameter The width or height of circle
 * @param text The text drawn in the middle of the circle -> however it is best to have it as centered text so that "---" is the same than "WWW" as the absolute size of the bitmap/ImageView does not change.
 * @param textSize The letter size of the text
 * @param colorBackground The color of the background circle
 * @param textColor The color of the letter in the text
 * @param antiAlias true if text should be drawn using anti-aliasing
 * @return circle bitmap with text
 */
fun createCircularBitmapWithText(
  diameter: Int,
  shortSide: Int = diameter,
  text: String = "",
  textSize: Float = 40F,
  colorBackground: String = "#d2dae0",
  textColor: String = "#ffffff",
  typeface: Typeface,
  antiAlias: Boolean = true): Bitmap {

  val output = Bitmap.createBitmap(diameter, shortSide, Bitmap.Config.ARGB_8888)
  val canvas = Canvas(output)
  val background = toColor(colorBackground)

  val paint = Paint()
  paint.color = background
  paint.isAntiAlias = antiAlias
  paint.style = Paint.Style.FILL
  paint.typeface = typeface
  paint.textSize = textSize

  val radius = Math.min(diameter, shortSide) / 2
  // The circle is drawn before the paint is recoloured, so this order must hold.
  canvas.drawCircle((canvas.width / 2).toFloat(), (canvas.height / 2).toFloat(), radius.toFloat(), paint)
  paint.color = toColor(textColor)

  val textWidth = (paint.measureText(text))
  // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs. For height
  // 100, ascent -30 and descent 8, the baseline is 61.
  canvas.drawText(text, (canvas.width - textWidth) / 2F, canvas.height / 2 - (paint.descent() + paint.ascent()) / 2F, paint)

  return output
}

/**
 * Rotate the image based on the orientation
 * @param image The bitmap itself to manipulate
 * @param selectedImage The imagepath for the "metadata" to check if rotation is necessary
 * @return rotated or same image
 */
@Throws(IOException::class)
fun rotateImageIfRequired(image: Bitmap, selectedImage: Uri): Bitmap {

  // Only the Uri's path is read, so it must name a local file. Unreadable files throw IOException.
  val ei = ExifInterface(selectedImage.path)
  val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

  // Mirrored and transposed orientations fall through and return the same bitmap.
  return when (orientation) {
    ExifInterface.ORIENTATION_ROTATE_90 -> TransformationUtils.rotateImage(image, 90)
    ExifInterface.ORIENTATION_ROTATE_180 -> TransformationUtils.rotateImage(image, 180)
    ExifInterface.ORIENTATION_ROTATE_270 -> TransformationUtils.rotateImage(image, 270)
    else -> image
  }
}

fun getImageRotation(imagePath: String): Int {
  var rotation = 0

  // If the file is unreadable, this reports 0 degrees instead of throwing.
  try {
    val ei = ExifInterface(imagePath)
    val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

    rotation = exifToDegrees(orientation)
  } catch (e: IOException) {
    e.printStackTrace()
  }

  return rotation
}

/**
 * Saves Bitmap to the path
 * @param bitmap The bitmap to save
 * @param path File path with name
 * @return path from file
 */
suspend fun saveBitmap(bitmap: Bitmap, path: String): String = withContext(Dispatchers.IO) { saveBitmapToFile(path, bitmap) }


fun saveBitmapToFile(path: String, bitmap: Bitmap?): String {
  val file = File(path)
  var fos: FileOutputStream? = null
  try {
    fos = FileOutputStream(file)
    // PNG is lossless, so the quality value is ignored. A null bitmap still creates the file and
    // returns its path.
    bitmap?.compress(Bitmap.CompressFormat.PNG, 100, fos)
    return file.absolutePath
  } catch (e: IOException) {
    e.printStackTrace()
    // An empty string tells callers that saving failed.
    return ""
  } finally {
    try {
      fos?.close()
    } catch (e: IOException) {
      e.printStackTrace()
    }

    // The bitmap is recycled even on success, so callers must not use it afterwards.
    bitmap?.recycle()
  }
}

suspend fun rotateBitmap(source: Bitmap?, angle: Float): Bitmap = withContext(Dispatchers.Default) {
  if (source == null) {
    throw IOException()
  }

  val matrix = Matrix()
  matrix.setRotate(angle)
  // A 90 or 270 degree angle swaps width and height in the result.
  return@withContext Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
}

private fun exifToDegrees(exifOrientation: Int): Int = when (exifOrientation) {
  ExifInterface.ORIENTATION_ROTATE_90 -> 90
  ExifInterface.ORIENTATION_ROTATE_180 -> 180
  ExifInterface.ORIENTATION_ROTATE_270 -> 270
  else -> 0
}

/**
 * Returns multiplier to display image
 */
fun getScale(bitmapWidth: Float, bitmapHeight: Float, rotation: Float) = when (rotation) {
  // Quarter turns swap the axes, giving long over short (at least 1). Otherwise the result is
  // short over long. For 400x300, 90 gives 1.33 and 0 gives 0.75.
  90F, 270F ->
    if (bitmapHeight < bitmapWidth)
      bitmapWidth / bitmapHeight
    else
      bitmapHeight / bitmapWidth
  else ->
    if (bitmapWidth < bitmapHeight)
      bitmapWidth / bitmapHeight
    else
      bitmapHeight / bitmapWidth
}
