/*
 * Declares how a view receives upload entries after they are queued, mapped back into presentation
 * models.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.upload

import de.codecentric.centerdevice.base.android.presentation.model.DocumentUploadsModel
import de.codecentric.centerdevice.base.android.presentation.presenter.PresentingView

interface QueueUploadsCallback : PresentingView {
    fun onFilesAddedToUpload(uploads: List<DocumentUploadsModel>)
}
