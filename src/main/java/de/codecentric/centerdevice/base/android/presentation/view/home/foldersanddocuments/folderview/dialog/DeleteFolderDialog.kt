/*
 * Shows a dialog for removing a folder and passes the chosen DeleteAction, with the folder id, to
 * the parent fragment. It must be built through create(), because the folder id is read back from
 * the arguments on every access. onCreateDialog builds and shows the MaterialDialog and sends both
 * radio options to onCheckedChanged. That method records the picked action and enables the
 * positive button. onClick then sends the recorded action to the callback when the positive button
 * is pressed, and either button dismisses the dialog.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview.dialog

import android.app.Dialog
import android.content.Context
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
 * callback. The folder id travels in the arguments and the callback is the parent fragment, so
 * both come back when the system recreates the dialog.
 */
class DeleteFolderDialog : DialogFragment(), CompoundButton.OnCheckedChangeListener,
    MaterialDialog.SingleButtonCallback {

    /** Gets the choice; the parent fragment implements it. */
    interface Callback {
        fun onDeleteFolderConfirmed(folderId: String, deleteAction: DeleteAction)
    }

    /**
     * Read from the arguments on each access with a non-null assertion, so it throws unless the
     * dialog was built by create(). create() is the only place here that stores this key.
     */
    private val folderId: String get() = requireArguments().getString("folder_id")!!
    private var callback: Callback? = null

    private lateinit var eraseFolderOption: RadioButtonCustom
    private lateinit var deleteFolderOption: RadioButtonCustom
    private lateinit var deleteButton: MDButton
    /**
     * Starts as a plain delete, so a positive click before any option is checked reports delete.
     */
    private var deleteAction: DeleteAction = DeleteAction.delete()


    /**
     * The cast below throws ClassCastException when the parent fragment does not implement
     * Callback, or when there is no parent fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // DialogManager shows the dialog in the calling fragment's child manager.
        callback = parentFragment as Callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder =
            MaterialDialog.Builder(activity!!)
            .customView(R.layout.dialog_delete_folder_layout, false)
            .title(getString(R.string.dialog_delete_folder_title))
            .positiveText(getString(R.string.dialog_delete_folder_positive))
            .negativeText(getString(R.string.dialog_delete_folder_negative))
        // This fragment handles both button clicks. The dialog is shown before the view lookups
        // below and is then returned as it is.
        val md = builder.onPositive(this).onNegative(this).show()

        // Kept so that onCheckedChanged can enable the positive button once an option is picked.
        deleteButton = md.findViewById(de.codecentric.centerdevice.base.android.R.id.md_buttonDefaultPositive) as MDButton
        eraseFolderOption = md.view.findViewById(de.codecentric.centerdevice.base.android.R.id.dialog_delete_folder_erase_button)
        deleteFolderOption = md.view.findViewById(de.codecentric.centerdevice.base.android.R.id.dialog_delete_folder_delete_button)
        eraseFolderOption.setOnCheckedChangeListener(this)
        deleteFolderOption.setOnCheckedChangeListener(this)

        return md

    }

    /**
     * Only the positive and negative buttons are configured, so any other action, such as neutral,
     * throws.
     */
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        when (action) {
            DialogAction.POSITIVE -> {
                callback?.onDeleteFolderConfirmed(folderId, deleteAction)
                dismiss()
            }
            DialogAction.NEGATIVE -> dismiss()
            else -> throw RuntimeException("Unsupported click on view in " + DeleteFolderDialog::class.java.simpleName)
        }
    }

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Unchecked events are skipped, so only a button that becomes checked changes the action.
        if (!isChecked) return
        // Compares by identity against the two stored options; any other button throws.
        deleteAction = if (button === deleteFolderOption) {
            DeleteAction.delete()
        } else if (button === eraseFolderOption) {
            DeleteAction.erase()
        } else {
            throw RuntimeException("Unsupported checkedStateChange in " + DeleteFolderDialog::class.java.simpleName)
        }
        // Enabled on every check; nothing in this class disables it again.
        deleteButton.setEnabled(true)
    }

    companion object {

        /**
         * The only builder shown, and it stores the folder id under the same key that the folderId
         * getter reads.
         */
        fun create(folderViewModel: FolderModel): DeleteFolderDialog {
            val deleteFolderDialog = DeleteFolderDialog()
            deleteFolderDialog.arguments = Bundle().apply { putString("folder_id", folderViewModel.id) }
            return deleteFolderDialog
        }
    }
}
