/*
 * View with its own loading-screen pair, which the presenter drives around a downloads request,
 * plus a callback that receives the mapped document list.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.download

import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.presenter.PresentingView

interface GetAllDownloadsView : PresentingView {

    fun showLoadingScreen()

    fun hideLoadingScreen()

    fun presentDownloads(downloads: List<DocumentModel>)
}
