/*
 * The success outcome of a workflow settings load, carrying the loaded WorkflowSetting.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow.search

import de.codecentric.centerdevice.base.android.domain.model.settings.WorkflowSetting

data class SuccessfulWorkflowLoadSettings(val settings: WorkflowSetting) : WorkflowLoadState()
