/*
 * Holds the list that the adapter reads. addItems clears the list before adding, so each call
 * replaces its contents. getItems returns that same backing list, not a copy.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow.recyclerview

import de.codecentric.centerdevice.base.android.presentation.model.WorkflowSearchModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel

class SearchRequestsController {

    private val items: MutableList<BaseRecyclerViewModel> = mutableListOf()

    fun addItems(documents: List<WorkflowSearchModel>) {
        items.clear()
        items.addAll(documents)
    }

    fun getItems(): List<BaseRecyclerViewModel> {
        return items
    }
}
