package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.CompoundButton

import androidx.fragment.app.DialogFragment

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.MDButton

import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.DeleteAction
import de.codecentric.centerdevice.base.android.presentation.view.custom.RadioButtonCustom
import de.landbw.izlbw.izmyshare.android.R

/**
 * Asks whether to delete or erase a folder, then reports that choice and the folder id through the
 * callback passed to create.
 */
class DeleteFolderDialog : DialogFragment(), CompoundButton.OnCheckedChangeListener,
    MaterialDialog.SingleButtonCallback {

    private var folderViewModel: FolderModel? = null
    private var onDeleteFolderConfirmed: ((folderId: String, deleteAction: DeleteAction) -> Unit)? =
        null

    private lateinit var eraseFolderOption: RadioButtonCustom
    private lateinit var deleteFolderOption: RadioButtonCustom
    private lateinit var deleteButton: MDButton
    /**
     * Stays delete until the erase option is checked.
     */
    private var deleteAction: DeleteAction = DeleteAction.delete()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder =
            MaterialDialog.Builder(activity!!)
            .customView(R.layout.dialog_delete_folder_layout, false)
            .title(getString(R.string.dialog_delete_folder_title))
            .positiveText(getString(R.string.dialog_delete_folder_positive))
            .negativeText(getString(R.string.dialog_delete_folder_negative))
        val md = builder.onPositive(this).onNegative(this).show()

        // Kept so onCheckedChanged can enable the positive button once an option is picked.
        deleteButton = md.findViewById(de.codecentric.centerdevice.base.android.R.id.md_buttonDefaultPositive) as MDButton
        eraseFolderOption = md.view.findViewById(de.codecentric.centerdevice.base.android.R.id.dialog_delete_folder_erase_button)
        deleteFolderOption = md.view.findViewById(de.codecentric.centerdevice.base.android.R.id.dialog_delete_folder_delete_button)
        eraseFolderOption.setOnCheckedChangeListener(this)
        deleteFolderOption.setOnCheckedChangeListener(this)

        return md

    }

    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        when (action) {
            DialogAction.POSITIVE -> {
                // create sets both the callback and the folder model; after the system recreates the
                // dialog both are null and the click only dismisses it.
                folderViewModel?.id?.let { folderId ->
                    onDeleteFolderConfirmed?.invoke(folderId, deleteAction)
                }
                dismiss()
            }
            DialogAction.NEGATIVE -> dismiss()
            else -> throw RuntimeException("Unsupported click on view in " + DeleteFolderDialog::class.java.simpleName)
        }
    }

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Switching options also fires an unchecked event for the option left behind. It is
        // ignored, so only the newly checked option sets the action.
        if (!isChecked) return
        deleteAction = if (button === deleteFolderOption) {
            DeleteAction.delete()
        } else if (button === eraseFolderOption) {
            DeleteAction.erase()
        } else {
            throw RuntimeException("Unsupported checkedStateChange in " + DeleteFolderDialog::class.java.simpleName)
        }
        deleteButton.setEnabled(true)
    }

    companion object {

        fun create(
            folderViewModel: FolderModel,
            onDeleteFolderConfirmed: (folderId: String, deleteAction: DeleteAction) -> Unit
        ): DeleteFolderDialog {
            val deleteFolderDialog = DeleteFolderDialog()
            deleteFolderDialog.folderViewModel = folderViewModel
            deleteFolderDialog.onDeleteFolderConfirmed = onDeleteFolderConfirmed
            return deleteFolderDialog
        }
    }
}
