/*
 * Takes a view in attachView but neither stores nor uses it.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.download

class CancelDownloadPresenter {

    @Suppress("UNUSED_PARAMETER")
    fun attachView(view: CancelDownloadCallback) {
    }
}
