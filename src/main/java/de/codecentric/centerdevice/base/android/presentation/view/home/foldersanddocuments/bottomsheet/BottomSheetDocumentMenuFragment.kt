/*
 * Shows a bottom-sheet menu of actions for one document, forwards the chosen action to a callback,
 * then closes. newInstance packs the document model and a workflow flag into arguments, and
 * onCreate reads them back. setupDialog inflates the menu and wires every row to this fragment's
 * onClick. It also hides or relabels rows based on the host screen and the document's state. The
 * callback is looked up in onAttach, first on the parent fragment and then on the hosting context,
 * and cleared in onDetach. Copy-link is the only action handled here, by building a public URL and
 * putting it on the clipboard.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import de.codecentric.centerdevice.base.android.presentation.util.copyToClipboard
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseBottomSheetFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview.AllDocumentsFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview.MyDocumentsFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.CollectionFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview.FolderFragment
import de.codecentric.centerdevice.base.android.presentation.view.search.SearchActivity
import de.landbw.izlbw.izmyshare.android.R
import kotlinx.android.synthetic.main.bottom_sheet_menu.view.*
import timber.log.Timber

class BottomSheetDocumentMenuFragment : BaseBottomSheetFragment(),
    View.OnClickListener {
    /**
     * Non-null only between onAttach and onDetach; while null, every forwarding call in onClick
     * does nothing.
     */
    private var callback: BottomSheetDocumentMenuCallback? = null
    /**
     * Stays false when there are no arguments; setupDialog uses it to show or hide the workflow
     * row.
     */
    private var isWorkflowEnabled: Boolean = false

    /**
     * Set in onCreate from the "document_model" argument; setupDialog and onClick read it, so
     * accessing it before onCreate has run with arguments throws.
     */
    private lateinit var viewModel: DocumentModel

    /**
     * Assumes onCreate has already filled viewModel and isWorkflowEnabled.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val rootView = View.inflate(context,
            R.layout.bottom_sheet_menu, null)
        dialog.setContentView(rootView)

        rootView.document_details_share.setOnClickListener(this)
        rootView.document_send_copy.setOnClickListener(this)
        rootView.document_add_to_collection.setOnClickListener(this)
        rootView.document_workflow.setOnClickListener(this)
        rootView.document_rename.setOnClickListener(this)
        rootView.document_save_delete_on_device.setOnClickListener(this)
        rootView.document_delete.setOnClickListener(this)
        rootView.document_external_link.setOnClickListener(this)
        rootView.document_copy_link.setOnClickListener(this)
        rootView.document_action_open_externally.setOnClickListener(this)
        rootView.document_add_tags.setOnClickListener(this)

        // On the search screen and in the my/all documents lists, the remove row and its divider
        // are both hidden; elsewhere the row is wired to onClick.
        if (activity is SearchActivity || parentFragment is MyDocumentsFragment || parentFragment is AllDocumentsFragment) {
            (rootView.document_remove as TextViewCustom).makeGone()
            rootView.document_remove_divider.makeGone()
        } else {
            (rootView.document_remove as TextViewCustom).setOnClickListener(this)
        }

        if (isWorkflowEnabled)
            rootView.document_workflow.makeVisible()
        else
            rootView.document_workflow.makeGone()

        // Any other parent keeps the label defined in the layout.
        when (parentFragment) {
            is CollectionFragment -> (rootView.document_remove as TextViewCustom).text =
                getString(R.string.action_remove_from_collection)
            is FolderFragment -> (rootView.document_remove as TextViewCustom).text =
                getString(R.string.action_remove_from_folder)
        }

        // rootView.parent is the sheet container made by setContentView; the cast throws if its
        // layout params are not CoordinatorLayout params.
        val layoutParams =
            (rootView.parent as View).layoutParams as CoordinatorLayout.LayoutParams

        // The callback is attached only when the behavior is a BottomSheetBehavior; otherwise this
        // step is skipped.
        val behavior = layoutParams.behavior
        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            behavior.setBottomSheetCallback(bottomSheetBehaviorCallback)
        }

        rootView.document_menu_name.text = viewModel.fileName

        // The save/delete row is disabled once the original has been downloaded.
        rootView.document_save_delete_on_device.isEnabled = !viewModel.downloadedOriginal


        //set external link text
        if (viewModel.link != null) {
            // When a link exists, the row is relabelled for managing the link and the copy-link
            // row is shown; otherwise both keep their layout defaults.
            rootView.document_external_link.setText(R.string.menu_manage_external_link)
            rootView.document_copy_link.makeVisible()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the callback wins; otherwise the context is cast,
        // which throws ClassCastException if it does not implement it either.
        callback = parentFragment as? BottomSheetDocumentMenuCallback
            ?: context as BottomSheetDocumentMenuCallback
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if the bundle has no "document_model" entry.
            viewModel = it.getParcelable("document_model")!!
            isWorkflowEnabled = it.getBoolean("is_workflow_enabled")
        }

        if (viewModel == null) {
            dismiss()
        }
    }

    companion object {
        /**
         * The argument keys written here must match those read in onCreate.
         */
        fun newInstance(documentViewModel: DocumentModel, isWorkflowEnabled: Boolean):
                BottomSheetDocumentMenuFragment {
            val fragment = BottomSheetDocumentMenuFragment()
            val args = Bundle()
            args.putParcelable("document_model", documentViewModel)
            args.putBoolean("is_workflow_enabled", isWorkflowEnabled)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onClick(view: View) {
        // Each branch looks up a row id on the clicked view itself; findViewById returns the view
        // when its own id matches, so the branch for the tapped row is taken.
        when (view) {
            view.document_details_share -> callback?.onDocumentMenuShare(viewModel)
            view.document_add_to_collection -> callback?.onDocumentMenuAddToCollection(viewModel)
            view.document_rename -> callback?.onDocumentMenuRename(viewModel)
            view.document_workflow -> callback?.onDocumentStartWorkflow(viewModel)
            view.document_save_delete_on_device -> callback?.onDocumentMenuSaveDelete(viewModel)
            view.document_delete -> callback?.onDocumentMenuDelete(viewModel)
            view.document_external_link -> callback?.onDocumentMenuCreateExternalLink(viewModel)
            view.document_copy_link -> {
                val url = viewModel.link
                if (url != null) {

                    // public link host is derived from the API base URL
                    var fixedUrl = "https://api.fileportal.example:443/v2/".replace("api", "public")
                    fixedUrl = fixedUrl.replace(":443/v2", "")

                    // The stored link is appended unchanged after the trailing slash.
                    val toClipboard = fixedUrl + url

                    context?.copyToClipboard(toClipboard)
                    context?.showMessage("Copied to clipboard")
                    Timber.e(toClipboard)
                }
            }
            view.document_send_copy -> callback?.onDocumentMenuSendCopy(viewModel)
            view.document_action_open_externally -> callback?.onDocumentMenuOpenExternally(viewModel)
            view.document_add_to_collection -> callback?.onDocumentMenuAddToCollection(viewModel)
            view.document_remove -> callback?.onDocumentMenuRemove(viewModel)
            view.document_add_tags -> callback?.onDocumentMenuAddTags(viewModel)
        }
        // Every tap closes the sheet, including copy-link when there is no link.
        dismiss()
    }
}
