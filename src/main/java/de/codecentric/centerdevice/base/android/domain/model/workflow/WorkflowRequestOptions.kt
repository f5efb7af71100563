/*
 * Top-level read-only lists of type, confirmation and visibility values; type and visibility lists
 * reverse their enums' declaration order.
 */
package de.codecentric.centerdevice.base.android.domain.model.workflow

val workflowTypes = listOf(WorkflowRequestType.APPROVAL, WorkflowRequestType.READ)
val workflowRequestConfirmations = listOf(WorkflowRequestConfirmation.ONE_PERSON, WorkflowRequestConfirmation.ALL_PERSONS)
val workflowRequestVisibilities = listOf(WorkflowRequestVisibility.DOCUMENT, WorkflowRequestVisibility.PARTICIPANT)
