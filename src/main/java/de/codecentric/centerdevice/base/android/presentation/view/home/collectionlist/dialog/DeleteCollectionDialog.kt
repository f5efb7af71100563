/*
 * Shows a confirmation dialog with two radio options for removing a collection, then hands the
 * chosen action and the id to the parent fragment. After create, onAttach binds the parent as
 * callback. Next, onCreateDialog builds the dialog and wires the radios. onCheckedChanged records
 * the choice, and onClick reports it on the positive button before dismissing.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.collectionlist.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.CompoundButton

import androidx.fragment.app.DialogFragment

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.MDButton

import de.codecentric.centerdevice.base.android.presentation.manager.DialogCollectionDeletionCallback
import de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions.DeleteAction
import de.codecentric.centerdevice.base.android.presentation.view.custom.RadioButtonCustom
import de.landbw.izlbw.izmyshare.android.R

/**
 * Lets the user choose between delete and erase for one collection, and reports the choice through
 * the callback on confirm. The collection id travels in the arguments and the callback is the
 * parent fragment, so both come back when the system recreates the dialog.
 */
class DeleteCollectionDialog : DialogFragment(), CompoundButton.OnCheckedChangeListener, MaterialDialog.SingleButtonCallback {

    /**
     * This is set in onAttach, and onClick skips reporting while it is null.
     */
    private var callback: DialogCollectionDeletionCallback? = null

    // Views
    private lateinit var eraseCollectionOption: RadioButtonCustom
    private lateinit var deleteCollectionOption: RadioButtonCustom
    private lateinit var deleteButton: MDButton

    // Data
    private val collectionId: String get() = requireArguments().getString("collection_id")!!
    /**
     * Delete is the default, so confirming without touching either option reports
     * DeleteAction.delete().
     */
    private var deleteAction: DeleteAction = DeleteAction.delete()

    companion object {

        // Stores the id in the arguments bundle, where the collectionId getter reads it back. A
        // dialog built any other way has no id, so the getter's !! throws when confirm is pressed.
        fun create(collectionId: String): DeleteCollectionDialog {
            val newDialog = DeleteCollectionDialog()
            newDialog.arguments = Bundle().apply { putString("collection_id", collectionId) }
            return newDialog
        }
    }

    /**
     * The cast throws if there is no parent fragment or if the parent does not implement
     * DialogCollectionDeletionCallback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // DialogManager shows the dialog in the calling fragment's child manager.
        callback = parentFragment as DialogCollectionDeletionCallback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = MaterialDialog.Builder(activity!!)
            .customView(R.layout.dialog_delete_collection_layout, false)
            .title(getString(R.string.dialog_delete_collection_title))
            .positiveText(getString(R.string.dialog_delete_collection_positive))
            .negativeText(getString(R.string.dialog_delete_collection_negative))
            .onPositive(this)
            .onNegative(this)
            .show()
        // The builder's show() returns the displayed dialog, and the button and radio views are
        // looked up on it afterwards. The same instance is then returned to the fragment.
        deleteButton = dialog.findViewById(de.codecentric.centerdevice.base.android.R.id.md_buttonDefaultPositive) as MDButton
        eraseCollectionOption = dialog.view.findViewById<RadioButtonCustom>(de.codecentric.centerdevice.base.android.R.id.dialog_delete_collection_erase_button)
        deleteCollectionOption = dialog.view.findViewById<RadioButtonCustom>(de.codecentric.centerdevice.base.android.R.id.dialog_delete_collection_delete_button)
        // Both radios report to this fragment, and onCheckedChanged tells them apart by identity.
        eraseCollectionOption.setOnCheckedChangeListener(this)
        deleteCollectionOption.setOnCheckedChangeListener(this)
        return dialog
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Unchecked events are ignored, so only the option that turns on sets deleteAction.
        if (!isChecked) return
        deleteAction = when (buttonView) {
            deleteCollectionOption -> DeleteAction.delete()
            eraseCollectionOption -> DeleteAction.erase()
            else -> throw RuntimeException("Unsupported checkedStateChange in ${DeleteCollectionDialog::class.java.simpleName}")
        }
        // Any selection enables the positive button, and nothing here disables it again.
        deleteButton.isEnabled = true
    }

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        when (which) {
            DialogAction.POSITIVE -> {
                // The callback receives the id and the action before the dialog dismisses itself.
                callback?.onDialogDeleteCollectionConfirmed(collectionId, deleteAction)
                this.dismiss()
            }
            DialogAction.NEGATIVE -> dismiss()
            else -> throw RuntimeException("Unsupported click on view in ${DeleteCollectionDialog::class.java.simpleName}")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
