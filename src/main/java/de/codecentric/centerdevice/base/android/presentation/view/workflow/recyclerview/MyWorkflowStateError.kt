package de.codecentric.centerdevice.base.android.presentation.view.workflow.recyclerview

/**
 * There was an error fetching the requests.
 */
data class MyWorkflowStateError(val message: String) : MyWorkflowState()
