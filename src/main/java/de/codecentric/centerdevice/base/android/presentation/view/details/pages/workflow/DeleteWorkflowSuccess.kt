/*
 * Successful deletion outcome that carries the deleted workflow model back to whoever observes the
 * result.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.workflow

import de.codecentric.centerdevice.base.android.presentation.model.WorkflowDetailsModel

data class DeleteWorkflowSuccess(val deletedWorkflow: WorkflowDetailsModel) : DeleteWorkflowState()
