/*
 * Binds a TagsHeaderItem by writing its label into the row's tag_header_text view. The view is
 * looked up again on every bind.
 */
package de.codecentric.centerdevice.base.android.presentation.view.tagDocuments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.view.custom.TextViewCustom

/**
 * Shows the label of a section header, a letter or "Selected tags".
 */
class TagHeaderViewHolder(private val viewHolderView: View) : RecyclerView.ViewHolder(viewHolderView) {

    fun bind(header: TagsHeaderItem) {
        viewHolderView.findViewById<TextViewCustom>(R.id.tag_header_text).text = header.label
    }
}
