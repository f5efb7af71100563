package de.codecentric.centerdevice.base.android.presentation.view.search.filters.tags

import android.content.Context
import de.codecentric.centerdevice.base.android.presentation.util.color
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.FilterItem
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.adapter.FilterAdapter
import de.landbw.izlbw.izmyshare.android.R

/**
 * Adapter for tag filters with the same behaviour as the extension adapter. It creates
 * grey-and-primary coloured FilterItems, tracks selected tags mapped to their views, and relabels
 * a selected tag when it is added again.
 */
class TagFilterAdapter(private val context: Context, override val items: MutableList<Tag>) :
    FilterAdapter<Tag>(items) {

    override val selectedItems: HashMap<Tag, FilterItem> = HashMap()

    /**
     * Each call returns a new FilterItem with checkedColor set to the primary colour, color set to
     * the default grey, and text from getText.
     */
    override fun createView(item: Tag): FilterItem {
        val itemView = FilterItem(context)
        itemView.checkedColor = color(itemView.context, R.color.color_primary)
        itemView.color = color(itemView.context, R.color.tag_default_grey)
        itemView.text = item.getText()
        return itemView
    }

    /**
     * A selected tag refreshes the text of its stored view rather than being appended to items.
     * Unselected tags are appended even if an equal tag is already present.
     */
    override fun add(item: Tag) {
        if (!selectedItems.containsKey(item)) {
            items.add(item)
        } else {
            selectedItems[item]!!.text = item.getText()
        }
    }

    override fun clear() = items.clear()

    override fun select(item: Tag, filterItem: FilterItem) {
        selectedItems[item] = filterItem
    }

    /**
     * The filterItem argument is unused here; removal happens only when the tag is present as a
     * key.
     */
    override fun deselect(item: Tag, filterItem: FilterItem) {
        if (selectedItems.containsKey(item)) selectedItems.remove(item)
    }
}
