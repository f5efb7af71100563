/*
 * Notified by the data observer after any adapter data change.
 */
package de.codecentric.centerdevice.base.android.presentation.view.custom.recyclerview

interface CustomRecyclerViewDataChangeCallback {
    fun onUpdateViews()
}
