package de.codecentric.centerdevice.base.android.presentation.manager.searchfilter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.model.FilterModel

/**
 * A class which is used to bind data with view
 */
class FilterViewHolder<T: FilterModel>(
    view: View,
    private val onItemClicked: (T) -> Unit
) : RecyclerView.ViewHolder( view), View.OnClickListener {

    private var itemTextView: TextView = view.findViewById(R.id.filter_item_textview)
    private var item: T? = null

    init {
        view.setOnClickListener(this)
    }

    /**
     * Used to update the views with data. Updates [item] with item and updates [itemTextView] with items text
     */
    fun bind(item: T) {
        // Holders are recycled, so the item is stored here to make a click report the row
        // currently bound, not the first one.
        this.item = item
        itemTextView.text = item.getText()
    }

    /**
     * A overridden function [View.OnClickListener]. Invokes [onItemClicked] with the currently bound [item] as param
     */
    override fun onClick(view: View?) {
        // This relies on bind having run before any click, which RecyclerView does before showing
        // a holder.
        onItemClicked(item!!)
    }
}
