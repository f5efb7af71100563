/*
 * Describes one document version in a workflow search list, as a recycler item whose view type the
 * shared type factory decides.
 */
package de.codecentric.centerdevice.base.android.presentation.model

import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewTypeFactory

data class WorkflowSearchModel(
    val documentId: String,
    var version: Int,
    var fileName: String?
) : BaseRecyclerViewModel {

    /**
     * The position argument is ignored, so the factory picks the type from this model alone.
     */
    override fun type(typesFactory: BaseRecyclerViewTypeFactory, position: Boolean): Int {
        return typesFactory.type(this)
    }
}
