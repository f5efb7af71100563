/*
 * The workflow creation success state, which holds the collection id privately.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow.search

data class SuccessfulWorkflowCreateState(private val collectionId: String) : WorkflowCreateState()
