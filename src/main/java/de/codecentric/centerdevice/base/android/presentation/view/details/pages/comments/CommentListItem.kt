/*
 * Sealed root of all comment list entries. Its companion maps the adapter's numeric view types 1
 * to 4 to the layout each row inflates. Any other value, including 0, throws
 * IllegalStateException.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.comments

import androidx.annotation.LayoutRes
import de.landbw.izlbw.izmyshare.android.R

sealed class CommentListItem {
    companion object {
        @LayoutRes
        fun getLayout(type: Int): Int {
            return when (type) {
                1 -> R.layout.details_comment_right_item
                2 -> R.layout.details_comment_left_item
                3 -> R.layout.recycler_view_date_item
                4 -> R.layout.empty_list_placeholder
                else -> throw IllegalStateException("Unknown view type for list of comments.")
            }
        }
    }
}
