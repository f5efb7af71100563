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
 * Wrapper listener for the MaterialDialog. Clicking the Reject-Button results in a REJECTED
 * WorkflowResult and calls the given callback method
 */
internal class ApprovalRejectListener(
    private val callback: WorkflowResponseCallback,
    private val workflowModel: WorkflowDetailsModel,
    private val activity: Activity)
    : MaterialDialog.SingleButtonCallback {

    /**
     * We expect the dialog view to have a MultilineClearingEditText with the id:
     * multiline_workflow_respond_edittext
     * Click calls the injected callback with a new WorkflowDetailsModel object and a REJECTED
     * WorkflowResult.
     */
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        // The dialog's custom view must contain this id; if it is missing, the lookup yields null
        // and the next line throws.
        val responseEditText = dialog.findViewById<MultilineClearingEditText>(R.id
                .multiline_workflow_respond_edittext)
        // Surrounding whitespace is trimmed, so a blank response is sent as an empty string.
        val responseFieldText = responseEditText.multiLineEditText?.text.toString().trim()
        val newWorkflowModel = workflowModel.createWithNewResponse(responseFieldText,
                WorkflowResult.REJECTED.result())
        // The response text is already read, so the callback runs first, then the keyboard is
        // hidden and the dialog dismissed.
        callback.onWorkflowResponseReject(newWorkflowModel)
        KeyboardUtils.hideKeyboard(activity, dialog.view)
        dialog.dismiss()
    }
}
