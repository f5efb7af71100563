/*
 * Accepts a view to attach but keeps no reference and does nothing.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.download

class CancelAllDownloadsPresenter {

    @Suppress("UNUSED_PARAMETER")
    fun attachView(view: CancelAllDownloadsCallback) {

    }
}
