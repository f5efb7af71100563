/*
 * Shows a bottom-sheet action menu for one folder and passes the chosen action to a host callback.
 * newInstance packs the FolderModel into the arguments, onCreate reads it back, and setupDialog
 * uses it to build the menu, so the fragment must be created through newInstance. onAttach finds
 * the callback on the parent fragment or the hosting context, and onDetach clears it. Each click
 * either hands the folder to the callback or copies its public link, and then the sheet is
 * dismissed.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.codecentric.centerdevice.base.android.presentation.model.FolderModel
import de.codecentric.centerdevice.base.android.presentation.util.copyToClipboard
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseBottomSheetFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.landbw.izlbw.izmyshare.android.R

class BottomSheetFolderMenuFragment : BaseBottomSheetFragment(), View.OnClickListener {

    companion object {
        fun newInstance(folderViewModel: FolderModel): BottomSheetFolderMenuFragment {
            val fragment = BottomSheetFolderMenuFragment()

            val args = Bundle()
            // The key must match the one onCreate reads. Storing the model as a Parcelable in the
            // arguments lets it be restored when the fragment is re-created.
            args.putParcelable("folder_model", folderViewModel)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * This is null while detached, so the safe calls made through it are skipped in that state.
     */
    private var callback: BottomSheetFolderMenuCallback? = null
    private var folderViewModel: FolderModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Retrieve callback from parent Fragment
        // If not available, get it from Context
        callback = when {
            // A parent fragment takes precedence. Otherwise the hosting context must implement the
            // callback, or the cast throws ClassCastException.
            parentFragment is BottomSheetFolderMenuCallback -> parentFragment as BottomSheetFolderMenuCallback
            else                                             -> context as BottomSheetFolderMenuCallback
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the callback means the fragment holds no reference to its host after detaching.
        callback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This stays null if the fragment was built without the arguments that newInstance sets.
        folderViewModel = arguments?.getParcelable("folder_model")
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        // The view is inflated without a parent because the dialog supplies the container in the
        // next step.
        val contentView = View.inflate(context, R.layout.bottom_sheet_folder_menu, null)

        dialog.setContentView(contentView)

        contentView.findViewById<TextViewCustom>(R.id.folder_details_share).setOnClickListener(this)
        contentView.findViewById<TextViewCustom>(R.id.add_to_folder).setOnClickListener(this)
        contentView.findViewById<TextViewCustom>(R.id.folder_rename).setOnClickListener(this)
        contentView.findViewById<TextViewCustom>(R.id.download_folder).setOnClickListener(this)
        contentView.findViewById<TextViewCustom>(R.id.folder_delete).setOnClickListener(this)
        contentView.findViewById<TextViewCustom>(R.id.folder_external_link).setOnClickListener(this)
        // The label follows the current state: a folder already in favorites offers removal,
        // otherwise it offers adding. Both cases share one click handler, and
        // onAddRemoveFolderFromFavorites gets the same model either way.
        if (folderViewModel!!.isAddedToFavorites) {
            contentView.findViewById<TextViewCustom>(R.id.folder_add_remove_favorites).setText(R.string.action_remove_from_favorites)
        } else {
            contentView.findViewById<TextViewCustom>(R.id.folder_add_remove_favorites).setText(R.string.action_add_to_favorites)
        }
        contentView.findViewById<TextViewCustom>(R.id.folder_add_remove_favorites).setOnClickListener(this)

        // When a public link exists, the external-link entry becomes a manage action. Only in this
        // case is the copy icon made visible and given a listener.
        if (folderViewModel?.publicLink != null) {
            contentView.findViewById<TextViewCustom>(R.id.folder_external_link).setText(R.string.menu_manage_external_link)

            // Show copy-link action in menu
            contentView.findViewById<AppCompatImageView>(R.id.folder_copy_link).makeVisible()
            contentView.findViewById<AppCompatImageView>(R.id.folder_copy_link).setOnClickListener(this)
        }

        // This runs after the public-link step, so for a shared folder both the external-link
        // entry and the copy icon end up hidden even when a link exists. A null model counts as
        // not shared.
        if (folderViewModel?.isShared() ?: false) {
            contentView.findViewById<TextViewCustom>(R.id.folder_external_link).makeGone()
            contentView.findViewById<AppCompatImageView>(R.id.folder_copy_link).makeGone()
        }

        // This is only valid after setContentView, which gives contentView its parent. The
        // parent's CoordinatorLayout params carry the sheet's behavior.
        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        // The base class callback is attached only when the behavior is a BottomSheetBehavior.
        if (behavior is BottomSheetBehavior<*>) {
            behavior.setBottomSheetCallback(bottomSheetBehaviorCallback)
        }

        contentView.findViewById<TextViewCustom>(R.id.folder_menu_name).text = folderViewModel?.name
    }

    /**
     * View.findViewById returns the view itself when its own id matches, so each branch in effect
     * tests the clicked view's id. The download entry maps to onFolderMenuSaveDelete, and
     * copy-link is handled locally. Nothing is reported when the model is null.
     */
    override fun onClick(view: View) {

        folderViewModel?.let { folderViewModel ->

            when {
                (view == view.findViewById<TextViewCustom>(R.id.folder_details_share)) -> callback?.onFolderMenuShare(folderViewModel)
                (view == view.findViewById<TextViewCustom>(R.id.add_to_folder)) -> callback?.onFolderMenuAddToCollection(folderViewModel)
                (view == view.findViewById<TextViewCustom>(R.id.folder_rename)) -> callback?.onFolderMenuRename(folderViewModel)
                (view == view.findViewById<TextViewCustom>(R.id.download_folder)) -> callback?.onFolderMenuSaveDelete(folderViewModel)
                (view == view.findViewById<TextViewCustom>(R.id.folder_delete)) -> callback?.onFolderMenuDelete(folderViewModel)
                (view == view.findViewById<TextViewCustom>(R.id.folder_external_link)) -> callback?.onFolderMenuCreateExternalLink(folderViewModel)
                (view == view.findViewById<AppCompatImageView>(R.id.folder_copy_link)) -> copyToClipboard()
                (view == view.findViewById<TextViewCustom>(R.id.folder_add_remove_favorites)) -> callback?.onAddRemoveFolderFromFavorites(folderViewModel)
                else -> {}
            }
        }

        // This runs for every click, including unmatched views and a null model, so the menu
        // closes after any tap.
        dismiss()
    }

    private fun copyToClipboard() {
        // Copying happens only when the folder has a public link with a link id. The confirmation
        // message follows the copy.
        folderViewModel?.publicLink?.linkId?.let { linkId ->
            getToExternalLinkUri(linkId)?.let { link ->
                context?.copyToClipboard(link)
                context?.showMessage("Copied to clipboard")
            }
        }
    }

    private fun getToExternalLinkUri(linkId: String): String? {

        // The public link is built by turning the API base address into the public one, swapping
        // the host prefix and dropping the port and version segment, and then appending the link
        // id. The result is never null despite the nullable return type.
        return StringBuilder().apply {
            append("https://api.docs.example:443/v2/"
                .replace("api", "public")
                .replace(":443/v2", ""))
            append(linkId)
        }.toString()
    }
}
