/*
 * Holds the raw workflow models behind the workflows list. The list can be replaced wholesale or
 * lose one entry by id. It is read back as a new list sorted for display, so callers never get the
 * internal list itself.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.workflow

import de.codecentric.centerdevice.base.android.presentation.model.WorkflowDetailsModel
import de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter.BaseRecyclerViewModel

class DetailsWorkflowsListManager {

    private val workflows: MutableList<WorkflowDetailsModel> = mutableListOf()

    /**
     * Removes only the first model whose id matches. An unknown id leaves the list unchanged.
     */
    fun deleteWorkflow(workflowId: String) {
        workflows
            .firstOrNull { it.id == workflowId }
            ?.let { workflow -> workflows.remove(workflow) }
    }

    fun updateWorkflowWith(workflowsToUpdate: List<WorkflowDetailsModel>) {
        workflows.run {
            clear()
            addAll(workflowsToUpdate)
        }
    }

    /**
     * Sorts on the lower-cased creationDate string, so the order is text order rather than parsed
     * time. Descending order places models with a null date last.
     */
    fun getItemsForRecyclerView(): List<BaseRecyclerViewModel> {
        return workflows
            .toMutableList()
            .sortedByDescending { it.creationDate?.toLowerCase() }
    }
}
