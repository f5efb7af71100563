/*
 * Notifies a listener that items at given positions were removed or changed.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview.adapter

interface UpdateListCallback {

    fun removeItem(position: Int)

    fun updateItem(position: Int)

    fun updateItemRange(start: Int, count: Int)
}
