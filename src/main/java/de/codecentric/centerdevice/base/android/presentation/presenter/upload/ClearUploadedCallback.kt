/*
 * Declares how a view receives the number of uploaded entries that a clear operation removed.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.upload

import de.codecentric.centerdevice.base.android.presentation.presenter.PresentingView

interface ClearUploadedCallback : PresentingView {
    fun onClearUploaded(uploadsRemoved:Int)
}
