/*
 * Failure outcome of a workflow deletion, holding a string resource id for its message.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.workflow

data class DeleteWorkflowError(val message: Int) : DeleteWorkflowState()
