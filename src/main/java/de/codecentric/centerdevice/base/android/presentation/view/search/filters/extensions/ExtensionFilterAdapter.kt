/*
 * Adapter for extension filters. It builds one FilterItem per Extension and records each selected
 * extension in a map keyed by the extension. When a selected extension is added again, it updates
 * the text of the existing view instead of listing the extension a second time.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.filters.extensions

import android.content.Context
import de.codecentric.centerdevice.base.android.presentation.util.color
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.FilterItem
import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.adapter.FilterAdapter
import de.landbw.izlbw.izmyshare.android.R

class ExtensionFilterAdapter(private val context: Context, override val items: MutableList<Extension>) :
    FilterAdapter<Extension>(items) {

    /**
     * Lookups depend on Extension equality by value, so an entry is still found when the same
     * value arrives with a new count.
     */
    override val selectedItems: HashMap<Extension, FilterItem> = HashMap()

    override fun createView(item: Extension): FilterItem {
        val itemView = FilterItem(context)
        itemView.checkedColor = color(itemView.context, R.color.color_primary)
        itemView.color = color(itemView.context, R.color.tag_default_grey)
        itemView.text = item.getText()
        return itemView
    }

    /**
     * A selected extension is not appended to items. Its existing FilterItem is relabelled
     * instead, for example from "pdf (3)" to "pdf (5)". The !! cannot fail because containsKey has
     * just been checked.
     */
    override fun add(item: Extension) {
        if (!selectedItems.containsKey(item)) {
            items.add(item)
        } else {
            selectedItems[item]!!.text = item.getText()
        }
    }

    /**
     * Empties only items. selectedItems keeps its entries, so add still treats those extensions as
     * selected.
     */
    override fun clear() = items.clear()

    override fun select(item: Extension, filterItem: FilterItem) {
        selectedItems[item] = filterItem
    }

    override fun deselect(item: Extension, filterItem: FilterItem) {
        if (selectedItems.containsKey(item)) selectedItems.remove(item)
    }
}
