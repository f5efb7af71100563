/*
 * Renders one of the current user's own comments and reports long presses on it. bind stores the
 * model that the long-click listener later passes back. It shows a progress bar until the comment
 * is processed and fills in the trimmed text and the time.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.comments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.model.CommentModel
import de.codecentric.centerdevice.base.android.presentation.util.getHumanReadableTimeFormat
import de.codecentric.centerdevice.base.android.presentation.util.setVisible
import de.codecentric.centerdevice.base.android.presentation.util.toCalendar
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class UserCommentViewHolder(
    private val viewHolderView: View,
    onCommentLongClick: ((commentClicked: CommentModel) -> Unit)?
) : RecyclerView.ViewHolder(viewHolderView) {

    /**
     * Set by bind; a long press before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var commentModel: CommentModel

    /**
     * Registered once per holder, the listener reads commentModel at click time, so a recycled
     * holder reports its current comment. Returning true consumes the press even when the callback
     * is null.
     */
    init {
        viewHolderView.setOnLongClickListener {
            onCommentLongClick?.invoke(commentModel)
            return@setOnLongClickListener true
        }
    }

    fun bind(model: CommentModel) {
        commentModel = model
        viewHolderView.findViewById<MaterialProgressBar>(R.id.processingCommentProgressBar)
            .setVisible(!model.isProcessed)

        viewHolderView.findViewById<TextViewCustom>(R.id.details_comment_local_user_text).text =
            model.content?.trim()

        viewHolderView.findViewById<TextViewCustom>(R.id.details_comment_local_user_time).text =
            model.dateCreated?.toCalendar()?.getHumanReadableTimeFormat()
    }
}
