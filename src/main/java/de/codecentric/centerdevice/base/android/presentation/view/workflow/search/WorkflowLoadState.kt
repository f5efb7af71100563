/*
 * The sealed base for workflow settings load outcomes, extended by the successful settings load.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow.search

sealed class WorkflowLoadState
