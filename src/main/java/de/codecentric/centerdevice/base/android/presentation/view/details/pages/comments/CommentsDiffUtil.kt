/*
 * Tells DiffUtil how comment list entries relate. Two entries count as the same item only when
 * both have the same entry type and are equal by ==. Contents are then compared per type, using
 * only the fields each row displays.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.comments

import androidx.recyclerview.widget.DiffUtil

class CommentsDiffUtil : DiffUtil.ItemCallback<CommentListItem>() {
    override fun areItemsTheSame(oldItem: CommentListItem, newItem: CommentListItem): Boolean {
        // These cross-type pairs are rejected up front; the when below also returns false for them
        // through its else branch.
        if (oldItem is CommentItem && newItem is UserCommentItem) return false
        if (oldItem is CommentItem && newItem is CommentDateItem) return false
        if (oldItem is CommentDateItem && newItem is UserCommentItem) return false
        if (oldItem is CommentDateItem && newItem is CommentItem) return false
        if (oldItem is UserCommentItem && newItem is CommentDateItem) return false
        if (oldItem is UserCommentItem && newItem is CommentItem) return false

        // Identity uses full equality, so any difference that equals detects makes DiffUtil treat
        // the pair as different items, which it removes and inserts instead of updating.
        return when {
            oldItem is CommentItem && newItem is CommentItem -> oldItem == newItem
            oldItem is UserCommentItem && newItem is UserCommentItem -> oldItem == newItem
            oldItem is CommentDateItem && newItem is CommentDateItem -> oldItem == newItem
            else -> false
        }
    }

    /**
     * Called only for pairs that areItemsTheSame accepted; returning false makes the adapter
     * rebind that row.
     */
    override fun areContentsTheSame(oldItem: CommentListItem, newItem: CommentListItem): Boolean {
        return when {
            oldItem is CommentDateItem && newItem is CommentDateItem -> {
                oldItem.date == newItem.date
            }
            oldItem is CommentItem && newItem is CommentItem -> {
                oldItem.model.content == newItem.model.content
            }
            // For user comments, the processed flag and the edit date also count, so a comment
            // that becomes processed or is edited gets rebound.
            oldItem is UserCommentItem && newItem is UserCommentItem -> {
                oldItem.model.content == newItem.model.content &&
                        oldItem.model.isProcessed == newItem.model.isProcessed &&
                        oldItem.model.dateEdited == newItem.model.dateEdited
            }
            else -> false
        }
    }
}
