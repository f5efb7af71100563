package de.codecentric.centerdevice.base.android.presentation.manager

import android.app.Activity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.domain.model.workflow.WorkflowResult
import de.codecentric.centerdevice.base.android.presentation.model.WorkflowDetailsModel
import de.codecentric.centerdevice.base.android.presentation.model.createWithNewResponse
import de.codecentric.centerdevice.base.android.presentation.util.KeyboardUtils
import de.codecentric.centerdevice.base.android.presentation.view.custom.MultilineClearingEditText

/**
 * Wrapper listener for the MaterialDialog. Clicking the Confirm-Button results in a CONFIRMED
 * WorkflowResult and calls the given callback method
 */
internal class ApprovalConfirmListener(
    private val callback: WorkflowResponseCallback,
    private val workflowModel: WorkflowDetailsModel,
    private val activity: Activity)
    : MaterialDialog.SingleButtonCallback {

    /**
     * We expect the dialog view to have a MultilineClearingEditText with the id:
     * multiline_workflow_respond_edittext
     * Click calls the injected callback with a new WorkflowDetailsModel object and a CONFIRMED
     * WorkflowResult.
     */
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        val responseEditText = dialog.findViewById<MultilineClearingEditText>(R.id
                .multiline_workflow_respond_edittext)
        val responseFieldText = responseEditText.multiLineEditText?.text.toString().trim()
        val newWorkflowModel = workflowModel.createWithNewResponse(responseFieldText,
                WorkflowResult.CONFIRMED.result())
        callback.onWorkflowResponseApprove(newWorkflowModel)
        KeyboardUtils.hideKeyboard(activity, dialog.view)
        dialog.dismiss()
    }
}
