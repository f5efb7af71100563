/*
 * A list item that returns its own int view type, given the type factory and forceListType.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter

interface BaseRecyclerViewModel {

    fun type(typeFactory: BaseRecyclerViewTypeFactory, forceListType: Boolean): Int
}
