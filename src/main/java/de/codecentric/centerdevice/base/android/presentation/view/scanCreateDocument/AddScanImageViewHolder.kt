/*
 * Holds the add-image entry, where a tap anywhere on the row forwards to the listener's
 * onAddImage.
 */
package de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class AddScanImageViewHolder(
    holderView: View,
    actionListener: ScanActionListener
) : RecyclerView.ViewHolder(holderView) {

    init {
        holderView.setOnClickListener {
            actionListener.onAddImage()
        }
    }
}
