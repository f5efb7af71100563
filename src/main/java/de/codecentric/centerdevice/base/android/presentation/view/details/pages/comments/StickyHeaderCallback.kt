/*
 * Contract an adapter fulfills so a sticky header can find, inflate and fill the date row for a
 * position.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.comments

import android.view.View
import androidx.annotation.LayoutRes

interface StickyHeaderCallback {
    fun getHeaderPositionForItem(position: Int): Int

    @LayoutRes
    fun getHeaderLayout(): Int

    fun bindHeaderData(header: View, position: Int)

    fun isHeader(position: Int): Boolean
}
