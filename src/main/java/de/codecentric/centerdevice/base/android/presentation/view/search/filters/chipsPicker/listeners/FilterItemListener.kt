/*
 * Notified when a FilterItem is selected or deselected; it receives the FilterItem itself, not the
 * data item behind it.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.listeners

import de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.FilterItem

interface FilterItemListener {
    fun onItemSelected(item: FilterItem)
    fun onItemDeselected(item: FilterItem)
}
