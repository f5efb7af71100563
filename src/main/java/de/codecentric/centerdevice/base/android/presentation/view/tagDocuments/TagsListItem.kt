/*
 * A sealed base for the rows of the tags list, holding the view type codes and the layout that
 * each code inflates.
 */
package de.codecentric.centerdevice.base.android.presentation.view.tagDocuments

import de.landbw.izlbw.izmyshare.android.R

sealed class TagsListItem {
    companion object {
        const val EMPTY_ITEM_TYPE = 3
        const val TAG_ITEM_TYPE = 2
        const val HEADER_ITEM_TYPE = 1

        /**
         * Tag rows use a compact layout when insideTagsDisplayer is true. Any code other than the
         * three constants throws.
         */
        fun getLayout(i: Int, insideTagsDisplayer: Boolean = false): Int {
            return when (i) {
                TAG_ITEM_TYPE -> if (insideTagsDisplayer) R.layout.simple_tag_item else R.layout.tag_viewholder_item_layout
                HEADER_ITEM_TYPE -> R.layout.header_item_view_holder_layout
                EMPTY_ITEM_TYPE -> R.layout.empty_list_placeholder
                else -> throw IllegalStateException("Unknown view type for list of tags.")
            }
        }
    }
}
