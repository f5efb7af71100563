/*
 * Shows a bottom sheet with two upload choices and forwards the tapped one to a
 * BottomUploadOptionMenuCallback. The callback is looked up in onAttach, from the parent fragment
 * first and the host context second, and it is cleared in onDetach. setupDialog inflates the
 * sheet, hooks the sheet behavior callback and registers this fragment as click listener for both
 * options. Every click dismisses the sheet, even one that matches neither option.
 */
package de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.bottomuploadoptions

import android.app.Dialog
import android.content.Context
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

import de.codecentric.centerdevice.base.android.presentation.view.base.BaseBottomSheetFragment
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import de.landbw.izlbw.izmyshare.android.R
import de.codecentric.centerdevice.base.android.R as BaseR

class BottomUploadOptionsMenuFragment : BaseBottomSheetFragment(), View.OnClickListener {

    private var callback: BottomUploadOptionMenuCallback? = null

    //////////////////////////////////////////////////////////////////////////////////////////////////

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val v = View.inflate(context, R.layout.bottom_sheet_upload_options_action_menu, null)
        dialog.setContentView(v)
        (v.parent as View).run {
            val lp = layoutParams as CoordinatorLayout.LayoutParams
            val behavior = lp.behavior
            if (behavior is BottomSheetBehavior<*>) {
                behavior.setBottomSheetCallback(getBottomSheetBehaviorCallback())
            }
        }

        v.findViewById<TextViewCustom>(BaseR.id.action_upload_option_menu_camera)
                .setOnClickListener(this)
        v.findViewById<TextViewCustom>(BaseR.id.action_upload_option_menu_picture)
                .setOnClickListener(this)
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onClick(v: View) {
        // findViewById on a view returns the view itself when its own id matches, so only the
        // tapped option's branch matches; looking up the other id on a childless text view yields
        // null.
        when (v) {
            v.findViewById<TextViewCustom>(BaseR.id.action_upload_option_menu_camera) -> {
                callback?.onTakePictureWithCamera()
            }
            v.findViewById<TextViewCustom>(BaseR.id.action_upload_option_menu_picture) -> {
                callback?.onChooseImageFromDevice()
            }
        }
        dismiss()
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If neither the parent fragment nor the context implements the callback, the cast throws
        // ClassCastException, so a host must implement it.
        callback = parentFragment as? BottomUploadOptionMenuCallback
                ?: context as BottomUploadOptionMenuCallback
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////

    companion object {

        /** Creates a new instance of a [BottomUploadOptionsMenuFragment]. */
        fun newInstance() = BottomUploadOptionsMenuFragment()
    }
}
