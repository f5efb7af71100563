/*
 * Lays out a comment thread for a RecyclerView, mixing comment rows with date rows that double as
 * sticky headers. Each update stores the models in localComments and rebuilds reversedItemList by
 * walking them in the given order, adding a date row wherever the day changes. The list is then
 * reversed and a copy is submitted to the AsyncListDiffer. View types, binding and header lookups
 * all read the differ's current list. userId must be set before an update for the current user's
 * comments to get their own rows.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.comments

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.model.CommentModel
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils
import de.codecentric.centerdevice.base.android.presentation.util.getDateString
import de.codecentric.centerdevice.base.android.presentation.util.isSameDayAs
import de.codecentric.centerdevice.base.android.presentation.view.custom.EmptyViewHolder
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import java.util.Date

class DetailsCommentsAdapter(
    private val onCommentLongClick: (commentClicked: CommentModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderCallback {

    var userId: String = ""

    private val localComments: MutableList<CommentModel> = mutableListOf()

    /**
     * Only differ.currentList drives item count, view types, binding and the sticky header
     * callbacks; reversedItemList is rebuilt by every update.
     */
    private val differ = AsyncListDiffer(this, CommentsDiffUtil())

    /**
     * Rebuilt in place on each update, so only a copy goes to the differ, which must not see a
     * submitted list change afterwards.
     */
    private var reversedItemList: MutableList<CommentListItem> = mutableListOf()

    /**
     * Each view type from getItemViewType picks both a layout through CommentListItem.getLayout
     * and a matching holder; only the user holder receives the long-click callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewUtils.inflateView(parent, CommentListItem.getLayout(viewType))
        return when (viewType) {
            VIEW_TYPE_USER_COMMENT -> UserCommentViewHolder(view, onCommentLongClick)
            VIEW_TYPE_ACCOUNT_COMMENT -> CommentViewHolder(view)
            VIEW_TYPE_DATE -> RecyclerViewDateViewHolder(view)
            VIEW_TYPE_EMPTY -> EmptyViewHolder(view)
            else -> throw IllegalStateException("Unknown view type for list of comments.")
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * The holder's type decides the cast, so this relies on getItemViewType and onCreateViewHolder
     * agreeing; empty rows are left unbound.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is UserCommentViewHolder -> viewHolder.bind((differ.currentList[position] as UserCommentItem).model)
            is CommentViewHolder -> viewHolder.bind((differ.currentList[position] as CommentItem).model)
            is RecyclerViewDateViewHolder -> viewHolder.bind((differ.currentList[position] as CommentDateItem).date)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (differ.currentList[position]) {
            is UserCommentItem -> VIEW_TYPE_USER_COMMENT
            is CommentItem -> VIEW_TYPE_ACCOUNT_COMMENT
            is CommentDateItem -> VIEW_TYPE_DATE
            is EmptyItem -> VIEW_TYPE_EMPTY
        }
    }

    /**
     * Returns the first date row at or after position. Example: for [C, C, D, C, D], position 0
     * gives 2 and position 3 gives 4; with no date row ahead, the result is the list size, one
     * past the end.
     */
    override fun getHeaderPositionForItem(position: Int): Int {
        // The list is reversed, so the date header of an item follows it
        return (position until differ.currentList.size).firstOrNull { isHeader(it) }
            ?: differ.currentList.size
    }

    override fun getHeaderLayout(): Int {
        return R.layout.details_comment_sticky_date_item
    }

    /**
     * getOrNull lets the past-the-end index from getHeaderPositionForItem fall through, which
     * leaves the header's text as it was.
     */
    override fun bindHeaderData(header: View, position: Int) {
        val item = differ.currentList.getOrNull(position)
        if (item is CommentDateItem) {
            header.findViewById<TextViewCustom>(R.id.details_comment_date_sticky).text =
                item.date.getDateString(header.context)
        }
    }

    override fun isHeader(position: Int): Boolean {
        if (position == -1) {
            return false
        }
        return when (differ.currentList[position]) {
            is CommentDateItem -> true
            is UserCommentItem -> false
            is CommentItem -> false
            is EmptyItem -> false
        }
    }

    /**
     * The models are copied into localComments first, so later changes to the caller's list do not
     * reach the adapter.
     */
    fun updateList(comments: List<CommentModel>) {
        localComments.clear()
        localComments.addAll(comments)
        createCommentList(comments)
        differ.submitList(reversedItemList.toMutableList())
    }

    /**
     * Only the first model with the temporary id is dropped. The comment is then appended, so it
     * is walked last and shown at the top after the reversal.
     */
    fun addComment(commentTempId: String, comment: CommentModel) {
        removeElementWith(localComments, commentTempId)
        updateList(localComments + comment)
    }

    fun editComment(editedComment: CommentModel) {
        val updatedList = localComments.map { comment ->
            if (comment.commentId == editedComment.commentId) {
                editedComment
            } else {
                comment
            }
        }
        updateList(updatedList)
    }

    fun removeCommentWith(commentId: String) {
        val updatedList = localComments.filter { it.commentId != commentId }
        updateList(updatedList)
    }

    private fun removeElementWith(list: MutableList<CommentModel>, commentTempId: String) {
        list.firstOrNull { it.commentId == commentTempId }?.let {
            list.remove(it)
        }
    }

    /**
     * Example with own id M: A by X on day 1, B by X on day 1, C by M on day 1 and D by X on day 2
     * build [date1, A, B flagged sameAsAbove, C, date2, D]. This is reversed to [D, date2, C, B,
     * A, date1]. D is not flagged because a date row precedes it.
     */
    private fun createCommentList(list: List<CommentModel>) {
        var lastCommentAuthor = ""
        // Starts at the current time. The first dated comment on an empty list replaces it, but
        // after a leading undated comment the next dated one is compared with today.
        var lastCommentDate = Date()

        reversedItemList.clear()
        if (list.isEmpty()) {
            return
        }

        list.forEach { comment ->
            val commentDate = comment.dateCreated
            if (commentDate != null) {
                if (reversedItemList.isEmpty()) {
                    reversedItemList.add(CommentDateItem(date = commentDate))
                    lastCommentDate = commentDate
                }
                // Determine if timestamp should be displayed (e.g. when a new day starts for a comment)
                if (!commentDate.isSameDayAs(lastCommentDate)) {
                    reversedItemList.add(CommentDateItem(date = commentDate))
                }
                lastCommentDate = commentDate
            }
            // Create ViewModel
            if (userId == comment.userId) { // User comments
                val commentItem = UserCommentItem(comment)
                reversedItemList.add(commentItem)
            } else { // Account comments
                if (lastCommentAuthor == comment.userId) {
                    // The flag is set only when the previous row is a comment by the same other
                    // author. After a date row or one of the user's own comments, the row starts a
                    // new group; own comments never update lastCommentAuthor.
                    if (reversedItemList.lastOrNull() is CommentDateItem ||
                        (reversedItemList.lastOrNull() as? UserCommentItem)?.model?.userId == userId
                    ) {
                        val commentItem = CommentItem(comment)
                        reversedItemList.add(commentItem)
                    } else {
                        // The flag is set on a copy, so the caller's model keeps its own value
                        // and the differ sees the change.
                        val commentItem = CommentItem(comment.copy(sameAsAbove = true))
                        reversedItemList.add(commentItem)
                    }
                } else {
                    val commentItem = CommentItem(comment)
                    // A comment with a null userId reaches this branch and throws here.
                    lastCommentAuthor = comment.userId!!
                    reversedItemList.add(commentItem)
                }
            }
        }
        // Reversing puts the last-walked comment first and leaves each date row after its day's
        // comments, which is where getHeaderPositionForItem searches.
        reversedItemList.reverse()
    }

    companion object {
        private const val VIEW_TYPE_USER_COMMENT = 1
        private const val VIEW_TYPE_ACCOUNT_COMMENT = 2
        private const val VIEW_TYPE_DATE = 3
        private const val VIEW_TYPE_EMPTY = 4
    }
}
