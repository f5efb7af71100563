/*
 * Receives taps, long presses, multi-select taps and menu-icon taps on a list item of type T.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter

import android.view.View

interface RecyclerViewActionsCallback<T : BaseRecyclerViewModel> {

    fun onMultiSelectClick(item: T)

    fun onItemLongClick(item: T)

    fun onItemClick(item: T)

    fun onItemMenuClick(item: T, menuIcon: View)
}
