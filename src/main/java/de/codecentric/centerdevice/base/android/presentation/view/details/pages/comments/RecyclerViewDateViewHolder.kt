/*
 * Shows a date row of the comment list. bind formats the Date with the context-aware getDateString
 * and writes it into the row's date text view, which is looked up again on every bind.
 */
package de.codecentric.centerdevice.base.android.presentation.view.details.pages.comments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.util.getDateString
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom
import java.util.Date

class RecyclerViewDateViewHolder(private val viewHolderView: View) :
    RecyclerView.ViewHolder(viewHolderView) {

    fun bind(dateItem: Date) {
        viewHolderView.findViewById<TextViewCustom>(R.id.details_item_date).text =
            dateItem.getDateString(viewHolderView.context)
    }
}
