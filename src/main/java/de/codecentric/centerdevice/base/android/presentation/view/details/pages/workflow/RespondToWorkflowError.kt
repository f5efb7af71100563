/*
 * Failed workflow response, carrying a string resource id as its message.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.workflow

data class RespondToWorkflowError(val message: Int): RespondToWorkflowState()
