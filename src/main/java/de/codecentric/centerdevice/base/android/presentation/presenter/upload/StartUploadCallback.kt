/*
 * Declares how a view follows an upload's progress updates and learns which document's upload
 * failed and why.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.upload

import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain
import de.codecentric.centerdevice.base.android.presentation.presenter.PresentingView

interface StartUploadCallback : PresentingView {

    fun onFileUploading(progress: StatProgressDomain)

    fun onError(documentId: String, throwable: Throwable)

}
