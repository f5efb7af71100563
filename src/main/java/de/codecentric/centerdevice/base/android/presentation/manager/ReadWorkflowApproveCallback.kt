/*
 * Handles the approve button of a workflow response dialog. It reads the typed response from the
 * dialog's multiline field, builds a copy of the workflow model carrying that text and the
 * confirmed result, and passes it to the WorkflowResponseCallback. Only after the callback returns
 * does it hide the soft keyboard and dismiss the dialog.
 */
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

class ReadWorkflowApproveCallback(
    private val callback: WorkflowResponseCallback,
    private val workflowModel: WorkflowDetailsModel,
    private val activity: Activity
) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        val multiLineEditText = dialog.findViewById<MultilineClearingEditText>(R.id.multiline_workflow_respond_edittext)
        val text = multiLineEditText.multiLineEditText?.text.toString()
        // Surrounding whitespace is removed, so a reply of only spaces reaches the callback as an
        // empty string.
        val trimmed = text.trim()
        callback.onWorkflowResponseApprove(
            workflowModel.createWithNewResponse(
                trimmed,
                WorkflowResult.CONFIRMED.result()
            )
        )
        // The keyboard is hidden against the dialog's root view before dismiss, while that view is
        // still attached.
        val dialogLayout = dialog.view
        KeyboardUtils.hideKeyboard(activity, dialogLayout)
        dialog.dismiss()
    }
}
