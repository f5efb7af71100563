/*
 * View callback that is told how many downloads were cleared once the clear use case emits a
 * count.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.download

import de.codecentric.centerdevice.base.android.presentation.presenter.PresentingView

interface ClearDownloadsCallback : PresentingView {

    fun onDownloadsCleared(count: Int)
}
