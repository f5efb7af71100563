/*
 * Callback with no arguments that signals a change in selection state without naming the item.
 */
package de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.listeners

interface FilterSelectionStateChangeListener {
    fun onFilterSelectionStateChanged()
}
