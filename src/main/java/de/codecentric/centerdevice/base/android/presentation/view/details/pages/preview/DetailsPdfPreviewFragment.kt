/*
 * Shows a document's PDF preview, first downloading the PDF rendition when it is not yet on the
 * device. onViewCreated restores the page number and reads the model from the arguments set by
 * newInstance. It then either initialises the PDF view at once, starts a download after checking
 * the download permission, or reports that no preview exists. Progress arrives through a
 * subscription to DownloadController.pfdDownSubject; the completion event for this document marks
 * the PDF downloaded and initialises the view. onRequestPermissionsResult resumes the same
 * download path once the permission is granted, and the current page is saved with the instance
 * state.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.preview

import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain
import de.codecentric.centerdevice.base.android.presentation.infrastructure.DownloadController
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.DOWNLOAD_COLLECTION
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.PermissionHandler
import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel
import de.codecentric.centerdevice.base.android.presentation.util.isLollipopOrBellow
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment
import de.landbw.izlbw.izmyshare.android.R
import kotlinx.android.synthetic.main.fragment_details_pdf_preview.*

class DetailsPdfPreviewFragment : BaseFragment() {

    private var detailsModel: DocumentDetailsModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The restored page is set on the view before init is called below; it is 0 when nothing
        // was saved.
        savedInstanceState?.run { details_pdf_view?.setPageNumber(getInt(ARG_PAGE_NUMBER, 0)) }

        arguments?.run { detailsModel = getParcelable(ARG_DETAILS_PDF_PREVIEW) }

        detailsModel?.run {
            // Because && binds tighter than ||, this reads as (a downloaded original whose name
            // contains .pdf in any case) or (a downloaded PDF rendition); e.g. "Report.PDF" with
            // downloadedOriginal true goes straight to init.
            if (fileName?.toLowerCase()?.contains(".pdf") == true && downloadedOriginal
                    || representationPdf && downloadedPdf) {
                details_pdf_view?.init(PresentationSharedPreferences.tenantId, this)
            } else if (representationPdf) {
                val permission: AppPermission = DOWNLOAD_COLLECTION()

                // Below API 23 permissions are granted at install time, so the download starts
                // without a runtime check.
                if (isLollipopOrBellow() || PermissionHandler.isPermissionGranted(this@DetailsPdfPreviewFragment, permission)) {
                    // Hidden again in onPdfDownloadUpdate on completion, or in the error handler
                    // of the subscription below.
                    progressDialog.show()

                    udDelegate.triggerPdfDownload(this)
                } else if (PermissionHandler.isRationaleNeeded(this@DetailsPdfPreviewFragment, permission))
                    dialogManager.showRationaleDialogFor(permission, activity!!) {
                        PermissionHandler.requestPermission(this@DetailsPdfPreviewFragment, permission)
                    }
                else
                    PermissionHandler.requestPermission(this@DetailsPdfPreviewFragment, permission)
            } else {
                progressDialog.hide()
                requireContext().showMessage(getString(R.string.document_no_preview_available_text))
            }
        }

        // Errors only hide the progress dialog and print the stack trace, leaving the PDF view
        // uninitialised.
        disposables.add(DownloadController.pfdDownSubject.subscribe(
                { stats -> onPdfDownloadUpdate(stats) },
                { throwable ->
                    progressDialog.hide()
                    throwable.printStackTrace()
                }))
    }

    private fun onPdfDownloadUpdate(domain: StatProgressDomain) {

        detailsModel?.also {
            // Events for other documents, unfinished progress and an empty tenant id are ignored,
            // and the progress dialog stays visible.
            if (domain.done && it.documentId == domain.documentId &&
                    PresentationSharedPreferences.tenantId.isNotEmpty()) {
                it.downloadedPdf = true
                details_pdf_view?.init(PresentationSharedPreferences.tenantId, it)

                progressDialog.hide()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        val permission = AppPermission[requestCode]
        // Pairs each requested permission with the grant result at the same index.
        val permissionWithResultList = permissions.mapIndexed { index, s -> Pair(s, grantResults[index]) }
        if (permissionWithResultList.all { it.second != PackageManager.PERMISSION_DENIED }) {

            // Only the download permission is handled here; other request codes go to the base
            // class.
            when (permission) {
                is DOWNLOAD_COLLECTION -> {

                    detailsModel?.let {
                        progressDialog.show()

                        udDelegate.triggerPdfDownload(it)
                    }
                }
                else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }

        } else
            dialogManager.showPermissionDeniedDialogFor(permission, activity!!) {
                activity?.run { intentController.startSettingsIntent(this) }
            }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        details_pdf_view?.onConfigChanged(newConfig)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // This page is read back in onViewCreated when the fragment is recreated.
        details_pdf_view?.run { outState.putInt(ARG_PAGE_NUMBER, pageNumber) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_details_pdf_preview, container, false)
    }

    companion object {
        private const val ARG_DETAILS_PDF_PREVIEW = "details_pdf_preview"
        private const val ARG_PAGE_NUMBER = "arg_page_number"

        fun newInstance(documentDetailsModel: DocumentDetailsModel): DetailsPdfPreviewFragment {
            val fragment = DetailsPdfPreviewFragment()
            val args = Bundle()
            args.putParcelable(ARG_DETAILS_PDF_PREVIEW, documentDetailsModel)
            fragment.arguments = args
            return fragment
        }
    }
}
