/*
 * A compound view for a selected workflow entry that inflates its layout into itself. It offers
 * setters for the text, a formatted comment, and whether the comment and avatar are visible. Each
 * setter writes straight to a child view. The comment uses the same format string as
 * CustomWorkflowDetailsItem.
 */
package de.codecentric.centerdevice.base.android.presentation.view.workflow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import de.codecentric.centerdevice.base.android.presentation.util.makeGone
import de.codecentric.centerdevice.base.android.presentation.util.makeVisible
import de.landbw.izlbw.izmyshare.android.R
import kotlinx.android.synthetic.main.custom_workflow_selected_item.view.*

class CustomWorkflowSelectedItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    init {
        // attachToRoot is true, so the inflated children belong to this view and the setters can
        // find them.
        LayoutInflater.from(context).inflate(R.layout.custom_workflow_selected_item, this, true)
    }

    fun setText(text: String) {
        workflow_selected_item_text.text = text
    }

    fun setComment(text: String) {
        // Wraps the given text in the workflow_details_comment_text format string.
        workflow_selected_item_comment_text.text = resources.getString(R.string.workflow_details_comment_text, text)
    }

    fun setCommentVisibility(visible: Boolean) {
        if (visible) workflow_selected_item_comment_text.makeVisible()
        else workflow_selected_item_comment_text.makeGone()
    }

    fun setAvatarVisibility(visible: Boolean) {
        // Gone rather than invisible, so a hidden avatar frees its space.
        if (visible) workflow_selected_item_avatar.makeVisible()
        else workflow_selected_item_avatar.makeGone()
    }
}
