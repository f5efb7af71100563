/*
 * Common parent type for the deletion outcomes that the view model publishes.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.workflow

sealed class DeleteWorkflowState
