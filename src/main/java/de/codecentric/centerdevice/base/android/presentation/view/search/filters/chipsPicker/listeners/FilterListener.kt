/*
 * Typed counterpart of FilterItemListener; it receives the data item instead of its view.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.listeners

interface FilterListener<T> {
    fun onFilterSelected(item: T)

    fun onFilterDeselected(item: T)
}
