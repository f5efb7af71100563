/*
 * Receives the workflow model updated with the user's response, split into approve and reject
 * outcomes.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import de.codecentric.centerdevice.base.android.presentation.model.WorkflowDetailsModel

interface WorkflowResponseCallback {
    fun onWorkflowResponseApprove(workflowModel: WorkflowDetailsModel)

    fun onWorkflowResponseReject(workflowModel: WorkflowDetailsModel)
}
