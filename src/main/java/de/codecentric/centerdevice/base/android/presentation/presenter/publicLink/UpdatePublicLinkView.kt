package de.codecentric.centerdevice.base.android.presentation.presenter.publicLink

import de.codecentric.centerdevice.base.android.presentation.model.PublicLinkModel
import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

/**
 * View that presents an updated public link.
 */
interface UpdatePublicLinkView : LoadDataView {

    /**
     * Receives the updated link already mapped to the presentation model.
     */
    fun presentUpdatedPublicLink(model: PublicLinkModel)
}
