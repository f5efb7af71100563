package de.codecentric.centerdevice.base.android.presentation.presenter.publicLink

import de.codecentric.centerdevice.base.android.presentation.model.PublicLinkModel
import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

/**
 * View that presents a loaded public link.
 */
interface GetPublicLinkView : LoadDataView {

    /**
     * Receives the loaded link already mapped to the presentation model.
     */
    fun presentPublicLink(model: PublicLinkModel)
}
