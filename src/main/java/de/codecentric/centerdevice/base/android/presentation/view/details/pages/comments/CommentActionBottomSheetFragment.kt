/*
 * Shows a bottom sheet with edit and delete actions for one comment and reports the tapped action
 * to its host. The comment arrives in the arguments Bundle built by newInstance and is read back
 * in onCreate. Before that, onAttach picks the receiver, first the parent fragment and then the
 * activity context. onViewCreated forces the sheet fully open and wires each button to call the
 * receiver and then dismiss the sheet.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.comments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.codecentric.centerdevice.base.android.presentation.model.CommentModel
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseBottomSheetFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.landbw.izlbw.izmyshare.android.R

class CommentActionBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * Set in onCreate, so it must not be read before that callback runs.
     */
    private lateinit var commentModel: CommentModel

    companion object {
        /**
         * Use this factory: the comment travels in the arguments Bundle under "comment_model", so
         * it is restored with the sheet; onCreate reads it back.
         */
        fun newInstance(commentModel: CommentModel): CommentActionBottomSheetFragment {
            return CommentActionBottomSheetFragment().also {
                it.arguments = Bundle().apply { putParcelable("comment_model", commentModel) }
            }
        }
    }

    private var callback: BottomSheetCommentActionCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence, and the context is tried only when the parent does
        // not implement the callback. If neither does, error() throws IllegalStateException and
        // attaching fails.
        callback = parentFragment as? BottomSheetCommentActionCallback
        if (callback == null) {
            callback = context as? BottomSheetCommentActionCallback
                ?: error("Parent fragment or activity are not implementing BottomSheetCommentActionCallback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when there are no arguments at all. The !! throws when the
        // Bundle lacks "comment_model", as happens when the fragment was not built through
        // newInstance.
        commentModel = requireArguments().getParcelable("comment_model")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null root, so the layout's root layout params are not resolved against
        // any parent.
        return View.inflate(requireContext(), R.layout.bottom_sheet_comment_action_menu, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showDialogFullHeight(view)
        requireView().findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.action_edit_comment).setOnClickListener {
            callback?.onEditComment(commentModel)
            // The callback runs before the dismiss, so the host receives the comment while the
            // sheet is still showing.
            dismiss()
        }
        requireView().findViewById<TextViewCustom>(de.codecentric.centerdevice.base.android.R.id.action_delete_comment).setOnClickListener {
            callback?.onDeleteComment(commentModel)
            dismiss()
        }
    }

    private fun showDialogFullHeight(view: View) {
        // The listener is never removed, so it runs on every global layout pass of the content and
        // re-expands the sheet each time.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val dialog = dialog as BottomSheetDialog
            val bottomSheet = dialog.findViewById<FrameLayout>(de.codecentric.centerdevice.base.android.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With a peek height of 0 the collapsed state shows nothing, so the sheet appears
            // either fully expanded or not at all.
            behavior.peekHeight = 0
        }
    }
}
