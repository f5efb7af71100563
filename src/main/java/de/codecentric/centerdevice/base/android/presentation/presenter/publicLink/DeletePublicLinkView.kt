package de.codecentric.centerdevice.base.android.presentation.presenter.publicLink

import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

/**
 * View that is notified when a public link has been deleted.
 */
interface DeletePublicLinkView : LoadDataView {
    /**
     * Receives the Int emitted by the delete interactor, unchanged.
     */
    fun publicLinkDeleted(id: Int)
}
