/*
 * Base type for timeline rows; getLayout maps view type 1 to the item layout and 2 to the date
 * layout, and throws IllegalStateException for anything else.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.timeline

import de.landbw.izlbw.izmyshare.android.R

/**
 * Class representing one item in the timeline list.
 */
sealed class TimelineItem {

    companion object {
        fun getLayout(viewType: Int): Int =
            when (viewType) {
                1 -> R.layout.timeline_item

                2 -> R.layout.recycler_view_date_item

                else -> throw IllegalStateException("Unknown view type for timeline list.")
            }
    }
}
