/*
 * Fills a date row from an already formatted string, unlike the holder that formats a Date itself.
 * It looks up the same date text view id on every bind.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.comments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom

class TimelineDateViewHolder(private val viewHolderView: View) : RecyclerView.ViewHolder(viewHolderView) {

    fun bind(dateItem: String) {
        viewHolderView.findViewById<TextViewCustom>(R.id.details_item_date).text = dateItem
    }
}
