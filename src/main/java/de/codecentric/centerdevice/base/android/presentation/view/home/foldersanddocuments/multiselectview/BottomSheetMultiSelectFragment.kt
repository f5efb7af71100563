/*
 * Shows a bottom sheet of actions for a multi-item selection and forwards each tap to a
 * BottomSheetMultiSelectCallback. onAttach picks the receiver: the parent fragment when it
 * implements the interface, otherwise the host context. setupDialog inflates the layout, routes
 * every entry's clicks to onClick and adapts the remove entry to the host. onClick maps the
 * clicked view to one callback method and then dismisses the sheet. The callback is cleared in
 * onDetach, so it receives nothing after the fragment detaches.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.multiselectview

import android.app.Dialog
import android.content.Context
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseBottomSheetFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview.AllDocumentsFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.alldocumentsview.MyDocumentsFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.CollectionFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.folderview.FolderFragment
import de.codecentric.centerdevice.base.android.presentation.view.search.SearchActivity
import de.landbw.izlbw.izmyshare.android.R

class BottomSheetMultiSelectFragment : BaseBottomSheetFragment(), View.OnClickListener {
    private var callback: BottomSheetMultiSelectCallback? = null

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, R.layout.multi_select_bottom_sheet_layout, null)
        dialog.setContentView(contentView)

        val saveOnDevice = contentView.findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.bottom_sheet_save_on_device)
        val deleteSelectedDocs =
            contentView.findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.bottom_sheet_delete_selected)
        val cancel = contentView.findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.bottom_sheet_cancel)
        val deselect = contentView.findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.bottom_sheet_deselect)
        val addToCollection = contentView.findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.bottom_sheet_add_document_to)
        val bottomSheetShare = contentView.findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.bottom_sheet_share)

        val bottomSheetTag = contentView.findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.bottom_sheet_tag_document)

        val removeFromCollection = contentView.findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.bottom_sheet_remove)

        saveOnDevice.setOnClickListener(this)
        deleteSelectedDocs.setOnClickListener(this)
        cancel.setOnClickListener(this)
        deselect.setOnClickListener(this)
        addToCollection.setOnClickListener(this)
        bottomSheetShare.setOnClickListener(this)
        bottomSheetTag.setOnClickListener(this)

        // In the search screen and in the two document-list fragments, the remove entry gets no
        // click listener and is made gone.
        if (activity is SearchActivity || parentFragment is MyDocumentsFragment || parentFragment is AllDocumentsFragment) {
            /* We do not allow to remove docs from a folder in some views. */
            removeFromCollection.makeGone()
        } else {
            removeFromCollection.setOnClickListener(this)
        }
        // The remove label names the container type of the host fragment. For any other host, the
        // layout's own text stays.
        if (parentFragment is CollectionFragment) {
            removeFromCollection.text = getString(R.string.action_remove_from_collection)
        } else if (parentFragment is FolderFragment) {
            removeFromCollection.text = getString(R.string.action_remove_from_folder)
        }

        /* Set the callback for the BottomSheetBehavior */
        ((contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams).behavior.takeIf { it is BottomSheetBehavior<*> }?.let {
            (it as BottomSheetBehavior<*>).setBottomSheetCallback(
                getBottomSheetBehaviorCallback()
            )
        }
    }

    /**
     * Each test calls findViewById on the clicked view itself, and a view returns itself when its
     * own id matches. So a test holds only for the entry with that id; for example, tapping the
     * share entry matches only the share test.
     */
    override fun onClick(view: View) {
        if (view == view.findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.bottom_sheet_cancel)) {
            callback?.onMultiSelectCancelBottomSheet()
        } else if (view == view.findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.bottom_sheet_save_on_device)) {
            callback?.onMultiSaveBottomSheet()
        } else if (view == view.findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.bottom_sheet_delete_selected)) {
            callback?.onMultiDeleteBottomSheet()
        } else if (view == view.findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.bottom_sheet_deselect)) {
            callback?.onMultiDeselectAll()
        } else if (view == view.findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.bottom_sheet_add_document_to)) {
            callback?.onMultiselectAddToCollection()
        } else if (view == view.findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.bottom_sheet_share)) {
            callback?.onMultiShare()
        } else if (view == view.findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.bottom_sheet_remove)) {
            callback?.onMultiRemove()
        } else if (view == view.findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.bottom_sheet_tag_document)) {
            callback?.onMultiSelectTag()
        }
        // Every click closes the sheet after the callback, including a click that matched no
        // entry.
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast on the context throws ClassCastException if neither the parent fragment nor the
        // host implements the callback.
        callback = if (parentFragment is BottomSheetMultiSelectCallback) {
            parentFragment as BottomSheetMultiSelectCallback
        } else {
            context as BottomSheetMultiSelectCallback
        }
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }
}
