/*
 * Selection callbacks an adapter implements; each call passes the data item together with the
 * FilterItem that shows it.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.adapter

import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.FilterItem

interface FilterAdapterActions<T> {
    fun select(item: T, filterItem: FilterItem)

    fun deselect(item: T, filterItem: FilterItem)
}
