/*
 * Base for adapters that hold a mutable item list, build a FilterItem for each item, and map
 * selected items to their FilterItem views.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.adapter

import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.FilterItem

abstract class FilterAdapter<T>(open val items: MutableList<T>) : FilterAdapterActions<T> {
    abstract val selectedItems: HashMap<T, FilterItem>

    abstract fun createView(item: T): FilterItem

    abstract fun add(item: T)

    abstract fun clear()
}
