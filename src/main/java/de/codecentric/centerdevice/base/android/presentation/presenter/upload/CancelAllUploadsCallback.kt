/*
 * Declares what a view must handle after upload cancellation: whether canceling all uploads
 * succeeded, and which document's upload was canceled.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.upload

import de.codecentric.centerdevice.base.android.presentation.presenter.PresentingView

interface CancelAllUploadsCallback : PresentingView {

    fun onUploadsCanceled(success: Boolean)

    fun onUploadCanceled(documentId: String)
}
