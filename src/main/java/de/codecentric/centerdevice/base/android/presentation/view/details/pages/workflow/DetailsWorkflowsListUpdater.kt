/*
 * Sits between the adapter and DetailsWorkflowsListManager. Each change is forwarded to the
 * manager, then the sorted display list is rebuilt into a local cache. getItems hands out copies
 * of that cache. The update and remove calls must therefore come before getItems to see the
 * change.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.workflow

import de.codecentric.centerdevice.base.android.presentation.model.WorkflowDetailsModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel

class DetailsWorkflowsListUpdater {

    /**
     * Cache of the last sorted list. It is refreshed only by reloadItemsList.
     */
    private val mutableItems = mutableListOf<BaseRecyclerViewModel>()
    private val manager by lazy { DetailsWorkflowsListManager() }

    fun updateWorkflowsWith(workflows: List<WorkflowDetailsModel>) {
        manager.updateWorkflowWith(workflows)
        reloadItemsList()
    }

    fun removeWorkflow(workflow: WorkflowDetailsModel) {
        manager.deleteWorkflow(workflow.id)
        reloadItemsList()
    }

    private fun reloadItemsList() {
        mutableItems.run {
            clear()
            addAll(manager.getItemsForRecyclerView())
        }
    }

    /**
     * Returns a fresh copy, so the adapter's differ gets a new reference each time and later
     * reloads cannot change a list it already holds.
     */
    fun getItems(): List<BaseRecyclerViewModel> = mutableItems.toMutableList()
}
