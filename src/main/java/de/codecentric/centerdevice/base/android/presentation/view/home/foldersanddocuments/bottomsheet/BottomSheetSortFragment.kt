/*
 * Shows a bottom sheet of sort options and reports the chosen SortCriteria to a host callback.
 * onAttach finds the callback on the parent fragment or the hosting context. setupDialog inflates
 * the menu and routes every entry to onClick, and onDetach clears the callback. Every tap,
 * including cancel, closes the sheet.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.bottomsheet

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseBottomSheetFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.landbw.izlbw.izmyshare.android.R

class BottomSheetSortFragment : BaseBottomSheetFragment(), View.OnClickListener {

    /**
     * Set in onAttach and cleared in onDetach. Safe calls skip reporting while it is null.
     */
    private var callback: BottomSheetSortCallback? = null

    companion object {
        fun newInstance() = BottomSheetSortFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Retrieve callback from parent Fragment
        // If not available, get it from Context
        callback = when {
            // A parent fragment takes precedence. Otherwise the hosting context must implement
            // BottomSheetSortCallback, or the cast throws ClassCastException.
            parentFragment is BottomSheetSortCallback -> parentFragment as BottomSheetSortCallback
            else                                      -> context as BottomSheetSortCallback
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val contentView = View.inflate(context, R.layout.sort_bottom_sheet_menu, null)

        dialog.setContentView(contentView)

        contentView.findViewById<TextViewCustom>(R.id.sort_by_name_ascending_action).setOnClickListener(this)
        contentView.findViewById<TextViewCustom>(R.id.sort_by_name_descending_action).setOnClickListener(this)
        contentView.findViewById<TextViewCustom>(R.id.sort_by_date_newest_first_action).setOnClickListener(this)
        contentView.findViewById<TextViewCustom>(R.id.sort_by_date_older_first_action).setOnClickListener(this)
        contentView.findViewById<TextViewCustom>(R.id.sort_by_relevance_action).setOnClickListener(this)
        contentView.findViewById<TextViewCustom>(R.id.cancel_action).setOnClickListener(this)

        // This is read after setContentView because the content view has no parent until it is
        // placed in the dialog.
        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is BottomSheetBehavior<*>) {
            behavior.setBottomSheetCallback(bottomSheetBehaviorCallback)
        }
    }

    override fun onClick(view: View) {
        // Each branch matches the clicked view by id, since View.findViewById returns the view
        // itself when its id matches. Newest first maps to VERSION_DATE_DESC and older first to
        // VERSION_DATE_ASC. Cancel reports nothing.
        when {
            (view == view.findViewById<TextViewCustom>(R.id.sort_by_name_ascending_action)) -> callback?.onSortBottomSheetSelected(SortCriteria.FILENAME_ASC)
            (view == view.findViewById<TextViewCustom>(R.id.sort_by_name_descending_action)) -> callback?.onSortBottomSheetSelected(SortCriteria.FILENAME_DESC)
            (view == view.findViewById<TextViewCustom>(R.id.sort_by_date_newest_first_action)) -> callback?.onSortBottomSheetSelected(SortCriteria.VERSION_DATE_DESC)
            (view == view.findViewById<TextViewCustom>(R.id.sort_by_date_older_first_action)) -> callback?.onSortBottomSheetSelected(SortCriteria.VERSION_DATE_ASC)
            (view == view.findViewById<TextViewCustom>(R.id.sort_by_relevance_action)) -> callback?.onSortBottomSheetSelected(SortCriteria.RELEVANCE)
            (view == view.findViewById<TextViewCustom>(R.id.cancel_action))           -> {
            }
        }

        // This is reached for every tap, so cancel only closes the sheet.
        dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the callback means the host is no longer referenced after detaching.
        callback = null
    }
}
