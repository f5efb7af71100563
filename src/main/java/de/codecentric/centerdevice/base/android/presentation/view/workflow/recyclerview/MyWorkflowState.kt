package de.codecentric.centerdevice.base.android.presentation.view.workflow.recyclerview

/**
 * Represents the states the WorkflowRequestViewModel can be in.
 */
sealed class MyWorkflowState
