/*
 * Bottom sheet dialog listing upload and create actions. The factory packs two flags into the
 * arguments. onCreate reads them back, and setupDialog, which runs afterwards, uses them to show,
 * relabel or hide menu items. Each click goes to the callback resolved in onAttach, and then the
 * sheet dismisses itself.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.bottomupload

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseBottomSheetFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.details.DocumentDetailsBaseActivity
import de.landbw.izlbw.izmyshare.android.R
import de.codecentric.centerdevice.base.android.R as BaseR

class BottomSheetActionMenuFragment : BaseBottomSheetFragment(), View.OnClickListener {

    companion object {
        /**
         * The flags are kept in the arguments so they survive recreation of the fragment; the
         * visibility flag is stored under the key menu_is_folder_screen.
         */
        fun newInstance(isCollectionListScreen: Boolean, isNewFolderOrCollectionMenuItemVisible: Boolean) = BottomSheetActionMenuFragment().apply {
            arguments = Bundle().apply {
                putBoolean("menu_is_collection_screen", isCollectionListScreen)
                putBoolean("menu_is_folder_screen", isNewFolderOrCollectionMenuItemVisible)
            }
        }
    }

    /**
     * Set in onAttach and cleared in onDetach, so clicks made after detach reach no one.
     */
    private var callback: BottomSheetActionMenuCallback? = null
    private var isCollectionListScreen: Boolean = false
    private var isNewFolderOrCollectionMenuItemVisible: Boolean = false

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val contentView = View.inflate(context, R.layout.bottom_sheet_action_menu, null)
        // After setContentView, the parent of the view is the bottom sheet container, whose
        // CoordinatorLayout params carry the behavior hooked up below; the safe cast skips any
        // other behavior.
        dialog.setContentView(contentView)

        (((contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams).behavior as? BottomSheetBehavior<*>)?.setBottomSheetCallback(
            bottomSheetBehaviorCallback
        )

        contentView.findViewById<TextViewCustom>(BaseR.id.action_upload_menu_camera).setOnClickListener(this)
        contentView.findViewById<TextViewCustom>(BaseR.id.action_upload_menu_video).setOnClickListener(this)
        contentView.findViewById<TextViewCustom>(BaseR.id.action_upload_menu_file).setOnClickListener(this)
        contentView.findViewById<TextViewCustom>(BaseR.id.action_scan_create_pdf_document).setOnClickListener(this)
        // The create item is shown only when the caller asked for it, but its click listener is
        // wired either way.
        ViewUtils.setVisible(
            contentView.findViewById<TextViewCustom>(BaseR.id.action_create_new_collection_folder),
            isNewFolderOrCollectionMenuItemVisible
        )
        contentView.findViewById<TextViewCustom>(BaseR.id.action_create_new_collection_folder)
            .setOnClickListener(this)

        // The label from the layout is kept on the collection list; anywhere else the item is
        // relabelled to create a folder.
        if (isCollectionListScreen.not()) {
            contentView.findViewById<TextViewCustom>(BaseR.id.action_create_new_collection_folder).text =
                getText(de.landbw.izlbw.izmyshare.android.R.string.create_folder)
        }
        // Scanning is hidden when the sheet is opened over a document details screen.
        if (requireActivity() is DocumentDetailsBaseActivity) {
            val container = contentView.findViewById<LinearLayout>(BaseR.id.scanDocumentContainer)
            container.visibility = View.GONE
        }
    }


    /**
     * Each branch calls findViewById on the clicked view itself, which for a view without children
     * returns that view only if its own id matches, so the branch for the id of v runs. Any click
     * dismisses the sheet.
     */
    override fun onClick(v: View) {
        when (v) {
            v.findViewById<TextViewCustom>(BaseR.id.action_upload_menu_camera) -> callback?.onTakePicture()
            v.findViewById<TextViewCustom>(BaseR.id.action_upload_menu_video) -> callback?.onTakeVideo()
            v.findViewById<TextViewCustom>(BaseR.id.action_upload_menu_file) -> callback?.onChooseFile()
            v.findViewById<TextViewCustom>(BaseR.id.action_scan_create_pdf_document) -> callback?.onScanDocument()
            v.findViewById<TextViewCustom>(BaseR.id.action_create_new_collection_folder) -> {
                // The same item creates a collection on the collection list screen and a folder
                // elsewhere, which matches its label.
                if (isCollectionListScreen) {
                    callback?.onCreateCollection()
                } else {
                    callback?.onCreateFolder()
                }
            }
        }
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment that implements the callback wins; otherwise the host context must
        // implement it, or the cast throws ClassCastException.
        callback = parentFragment as? BottomSheetActionMenuCallback
            ?: context as BottomSheetActionMenuCallback
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments are missing, both flags stay false and the create item is hidden.
        arguments?.let {
            isCollectionListScreen = it.getBoolean("menu_is_collection_screen", false)
            isNewFolderOrCollectionMenuItemVisible = it.getBoolean("menu_is_folder_screen", false)
        }
    }
}
