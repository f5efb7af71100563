package de.codecentric.centerdevice.base.android.presentation.view.search.filters.chipsPicker.model

/**
 * Where a filter chip is laid out in its container, in pixels.
 */
data class Coordinate(val x: Int, val y: Int)
