/*
 * Builds and shows the app's modal dialogs, either as MaterialDialog instances from a builder or
 * as DialogFragment subclasses shown through a FragmentManager. Button presses are routed to small
 * listener classes or lambdas that call back into the caller. The text-entry dialogs follow one
 * order: show the dialog, look up its name field and positive button, attach a watcher that
 * enables or disables that button, prefill the text, place the cursor, and raise the keyboard.
 * Some methods store the shown dialog in one of two fields so that dismiss() can close it later.
 * Others keep no reference, and those dialogs close only through their own buttons or through
 * their fragment manager.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.MDButton
import de.codecentric.centerdevice.base.android.presentation.manager.permissions.AppPermission
import de.codecentric.centerdevice.base.android.presentation.manager.searchfilter.FilterChooserDialog
import de.codecentric.centerdevice.base.android.presentation.manager.tenantDialog.ExpiredTestTenantFragmentDialog
import de.codecentric.centerdevice.base.android.presentation.manager.tenantDialog.SelectTenantFragmentDialog
import de.codecentric.centerdevice.base.android.presentation.model.CommentModel
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.model.TenantModel
import de.codecentric.centerdevice.base.android.presentation.model.VersionModel
import de.codecentric.centerdevice.base.android.presentation.model.WorkflowDetailsModel
import de.codecentric.centerdevice.base.android.presentation.util.KeyboardUtils
import de.codecentric.centerdevice.base.android.presentation.util.StringUtils
import de.codecentric.centerdevice.base.android.presentation.view.custom.ClearingEditText
import de.codecentric.centerdevice.base.android.presentation.view.custom.MultilineClearingEditText
import de.codecentric.centerdevice.base.android.presentation.view.custom.RadioButtonCustom
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.home.LogoutListener
import de.codecentric.centerdevice.base.android.presentation.view.home.bottomupload.BottomSheetActionMenuFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.collectionlist.dialog.DeleteCollectionDialog
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview.dialog.DeleteFolderDialog
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.model.FilterModel
import de.landbw.izlbw.izmyshare.android.R
import java.io.File

/**
 * Holds at most one MaterialDialog and one DialogFragment at a time. Showing a new tracked dialog
 * replaces the stored reference without closing the earlier dialog, so dismiss() only reaches the
 * most recently stored ones.
 */
class DialogManager {

    /**
     * The last MaterialDialog stored by a display or show method. dismiss() closes it and sets it
     * back to null.
     */
    private var activeDialog: MaterialDialog? = null
    /**
     * The last DialogFragment stored by displaySelectTagDialog or displayDeleteCollectionDialog.
     * The select-tenant, delete-folder and expired-tenant fragments are never stored here.
     */
    private var dialog: DialogFragment? = null

    /**
     * Only the positive button gets a callback, which hands the logout over to logoutListener.
     * Cancel has no listener of its own.
     */
    fun displayLogoutDialog(activity: Activity, logoutListener: LogoutListener) {
        activeDialog = MaterialDialog.Builder(activity).title(R.string.dialog_logout_title)
                .content(R.string.dialog_logout_message)
                .positiveText(R.string.dialog_logout_positive_button)
                .negativeText(R.string.action_cancel)
                .onPositive(LogoutClickListener(logoutListener))
                .show()
    }

    /**
     * Lets the user rename a local file before it is uploaded. The confirm listener receives the
     * file, the callback and the view so it can act on the entered name, and both listeners get
     * the application context and view for their own work.
     */
    fun displayRenameFileDialog(activity: Activity, view: View, file: File, callback: RenameUploadCallback) {
        val applicationContext = activity.applicationContext
        val dialog = MaterialDialog.Builder(activity)
            .customView(R.layout.dialog_rename_document, true)
            .positiveText(R.string.dialog_upload_action)
            .negativeText(R.string.action_cancel)
            .onPositive(
                RenameFileConfirmListener(file, callback, applicationContext, view)
            )
            .onNegative(
                RenameFileCancelListener(applicationContext, view)
            )
            .show()

        // The lookups only succeed after show() because the custom view and the default buttons
        // exist once the dialog is built.
        val editText: ClearingEditText = dialog!!.findViewById(R.id.dialog_rename_upload_document_name)
        val positive: MDButton = dialog.findViewById(R.id.md_buttonDefaultPositive)
        // The watcher is given the positive button and the file, so it can decide while the user
        // types whether the current text may be uploaded.
        val watcher = FileRenameTextChangedListener(positive, file)
        // An empty hint and false are passed, because the field is prefilled with the file name
        // right below.
        editText.initViews(watcher, "", false)
        // The text is set after initViews, so the watcher is already attached when the initial
        // name is written.
        editText.setText(file.name)
        // This puts the cursor before the last dot so the extension stays out of the way. For
        // "report.pdf", lastIndexOf('.') is 6. For "archive.tar.gz" it is 11, before ".gz". For
        // "README" there is no dot, so the cursor goes to the end at 6.
        editText.editText?.setSelection(
            if (file.name.contains("."))
                file.name.lastIndexOf('.')
            else
                file.name.length
        )
        // The dialog is stored before the keyboard opens, so dismiss() can close it even if the
        // callback code runs first.
        activeDialog = dialog
        editText.editText?.let {
            KeyboardUtils.showKeyboard(applicationContext, it)
        }
    }


    /**
     * Asks the user to confirm a multi-file upload and shows fileNumber in the text. The Intent is
     * passed through to the confirm listener unchanged.
     */
    fun displayCloudDownloadFileWarningDialog(
            activity: Activity,
            view: View,
            data: Intent,
            callback: MultiUploadCallback,
            fileNumber: Int
    ) {
        // fileNumber is formatted into the string resource, for example 3 produces that resource's
        // text with 3 in its placeholder.
        val message = activity.getString(R.string.multiupload_conf_message, fileNumber)
        val applicationContext = activity.applicationContext
        val dialog = MaterialDialog.Builder(activity)
            .customView(R.layout.dialog_confirm_multiupload, true)
            .positiveText(R.string.action_ok)
            .negativeText(R.string.action_cancel)
            .onPositive(CloudDownloadConfirmListener(callback, data))
            .onNegative(CloudDownloadCancelListener(callback, applicationContext, view))
            .show()

        val textView: TextViewCustom = dialog.findViewById(R.id.dialog_multiupload_text)
        val checkBox: CheckBox = dialog.findViewById(R.id.dialog_multi_upload_checkbox)
        // Each change of the checkbox is passed to the callback through the listener, so the
        // user's remember-this-choice state reaches the caller whether they confirm or cancel.
        checkBox.setOnCheckedChangeListener(CloudDownloadRememberChoiceListener(callback))
        // The message goes into the custom layout's text view, because this builder uses
        // customView instead of content().
        textView.text = message
        activeDialog = dialog
    }

    /**
     * Create-collection dialog for callers that implement NewCollectionDialogCallback. The lambda
     * overload below has the same layout and flow but uses different listener and watcher classes.
     */
    fun showCreateCollectionDialog(activity: Activity, callback: NewCollectionDialogCallback) {
        val dialog = MaterialDialog.Builder(activity)
            .customView(R.layout.dialog_new_collection, false)
            .positiveText(activity.getString(R.string.create_new_collection_dialog_positive))
            .negativeText(activity.getString(R.string.create_new_collection_dialog_negative))
            .onPositive(CreateCollectionListener(callback, activity))
            .show()

        val positiveButton: MDButton =
                dialog.findViewById(R.id.md_buttonDefaultPositive)
        // The name field starts empty, so creation is blocked until CollectionNameWatcher
        // enables the button.
        positiveButton.isEnabled = false

        val nameTextView: ClearingEditText
                = dialog.findViewById(R.id.collection_name_textview)

        // The watcher holds only the positive button, so it switches that button based on the
        // typed name alone.
        val textWatcher = CollectionNameWatcher(positiveButton)
        val hint = activity.getString(R.string.create_new_collection_dialog_hint)
        nameTextView.initViews(textWatcher, hint, false)
        activeDialog = dialog
        nameTextView.editText?.let {
            // The keyboard is opened with the edit field's own context here, unlike the rename
            // dialogs, which pass the application context.
            KeyboardUtils.showKeyboard(it.context, it)
        }
    }

    /**
     * Same dialog as the overload above, but the entered name is delivered to onCreatePressed
     * through CreateCollectionFunctionListener.
     */
    fun showCreateCollectionDialog(activity: Activity, onCreatePressed: (String) -> Unit) {
        val dialog = MaterialDialog.Builder(activity)
                .customView(R.layout.dialog_new_collection, false)
                .positiveText(activity.getString(R.string.create_new_collection_dialog_positive))
                .negativeText(activity.getString(R.string.create_new_collection_dialog_negative))
                .onPositive(CreateCollectionFunctionListener(onCreatePressed, activity))
                .show()

        val positiveButton: MDButton = dialog.findViewById(R.id.md_buttonDefaultPositive)
        // This also starts disabled because the name field is empty. CollectionNameChangeWatcher
        // is the only thing that can enable it afterwards.
        positiveButton.isEnabled = false

        val nameTextView: ClearingEditText = dialog.findViewById(R.id.collection_name_textview)

        val textWatcher = CollectionNameChangeWatcher(positiveButton)
        val hint = activity.getString(R.string.create_new_collection_dialog_hint)
        nameTextView.initViews(textWatcher, hint, false)

        activeDialog = dialog
        nameTextView.editText?.let {
            KeyboardUtils.showKeyboard(it.context, it)
        }
    }

    /**
     * Asks for a new folder name and passes it to callback through CreateFolderListener. It reuses
     * the create-collection button labels.
     */
    fun showCreateFolderDialog(activity: Activity, callback: (String)-> Unit) {
        val dialog = MaterialDialog.Builder(activity)
            .customView(R.layout.dialog_new_folder, false)
            .positiveText(activity.getString(R.string.create_new_collection_dialog_positive))
            .negativeText(activity.getString(R.string.create_new_collection_dialog_negative))
            .onPositive(CreateFolderListener(callback, activity))
            .show()

        val positiveButton:MDButton = dialog.findViewById(R.id.md_buttonDefaultPositive)
        // Starts disabled because the folder name field is empty; FolderNameWatcher decides
        // when it becomes usable.
        positiveButton.isEnabled = false

        val nameTextView: ClearingEditText = dialog.findViewById(R.id.folder_name_textview)
        val textWatcher = FolderNameWatcher(positiveButton)
        val hint = activity.getString(R.string.create_new_folder_dialog_hint)
        nameTextView.initViews(textWatcher, hint, false)
        activeDialog = dialog
        nameTextView.editText?.let {
            KeyboardUtils.showKeyboard(it.context, it)
        }
    }



    /**
     * Renames a document that already exists. The confirm listener receives the original name, the
     * model and the callback, so it can compare and report the change.
     */
    fun displayRenameDocumentDialog(
        activity: Activity,
        view: View,
        model: DocumentModel,
        callback: RenameDialogCallback
    ) {
        val applicationContext = activity.applicationContext
        // The !! throws a NullPointerException before any dialog is built if the model has no file
        // name.
        val fileName = model.fileName!!
        val dialog: MaterialDialog = MaterialDialog.Builder(activity)
                .customView(R.layout.dialog_rename_document, true)
                .positiveText(R.string.dialog_rename_document_positive_button)
                .negativeText(R.string.action_cancel)
                .onPositive(
                        RenameDocumentConfirmListener(fileName, callback, model, applicationContext, view))
                .onNegative(RenameDocumentCancelListener(applicationContext, view))
                .show()
        val editText: ClearingEditText = dialog.findViewById(R.id.dialog_rename_upload_document_name)
        val positive: MDButton = dialog.findViewById(R.id.md_buttonDefaultPositive)
        // The watcher gets the original name, so it can judge the typed text against it.
        val watcher = DocumentRenameTextChangedListener(positive, fileName)
        editText.initViews(watcher, "", false)
        editText.setText(fileName)
        // Same cursor rule as the file rename. For "notes.docx" the cursor lands at 5, just before
        // the extension.
        editText.editText?.setSelection(
                if (fileName.contains(".")) fileName.lastIndexOf('.') else fileName.length)
        activeDialog = dialog
        editText.editText?.let {
            KeyboardUtils.showKeyboard(applicationContext, it)
        }
    }

    /**
     * model.second is used as the current name shown in the field. The whole pair is handed to the
     * confirm listener.
     */
    fun displayRenameCollectionDialog(activity: Activity, view: View, model: Pair<String, String>, callback: RenameCollectionDialogCallback) {
        // The activity's baseContext is what the listeners and the keyboard helper receive here.
        val applicationContext = activity.baseContext
        val fileName = model.second
        val dialog = MaterialDialog.Builder(activity)
                .customView(R.layout.dialog_rename_collection, true)
                .positiveText(R.string.dialog_rename_collection_positive_button)
                .negativeText(R.string.action_cancel)
                .onPositive(RenameCollectionConfirmListener(fileName, callback, model, applicationContext, view))
                .onNegative(RenameCollectionCancelListener(applicationContext, view)).show()

        val editText: ClearingEditText = dialog.findViewById(R.id.dialog_rename_new_collection_name)
        val positive: MDButton = dialog.findViewById(R.id.md_buttonDefaultPositive)
        // Disabled before the current name is filled in. Whether it turns on is decided by
        // CollectionRenameTextChangedListener, which is given the original name.
        positive.isEnabled = false
        val watcher = CollectionRenameTextChangedListener(positive, fileName)
        editText.initViews(watcher, "", false)
        editText.setText(fileName)
        activeDialog = dialog
        editText.editText?.let {
            // For a collection name the cursor goes to the end. If the text is null, it falls back
            // to 0, the start.
            val textLength = it.text?.length ?: 0
            it.setSelection(textLength)
            KeyboardUtils.showKeyboard(applicationContext, it)
        }
    }

    /**
     * One dialog covers deleting a single document or several. Titles and option labels switch
     * between singular and plural based on the list size.
     */
    fun displayDeleteDocumentsDialog(activity: Activity, documents: List<DocumentModel>,
                                     documentDeletionCallback: DialogDocumentDeletionCallback) {
        // This one-element array is shared by the radio listener and the confirm listener. It is a
        // mutable flag, so a radio choice made after the dialog is built is seen when Delete is
        // pressed.
        val checked = booleanArrayOf(false)
        val isOneDocument = documents.size == 1
        // The ids are worked out once, before the dialog exists, and the confirm listener holds on
        // to them.
        val documentIds = StringUtils.getDocumentIds(documents)
        val dialog: MaterialDialog = MaterialDialog.Builder(activity)
                .title(if (isOneDocument) R.string.dialog_delete_document_title else R.string.dialog_delete_documents_title)
                .customView(R.layout.dialog_delete_document, true)
                .positiveText(R.string.dialog_delete_document_positive_button)
                .negativeText(R.string.action_cancel)
                .onPositive(DeleteDocumentsConfirmListener(checked, documentDeletionCallback, documentIds))
                .show()
        val textView: TextView = dialog.findViewById(R.id.dialog_delete_document_delete_documents_text_view)
        val deleteLocalCopyButton: RadioButtonCustom = dialog.findViewById(
                R.id.dialog_delete_document_delete_local_copy_button)
        val deleteRemoteCopyButton: RadioButtonCustom = dialog.findViewById(
                R.id.dialog_delete_document_delete_remotely_button
        )
        val deleteButton: MDButton = dialog.findViewById(R.id.md_buttonDefaultPositive)
        val deleteRadioGroup: RadioGroup = dialog.findViewById(R.id.dialog_delete_radio_group)
        // With a single document, both the local-copy option and the Delete button are enabled
        // only if its original was downloaded. With two or more documents, both are always
        // enabled.
        if (isOneDocument) {
            val downloadedOriginal = documents[0].downloadedOriginal
            deleteLocalCopyButton.isEnabled = downloadedOriginal
            deleteButton.isEnabled = downloadedOriginal
        } else {
            deleteLocalCopyButton.isEnabled = true
            deleteButton.isEnabled = true
        }
        // The text view lists the document names, built from the same list the ids came from.
        textView.text = StringUtils.getDocumentNames(documents, false)
        deleteLocalCopyButton.setText(if (isOneDocument)
            R.string.dialog_delete_document_delete_local_copy_button
        else
            R.string.dialog_delete_document_delete_local_copies_button)
        deleteRemoteCopyButton.setText(if (isOneDocument)
            R.string.dialog_delete_document_delete_document_button
        else
            R.string.dialog_delete_document_delete_documents_button)
        // The radio listener gets the shared flag and the Delete button, so changing the option
        // can update both.
        deleteRadioGroup.setOnCheckedChangeListener(DeleteDocumentsRadioListener(checked, deleteButton))
        activeDialog = dialog
    }

    /**
     * Shows the names of documents that could not be deleted. A null value shows nothing and
     * leaves the stored dialog as it was.
     */
    fun displayFailedDocumentsDeleteDialog(activity: Activity, documentNames: String?) {
        if (documentNames != null) {
            activeDialog = MaterialDialog.Builder(activity)
                .content(documentNames)
                .positiveText(R.string.action_ok)
                .show()
        }
    }

    /**
     * Explains why permission is needed before asking for it. Confirming hands the same
     * AppPermission back to callback, and cancelling goes to a stateless object listener.
     */
    fun showRationaleDialogFor(permission: AppPermission, activity: Activity, callback: (AppPermission)->Unit) {
        activeDialog = MaterialDialog.Builder(activity)
            .content(permission.rationaleMessage)
            .positiveText(activity.getString(R.string.permission_request))
            .negativeText(activity.getString(R.string.action_cancel))
            .onPositive(RationaleConfirmCallback(callback, permission))
            .onNegative(RationaleDismissCallback)
            .show()
    }

    /**
     * Shown after a permission was refused. The positive button is labelled for settings and
     * passes the permission to callback.
     */
    fun showPermissionDeniedDialogFor(permission: AppPermission, activity: Activity, callback: (AppPermission)->Unit) {
        activeDialog = MaterialDialog.Builder(activity)
            .content(permission.deniedMessage)
            .positiveText(activity.getString(R.string.action_settings))
            .negativeText(activity.getString(R.string.action_cancel))
            .onPositive(PermissionDeniedConfirmCallback(callback, permission))
            .onNegative(PermissionDeniedDismissCallback)
            .show()
    }

    /**
     * A single-button message with a fixed information title. OK goes to a shared stateless
     * callback.
     */
    fun showInformationDialogWith(message: String, activity: Activity) {
        activeDialog = MaterialDialog.Builder(activity)
            .content(message)
            .title(activity.getString(R.string.information_message))
            .positiveText(activity.getString(R.string.action_ok))
            .onPositive(InformationDialogDismissCallback)
            .show()
    }

    /**
     * Shows the filter chooser as a DialogFragment and stores it in the dialog field, so dismiss()
     * can remove it. The chosen item of type T goes straight to callback.
     */
    fun<T:FilterModel> displaySelectTagDialog(activity: AppCompatActivity,
                                                items:List<T>, title: String,
                                                callback:(T)->Unit) {
        val filterChooserDialog = FilterChooserDialog.create(title, items, callback)
        filterChooserDialog.show(activity.supportFragmentManager, "FILTER_CHOOSER_DIALOG")
        this.dialog = filterChooserDialog
    }

    /**
     * [fragment] gets the choice and hosts the dialog, so it is found again when the system
     * recreates the dialog.
     */
    fun <T> displayDeleteCollectionDialog(
        fragment: T,
        collectionId: String
    ) where T : Fragment, T : DialogCollectionDeletionCallback {
        // It is shown through the fragment's childFragmentManager, and the reference is also
        // stored so dismiss() can close it.
        val deleteCollectionDialog = DeleteCollectionDialog.create(collectionId)
        deleteCollectionDialog.show(fragment.childFragmentManager, "DELETE_COLLECTION_DIALOG")
        this.dialog = deleteCollectionDialog
    }

    /**
     * The fragment is shown under its own TAG and not stored, so dismiss() does not affect it.
     */
    fun displaySelectTenantDialog(
            activity: AppCompatActivity,
            logoutListener: LogoutListener,
            onTenantSelected: (TenantModel) -> Unit
    ) {
        val selectTenantFragmentDialog = SelectTenantFragmentDialog.create(logoutListener, onTenantSelected)
        selectTenantFragmentDialog.show(activity.supportFragmentManager, SelectTenantFragmentDialog.TAG)
    }

    /**
     * folder.second is the current name shown and passed to the old-name check. The whole pair
     * goes to the confirm callback, which reports the rename through callback.
     */
    fun showRenameFolderDialog(activity: Activity, view: View, folder: Pair<String,String>,
                                           callback: (Pair<String,String>) -> Unit) {
        val applicationContext = activity.baseContext
        val fileName = folder.second
        val dialog = MaterialDialog.Builder(activity)
            .customView(R.layout.dialog_rename_folder, true)
            .positiveText(R.string.dialog_rename_collection_positive_button)
            .negativeText(R.string.action_cancel)
            .onPositive(
                RenameFolderConfirmCallback(fileName, callback, folder, applicationContext, view)
            )
            .onNegative(RenameFolderHideKeyboardCallback(applicationContext, view))
            .show()

        val editText: ClearingEditText = dialog.findViewById(R.id.dialog_rename_new_folder_name)
        val positive: MDButton = dialog.findViewById(R.id.md_buttonDefaultPositive)
        // Same pattern as the collection rename: starts disabled, and RenameFolderTextChangedListener,
        // given the old name, controls it from here on.
        positive.isEnabled = false
        val watcher = RenameFolderTextChangedListener(positive, fileName)
        editText.initViews(watcher, "", false)
        editText.setText(fileName)
        activeDialog = dialog
        editText.editText?.let {
            // As with collections, the cursor starts after the last character, or at 0 if the text
            // is null.
            val textLength = it.text?.length ?: 0
            it.setSelection(textLength)
            KeyboardUtils.showKeyboard(applicationContext, it)
        }
    }

    /**
     * [fragment] gets the choice and hosts the dialog, so it is found again when the system
     * recreates the dialog.
     */
    fun <T> showDeleteFolderDialog(fragment: T, folderViewModel: FolderModel): DialogFragment
            where T : Fragment, T : DeleteFolderDialog.Callback {
        // The fragment is returned instead of stored, so the caller has to keep it to close it,
        // because dismiss() cannot reach it.
        val deleteFolderDialog = DeleteFolderDialog.create(folderViewModel)
        deleteFolderDialog.show(fragment.childFragmentManager, "DELETE_FOLDER_DIALOG")
        return deleteFolderDialog
    }

    /**
     * The button handlers are inline lambdas. The entered name is passed to onRenameConfirmed as a
     * String, with no file or callback object involved.
     */
    fun displayRenameUploadDialog(activity: Activity, fileName: String, onRenameConfirmed: (String) -> Unit) {
        val applicationContext = activity.baseContext
        val dialog = MaterialDialog.Builder(activity)
            .customView(R.layout.dialog_upload_document, false)
            .positiveText(activity.getString(R.string.rename))
            .negativeText(activity.getString(R.string.dialog_cancel_action))
            .onPositive { materialDialog, _ ->
                val editView = materialDialog.findViewById(R.id.dialog_rename_upload_document_name) as ClearingEditText
                val text = editView.text
                // The trim predicate removes leading and trailing characters whose code is at or
                // below a space. For example, "  draft.pdf\n" becomes "draft.pdf".
                val newName = text.trim { it <= ' ' }.toString()
                // The new name is delivered before the keyboard is hidden and the dialog closed,
                // so the caller sees it while the dialog is still up.
                onRenameConfirmed(newName)
                KeyboardUtils.hideKeyboard(applicationContext, editView)
                // This calls DialogManager.dismiss(), which closes whatever activeDialog and
                // dialog hold at that moment, not necessarily this dialog.
                dismiss()
            }
            .onNegative { materialDialog, _ ->
                val editView = materialDialog.findViewById<View>(R.id.dialog_rename_upload_document_name)
                KeyboardUtils.hideKeyboard(applicationContext, editView)
                dismiss()
            }
            .show()
        val editText: ClearingEditText = dialog.findViewById(R.id.dialog_rename_upload_document_name)
        // This watcher is given no button. The Rename button is never disabled by this method.
        editText.initViews(RenameUploadTextChangedListener(), "", false)
        editText.setText(fileName)
        editText.editText?.setSelection(if (fileName.contains(".")) fileName.lastIndexOf('.') else fileName.length)
        activeDialog = dialog
        editText.editText?.let {
            KeyboardUtils.showKeyboard(applicationContext, it)
        }
    }

    /**
     * Both references are cleared after closing, so a second call does nothing.
     * dismissAllowingStateLoss lets the fragment be removed even after the host has saved its
     * state.
     */
    fun dismiss() {
        activeDialog?.dismiss()
        activeDialog = null
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    /**
     * An indeterminate progress dialog shown while a local copy is prepared. Back can cancel it,
     * but a tap outside cannot.
     */
    fun displayDocumentLocalCopyPreparationDialog(activity: Activity) {
        val dialog = MaterialDialog.Builder(activity)
            .content(R.string.dialog_preparing_file_local_copy_label)
            .cancelable(true)
            .canceledOnTouchOutside(false)
            .progress(true, 0)
            .progressIndeterminateStyle(true)
            .show()
        activeDialog = dialog
        dialog?.show()
    }
    /**
     * Asks for a tag name and passes it to onConfirm through CreateTagListener. The flow matches
     * the create-folder dialog.
     */
    fun showCreateTagDialog(activity: Activity, onConfirm: (String) -> Unit) {

        val dialog = MaterialDialog.Builder(activity)
            .customView(R.layout.dialog_new_tag_layout, false)
            .positiveText(activity.getString(R.string.create_new_tag_dialog_positive))
            .negativeText(activity.getString(R.string.create_new_tag_dialog_negative))
            .onPositive(CreateTagListener(onConfirm, activity))
            .show()


        val positiveButton: MDButton = dialog.findViewById(R.id.md_buttonDefaultPositive)
        // Starts disabled because the tag field is empty; TagNameWatcher decides when it
        // becomes usable.
        positiveButton.isEnabled = false

        val nameTextView: ClearingEditText = dialog.findViewById(R.id.tag_input_textfield)
        val textWatcher = TagNameWatcher(positiveButton)
        val hint = activity.getString(R.string.create_new_tag_dialog_hint)
        nameTextView.initViews(textWatcher, hint, false)
        activeDialog = dialog

        nameTextView.editText?.let {
            KeyboardUtils.showKeyboard(it.context, it)
        }
    }

    /**
     * Not stored, so dismiss() does not close it. Only confirming calls callback with the comment.
     */
    fun showDeleteCommentConfirmationDialog(commentModel: CommentModel, activity: Activity, callback: (CommentModel) -> Unit) {
        MaterialDialog.Builder(activity)
            .title(activity.getString(R.string.dialog_delete_comment_title))
            .content(activity.getString(R.string.dialog_delete_comment_message))
            .positiveText(activity.getString(R.string.dialog_delete_comment_positive_action))
            .negativeText(activity.getString(R.string.dialog_delete_comment_negative_action))
            .onPositive(DeleteCommentListener(callback, commentModel))
            .show()
    }

    /**
     * The edit dialog is neither stored nor followed by a keyboard request. Apply starts disabled,
     * and the watcher is given the comment model so it can compare the typed text with it.
     */
    fun showEditCommentDialogManager(activity: Activity, commentModel: CommentModel, callback: (CommentModel, String) -> Unit) {
        val editCommentDialog = MaterialDialog.Builder(activity)
            .customView(R.layout.dialog_edit_comment_layout, true)
            .title(activity.getString(R.string.dialog_edit_comment_title_message))
            .positiveText(activity.getString(R.string.apply_label))
            .negativeText(activity.getString(R.string.cancel_label))
            .onNegative(EditCommentCancelListener(activity))
            .onPositive(EditCommentConfirmListener(callback, commentModel, activity))
            .show()

        val positiveButton: MDButton = editCommentDialog.findViewById(R.id.md_buttonDefaultPositive)
        positiveButton.isEnabled = false
        val editText: ClearingEditText = editCommentDialog.findViewById(R.id.edit_comment_edittext)
        val textWatcher = EditCommentTextWatcher(positiveButton, commentModel)
        val hint = activity.getString(R.string.dialog_edit_comment_hint_message)
        editText.initViews(textWatcher, hint, false)
        // The !! throws if the comment has no content, after the dialog is already on screen.
        val commentContent = commentModel.content!!
        editText.setText(commentContent)
    }

    /**
     * The dialog has three buttons: positive approves, negative rejects, and neutral cancels.
     * Approve and reject both pass the workflow model and the callback to their listeners.
     */
    fun showApprovalToWorklowDialog(activity: Activity, workflowModel: WorkflowDetailsModel,
                                    callback: WorkflowResponseCallback) {
        val respondToWorkflowDialog = MaterialDialog.Builder(activity)
            .customView(R.layout.dialog_workflow_respond_layout, true)
            .title(activity.getString(R.string.dialog_workflow_title_message))
            .positiveText(activity.getString(R.string.dialog_approve_workflow_positive_action_label))
            .negativeText(activity.getString(R.string.dialog_approve_workflow_negative_action_label))
            .neutralText(activity.getString(R.string.action_cancel))
            .onNegative(ApprovalRejectListener(callback, workflowModel, activity))
            .onNeutral(ApprovalCancelListener(activity))
            .onPositive(ApprovalConfirmListener(callback, workflowModel, activity))
            .show()

        val editText: MultilineClearingEditText = respondToWorkflowDialog.
            findViewById(R.id.multiline_workflow_respond_edittext)
        val hint = activity.getString(R.string.dialog_workflow_hint_message)
        // The multiline field is set up with a hint only, with no watcher and no prefilled text.
        editText.initViews(hint)
    }

    /**
     * A two-button variant: positive approves through ReadWorkflowApproveCallback, and negative
     * only dismisses.
     */
    fun showReadWorklowDialog(activity: Activity, workflowModel: WorkflowDetailsModel, callback: WorkflowResponseCallback) {
        val respondToWorkflowDialog = MaterialDialog.Builder(activity)
            .customView(R.layout.dialog_workflow_respond_layout, true)
            .title(activity.getString(R.string.dialog_edit_comment_title_message))
            .positiveText(activity.getString(R.string.dialog_approve_workflow_positive_action_label))
            .negativeText(activity.getString(R.string.action_cancel))
            .onNegative(ReadWorkflowDismissCallback(activity))
            .onPositive(ReadWorkflowApproveCallback(callback, workflowModel, activity))
            .show()

        val editText: MultilineClearingEditText = respondToWorkflowDialog.
            findViewById(R.id.multiline_workflow_respond_edittext)
        val hint = activity.getString(R.string.dialog_edit_comment_hint_message)
        editText.initViews(hint)
    }

    /**
     * Built and then shown, but never stored. Confirming passes the version to callback.
     */
    fun showPromoteVersionConfirmationDialog(versionModel: VersionModel, activity: FragmentActivity, callback: (VersionModel) -> Unit) {
        MaterialDialog.Builder(activity)
            .title(activity.getString(R.string.promote_version_dialog_title))
            .content(activity.getString(R.string.promote_version_dialog_content))
            .positiveText(activity.getString(R.string.promote_version_dialog_button_positive))
            .negativeText(activity.getString(R.string.promote_version_dialog_button_negative))
            .onPositive(PromoteVersionConfirmCallback(callback, versionModel))
            .build()
            .show()
    }

    fun showActionMenu(supportFragmentManager: FragmentManager, isFirstOption: Boolean, isSecondOption: Boolean) {
        // The bottom sheet is shown with an empty tag and no stored reference, so this class
        // cannot close it.
        BottomSheetActionMenuFragment.newInstance(isFirstOption, isSecondOption).show(supportFragmentManager, "")
    }

    fun displayExpiredTestTenantDialog(activity: AppCompatActivity, onTenantSelected: (TenantModel) -> Unit) {

        // The activity itself must implement LogoutListener. Otherwise this throws
        // IllegalArgumentException naming both classes, for example "MainActivity must implement
        // LogoutListener".
        val logoutListener = activity as? LogoutListener ?:
            throw IllegalArgumentException(activity.javaClass.simpleName +
                                        " must implement " +
                                        LogoutListener::class.java.simpleName)

        val expiredTestTenantFragmentDialog = ExpiredTestTenantFragmentDialog.create(logoutListener, onTenantSelected)
        if (!expiredTestTenantFragmentDialog.isShowing) {
            expiredTestTenantFragmentDialog.show(activity.supportFragmentManager, ExpiredTestTenantFragmentDialog.TAG)
        }
    }

    /**
     * True while the fragment's dialog is visible and the fragment is not being removed.
     */
    val DialogFragment.isShowing: Boolean
        get() = (dialog?.isShowing ?: false) && !isRemoving
}
