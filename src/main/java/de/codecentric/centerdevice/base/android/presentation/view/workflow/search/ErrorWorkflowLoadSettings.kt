/*
 * Error case of WorkflowLoadState; its integer message is private to the instance.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow.search

data class ErrorWorkflowLoadSettings(private val message: Int) : WorkflowLoadState()
