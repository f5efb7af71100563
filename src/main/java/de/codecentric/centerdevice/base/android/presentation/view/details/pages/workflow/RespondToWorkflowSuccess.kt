/*
 * Successful workflow response, holding the domain response returned for it.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.workflow

import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResponseDomain

data class RespondToWorkflowSuccess(val responseDomain: WorkflowResponseDomain): RespondToWorkflowState()
