@file:JvmName("WorkflowSearchRecyclerViewModelKt")

package de.codecentric.centerdevice.base.android.presentation.view.workflow.search

/**
 * Keeps items whose uniqueIdentifier is in selectedIds, in receiver order. Example: items a, b, c
 * with ids [c, a, a] give a, c. An empty id list gives an empty result.
 */
fun List<WorkflowSearchRecyclerViewModel>.filterSelected(selectedIds: List<String>): List<WorkflowSearchRecyclerViewModel> =
        filter {
            selectedIds.any { selected ->
                 selected == it.uniqueIdentifier
            }
        }
