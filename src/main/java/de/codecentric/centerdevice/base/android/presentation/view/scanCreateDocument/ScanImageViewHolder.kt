/*
 * Shows one scanned page. It loads the file at the item's path into the image view and wires the
 * delete button to report that item to the listener. Nothing is held between binds except the view
 * and the listener.
 */
package de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument

import android.view.View

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import de.codecentric.centerdevice.base.android.R
import de.codecentric.centerdevice.base.android.presentation.util.ViewUtils

import java.io.File

class ScanImageViewHolder(
    private val holderView: View,
    private val actionListener: ScanActionListener
) : RecyclerView.ViewHolder(holderView) {

    fun bind(
        scanImageItem: ScanImageItem
    ) {
        with(holderView) {
            ViewUtils.loadImage(
                findViewById<AppCompatImageView>(R.id.scan_create_page_image), File(scanImageItem.filePath)
            )
            // The click listener is set again on every bind. A recycled holder then reports the
            // item it currently shows, not the one it was created for.
            findViewById<AppCompatImageButton>(R.id.scan_document_delete_page)
                .setOnClickListener {
                    actionListener.onDeleteImage(scanImageItem)
                }
        }
    }
}
