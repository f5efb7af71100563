/*
 * Closed set of results for approving or rejecting a workflow.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.workflow

sealed  class RespondToWorkflowState
