/*
 * Item callbacks plus delete, respond and see-responses actions; the type factory casts its
 * callback to this for workflow detail rows.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter

interface WorkflowRecyclerViewActions<T : BaseRecyclerViewModel> : RecyclerViewActionsCallback<T> {

    fun onDeleteClicked(item: T)

    fun onRespondClicked(item: T)

    fun onSeeResponsesClicked(item: T)
}
