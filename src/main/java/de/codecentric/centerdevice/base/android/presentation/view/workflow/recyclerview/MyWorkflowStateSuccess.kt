package de.codecentric.centerdevice.base.android.presentation.view.workflow.recyclerview

import de.codecentric.centerdevice.base.android.presentation.model.WorkflowSearchModel

/**
 * The requests were fetched successfully and are available
 */
data class MyWorkflowStateSuccess(val searchResult: List<WorkflowSearchModel>) : MyWorkflowState()
