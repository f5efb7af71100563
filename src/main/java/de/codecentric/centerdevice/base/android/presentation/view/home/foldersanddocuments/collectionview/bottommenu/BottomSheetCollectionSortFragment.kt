/*
 * Shows a bottom sheet for choosing how collections are sorted and reports the choice to a
 * BottomSheetSortCallback. setupDialog wires three sort rows and a cancel row to this fragment.
 * onAttach finds the callback on the parent fragment or else on the host context, and onDetach
 * clears it. Every click, including cancel, dismisses the sheet after any callback.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.collectionview.bottommenu

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseBottomSheetFragment
import de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet.BottomSheetSortCallback
import de.landbw.izlbw.izmyshare.android.R
import kotlinx.android.synthetic.main.sort_collections_bottom_sheet_menu.view.*

class BottomSheetCollectionSortFragment : BaseBottomSheetFragment(), View.OnClickListener {

    private var callback: BottomSheetSortCallback? = null

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, R.layout.sort_collections_bottom_sheet_menu, null)

        dialog.setContentView(contentView)
        contentView.sort_by_name_ascending_action.setOnClickListener(this)
        contentView.sort_by_name_descending_action.setOnClickListener(this)
        contentView.sort_by_relevance_action.setOnClickListener(this)
        contentView.cancel_action.setOnClickListener(this)

        // The sheet container's CoordinatorLayout params hold the behavior, and the shared
        // callback is attached only if that behavior is a BottomSheetBehavior.
        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior

        if (behavior is BottomSheetBehavior<*>) {
            behavior.setBottomSheetCallback(getBottomSheetBehaviorCallback())
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException on attach when neither the parent fragment nor the host
        // implements the callback.
        callback = parentFragment as? BottomSheetSortCallback ?: context as BottomSheetSortCallback
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onClick(v: View?) {
        // Matches by looking up each id on the clicked view. A view with none of these ids matches
        // no branch and only dismisses.
        when (v) {
            v?.sort_by_name_ascending_action -> callback?.onSortBottomSheetSelected(
                SortCriteria.FILENAME_ASC
            )
            v?.sort_by_name_descending_action -> callback?.onSortBottomSheetSelected(
                SortCriteria.FILENAME_DESC
            )
            v?.sort_by_relevance_action -> callback?.onSortBottomSheetSelected(
                SortCriteria.RELEVANCE
            )
            v?.cancel_action -> {
                // Just close
            }
        }

        dismiss()
    }

}
