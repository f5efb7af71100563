/*
 * Error case of WorkflowCreateState that carries an integer message value.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow.search

data class ErrorWorkflowCreate(val message: Int) : WorkflowCreateState()
