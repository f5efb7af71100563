package de.codecentric.centerdevice.base.android.presentation.presenter.publicLink

import de.codecentric.centerdevice.base.android.presentation.model.PublicLinkModel
import de.codecentric.centerdevice.base.android.presentation.presenter.LoadDataView

/**
 * View that presents a newly created public link.
 */
interface CreatePublicLinkView : LoadDataView {

    /**
     * Receives each created link after the mapper has turned it into a presentation model.
     */
    fun presentCreatedPublicLink(model: PublicLinkModel)
}
