/*
 * Receives requests to load a page and to switch between grid and list view.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview

interface CustomListViewCallback {
    fun onLoadMore(page: Int)

    fun onSwitchView(isGrid: Boolean)
}
