/*
 * Shows a bottom sheet of actions for one collection or folder and forwards the user's choice.
 * newInstance stores the model in the arguments, onCreate reads it into collectionViewModel, and
 * setupDialog builds the rows from it, so the model must be present before the dialog is set up.
 * Rename, delete, share and favorite go to the CollectionMenuCallback found in onAttach, while
 * public link navigation and clipboard copy are handled here. Each handled click dismisses the
 * sheet.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.bottommenu

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.codecentric.centerdevice.base.android.presentation.intent.IntentController
import de.codecentric.centerdevice.base.android.presentation.model.CollectionOrFolderModel
import de.codecentric.centerdevice.base.android.presentation.util.copyToClipboard
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.codecentric.centerdevice.base.android.presentation.util.showMessage
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseBottomSheetFragment
import de.landbw.izlbw.izmyshare.android.R
import kotlinx.android.synthetic.main.collection_bottom_sheet_menu.view.*

class BottomSheetCollectionMenu : BaseBottomSheetFragment(), View.OnClickListener {

    private val intentController = IntentController()
    // Set only in onCreate from the "collection_arg" argument, and stays null when the fragment
    // has no arguments.
    private var collectionViewModel: CollectionOrFolderModel? = null
    private var callback: CollectionMenuCallback? = null

    companion object {
        /**
         * Uses the same "collection_arg" key that onCreate reads, so the model travels with the
         * fragment's arguments.
         */
        fun newInstance(model: CollectionOrFolderModel): BottomSheetCollectionMenu {
            val menu = BottomSheetCollectionMenu()

            val args = Bundle()
            args.putParcelable("collection_arg", model)
            menu.arguments = args

            return menu
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, R.layout.collection_bottom_sheet_menu, null)

        dialog.setContentView(contentView)

        // The inflated view's parent is the sheet container inside a CoordinatorLayout, and its
        // layout params carry the behavior. Both casts throw if the dialog is not built that way.
        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior

        if (behavior is BottomSheetBehavior<*>) {
            behavior.setBottomSheetCallback(getBottomSheetBehaviorCallback())
        }

        // The !! throws when no model was passed in. The label follows the current favorite state,
        // so the same row both adds and removes.
        if (collectionViewModel!!.isAddedToFavorites) {
            contentView.collection_add_remove_favorites.setText(
                R.string.action_remove_from_favorites)
        } else {
            contentView.collection_add_remove_favorites.setText(
                R.string.action_add_to_favorites)
        }

        contentView.collection_menu_name.text = collectionViewModel?.name
        contentView.collection_delete.setOnClickListener(this)
        contentView.collection_rename.setOnClickListener(this)
        contentView.collection_external_link.setOnClickListener(this)
        contentView.collection_details_share.setOnClickListener(this)
        contentView.collection_add_remove_favorites.setOnClickListener(this)

        // Copy link is shown and wired only when a link exists. Otherwise it keeps the layout's
        // visibility and gets no listener.
        if (collectionViewModel?.link != null) {
            contentView.collection_external_link.setText(R.string.menu_manage_external_link)
            contentView.collection_copy_link.makeVisible()
            contentView.collection_copy_link.setOnClickListener(this)
        }

        // This runs after the link block, so for a smart collection the link, copy and share rows
        // end up hidden even when a link made copy visible.
        if (collectionViewModel?.isSmart == true) {
            contentView.collection_external_link.makeGone()
            contentView.collection_copy_link.makeGone()
            contentView.collection_details_share.makeGone()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Prefers a parent fragment that implements the interface and falls back to the host
        // context. If neither implements it, the cast throws ClassCastException during attach.
        callback = parentFragment as? CollectionMenuCallback ?: context as CollectionMenuCallback

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            collectionViewModel = arguments?.getParcelable("collection_arg")
        }
    }

    override fun onDetach() {
        super.onDetach()

        callback = null
    }

    override fun onClick(v: View) {
        // Each branch looks up an id on the clicked view itself, so it matches only when v carries
        // that id. Any other view reaches the else branch and throws.
        when (v) {
            v.collection_rename -> {
                if (collectionViewModel != null) {
                    callback?.onRenameClicked(collectionViewModel!!.id, collectionViewModel!!.name)
                }
                dismiss()
            }

            v.collection_delete -> {
                if (collectionViewModel != null) {
                    callback?.onDeleteClicked(collectionViewModel!!.id)
                }
                dismiss()
            }

            v.collection_external_link -> {
                if (collectionViewModel != null) {
                    intentController.navigateToPublicLinkActivity(collectionViewModel!!, parentFragment)
                }
                dismiss()
            }

            v.collection_copy_link -> {
                if (collectionViewModel?.link != null) {
                    if (context != null) {
                        // The stored link is turned into a public address before copying, and a
                        // confirmation message follows.
                        context?.copyToClipboard(getToExternalLinkUri(collectionViewModel!!.link!!))
                    }
                    if (context != null) {
                        context?.showMessage("Copied to clipboard")
                    }
                }
                dismiss()
            }

            v.collection_add_remove_favorites -> {
                if (collectionViewModel != null) {
                    callback?.onAddRemoveCollectionFromFavoritesClicked(collectionViewModel!!)
                }
                dismiss()
            }

            v.collection_details_share -> {
                // Assumes the model is present, and the !! throws otherwise.
                callback?.onShareClicked(collectionViewModel!!)
                dismiss()
            }

            else -> throw RuntimeException("Unsupported click in BottomSheetCollectionMenu")
        }
    }

    // Derives the public base by replacing "api" with "public" in the API base and removing the
    // port and version segment. The link is then appended unchanged.
    private fun getToExternalLinkUri(link : String) : String {
        val baseUri = "https://api.files.example:443/v2/"
        return baseUri.replace("api","public").replace(":443/v2", "") + link
    }
}
