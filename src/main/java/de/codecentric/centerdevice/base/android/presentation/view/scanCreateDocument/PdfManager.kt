/*
 * Builds PDF documents from scanned image files and writes them to external storage. A caller
 * first gets a document with title and author metadata from createNewPdfDocument. It then appends
 * one page per image path through the attachImagesToPdfDocument extension and saves a copy with
 * saveDocumentAndGetPath. Each page is A4-sized, and its image is rotated if needed, then scaled
 * down to fit and centred by a matrix built in getMatrixForScaleToCenter.
 */
package de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment

import com.solvalio.android.pdf.PDFException
import com.solvalio.android.pdfProcess.PDFDocument
import com.solvalio.android.pdfProcess.PDFPage

import de.codecentric.centerdevice.base.android.presentation.util.rotateImageIfRequired

import java.io.File
import java.io.FileOutputStream

class PdfManager {

    /**
     * Writes a copy of the document into the root of external storage, using the title as the file
     * name, and returns the absolute path. Any exception during the write is printed and yields
     * null instead of a path.
     */
    fun saveDocumentAndGetPath(pdfDocument: PDFDocument, title: String): String? {
        val documentFile = File(Environment.getExternalStorageDirectory(), title)
        return try {
            val fOut = FileOutputStream(documentFile)
            pdfDocument.saveCopy(fOut)
            fOut.flush()
            fOut.close()
            documentFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun createNewPdfDocument(fileName: String, userName: String): PDFDocument {
        val document = PDFDocument()
        document.documentInfo.title = fileName
        document.documentInfo.author = userName
        return document
    }

    /**
     * Declared as a member extension, so it is only callable where a PdfManager is in scope. Pages
     * are appended in list order, so the order of imagesToAdd becomes the page order.
     */
    fun PDFDocument.attachImagesToPdfDocument(
        imagesToAdd: List<String>
    ): List<PDFPage> {
        return if (imagesToAdd.isNotEmpty()) {
            imagesToAdd.mapTo(ArrayList(imagesToAdd.size)) {
                createNewPfdPage(this, it)!!
            }
        } else emptyList()
    }

    /**
     * Appends the page before decoding the image, so a page is added to the document even if
     * drawing onto it does not happen. A PDFException is printed and whatever page was created so
     * far is returned.
     */
    private fun createNewPfdPage(document: PDFDocument, pathToBitmap: String): PDFPage? {
        var bitmap: Bitmap? = null
        var page: PDFPage? = null
        try {
            // A4 page size in points
            page = document.appendNewPage(595f, 842f)
            val decodedBitmap = BitmapFactory.decodeFile(pathToBitmap)
            val uri = Uri.parse(pathToBitmap)

            // Rotation is resolved from the file path parsed as a Uri before the width and height
            // used for scaling are read.
            bitmap = rotateImageIfRequired(decodedBitmap, uri)

            if (page != null) {
                val canvas = page.createCanvas()
                canvas?.drawBitmap(
                    bitmap!!, getMatrixForScaleToCenter(
                        bitmap.width,
                        bitmap.height, page.paperWidth, page.paperHeight
                    ), null
                )
            }
        } catch (e: PDFException) {
            e.printStackTrace()
        } finally {
            // Frees the bitmap's pixels once it has been drawn into the page canvas or the attempt
            // has failed.
            bitmap?.recycle()
        }
        return page
    }

    /**
     * Picks one scale for both axes, so the aspect ratio is kept, and offsets the image to centre
     * it. On a 595x842 page, a 1000x500 image takes the width branch: the scale is 0.595, tX is 0
     * and tY is (842 - 297.5) / 2 = 272.25. A 300x400 image is not scaled and sits at 147.5, 221.
     */
    private fun getMatrixForScaleToCenter(
        imageWidth: Int,
        imageHeight: Int,
        paperWidth: Float,
        paperHeight: Float
    ): Matrix {
        val width = imageWidth.toFloat()
        val height = imageHeight.toFloat()
        val scaleFactor: Float
        val tX: Float
        val tY: Float
        when {
            // Both sides are too large, so the scale follows the tighter of the two page ratios.
            width > paperWidth && height > paperHeight -> {
                scaleFactor = if (paperWidth / width < paperHeight / height) {
                    paperWidth / width
                } else {
                    paperHeight / height
                }
                tX = (paperWidth - width * scaleFactor) / 2
                tY = (paperHeight - height * scaleFactor) / 2
            }

            width > paperWidth -> {
                scaleFactor = paperWidth / width
                tX = 0f
                tY = (paperHeight - imageHeight * scaleFactor) / 2
            }

            height > paperHeight -> {
                scaleFactor = paperHeight / height
                tX = (paperWidth - width * scaleFactor) / 2
                tY = 0f
            }
            else -> {
                scaleFactor = 1f
                tX = (paperWidth - width) / 2
                tY = (paperHeight - height) / 2
            }
        }
        val matrix = Matrix()
        // preScale after postTranslate puts the scale first in the mapping, so points are scaled
        // and then shifted by tX and tY, which were computed for the scaled size.
        matrix.postTranslate(tX, tY)
        matrix.preScale(scaleFactor, scaleFactor)
        return matrix
    }
}
