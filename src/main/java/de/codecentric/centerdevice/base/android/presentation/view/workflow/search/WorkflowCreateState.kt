/*
 * The sealed base for workflow creation outcomes, extended by the success state.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow.search

sealed class WorkflowCreateState
