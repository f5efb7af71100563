/*
 * Displays a locally stored PDF inside a QPDFViewerView that it creates and adds to a container
 * from its own layout. onFinishInflate inflates that layout and finds the container. init then
 * chooses a file path and builds the viewer, opening the document at the page given earlier
 * through setPageNumber. So setPageNumber must be called before init to take effect, and init
 * after inflation. Detaching from the window removes and releases the viewer.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.preview.custom

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.solvalio.viewer.QPDFViewerView

import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.landbw.izlbw.izmyshare.android.R

import java.io.File

import timber.log.Timber

class DocumentDetailsPdfView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var pdfView: QPDFViewerView? = null
    private var pdfContainer: FrameLayout? = null
    private var pageNum: Int = 0

    /**
     * The page currently shown while a document is loaded, otherwise 0; this differs from pageNum,
     * which is only the page to open at.
     */
    val pageNumber: Int
        get() {
            if (pdfView != null && pdfView!!.document != null) {
                return pdfView!!.currentPageNumber
            }
            return 0
        }

    fun setPageNumber(pageNum: Int) {
        this.pageNum = pageNum
    }

    internal fun init(tenantId: String, documentDetailsViewModel: DocumentDetailsModel) {
        // Software rendering is set on this layout before the viewer is added.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Source order: the downloaded original wins, then the downloaded PDF preview, and with
        // neither the path is null and the viewer opens empty.
        val filePath: String? = if (documentDetailsViewModel.isOriginalDownloaded()) {
            documentDetailsViewModel.getFilePath(context, tenantId)
        } else if (documentDetailsViewModel.isRepresentationDownloaded()) {
            val pdfPreviewFilePath = documentDetailsViewModel.getPdfPreviewFilePath(context, tenantId)
            val newFormat =
                File(pdfPreviewFilePath).exists()
            // When the preview is not at the new path, the old path is used without checking it;
            // setupPdfViewer checks that the file exists before loading.
            if (newFormat.not()) {
                documentDetailsViewModel.getOldPdfPreviewFilePath(context, tenantId)
            } else {
                pdfPreviewFilePath
            }
        } else {
            Timber.e("PDF not downloaded: $documentDetailsViewModel")
            null
        }

        setupPdfViewer(filePath)
    }

    private fun setupPdfViewer(filePath: String?) {
        pdfView = QPDFViewerView(this.context).apply {
            // The context must be an AppCompatActivity, otherwise this cast throws.
            setActivity(context as AppCompatActivity)
            drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH

            // If the container was never found (edit mode or before inflation), the viewer is
            // built but not shown.
            pdfContainer?.addView(this)

            val toolbar = getToolbar()
            toolbar.visibility = View.GONE

            setBackgroundColor(ContextCompat.getColor(context, android.R.color.black))
            setShowProgressDialog(false)

            // A null or missing file leaves the viewer empty and raises no error.
            if (filePath != null && File(filePath).exists()) {
                loadDocument(filePath, pageNum)
            }

            Timber.d("started $filePath page $pageNum")
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!isInEditMode) {
            View.inflate(context, R.layout.document_details_pdf, this)
            pdfContainer = findViewById(de.codecentric.centerdevice.base.android.R.id.pdfViewContainer)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            releasePdf()
        }
        Timber.e("detached")
    }

    /**
     * Has to be forwarded by the host, since the viewer is not told about configuration changes
     * otherwise.
     */
    fun onConfigChanged(newConfig: Configuration) {
        if (pdfView != null) {
            pdfView!!.onConfigurationChanged(newConfig)
        }
    }

    /**
     * The viewer is taken out of the container before its document is released, and the field is
     * cleared so a second call does nothing.
     */
    private fun releasePdf() {
        if (pdfView != null) {
            pdfContainer?.removeView(pdfView)
            pdfView!!.releaseDocument()
            pdfView!!.destroyDrawingCache()
            pdfView!!.invalidate()
            pdfView = null
        }
    }
}
