/*
 * Tells the adapter's differ which rows stay the same across list updates. Page rows match when
 * their paths are equal, the add-image entry matches only itself, and a page row never matches the
 * add entry, in either direction.
 */
package de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument

import androidx.recyclerview.widget.DiffUtil

class ScanImagesDiffUtil : DiffUtil.ItemCallback<ScanImageListItem>() {
    override fun areItemsTheSame(
        oldItem: ScanImageListItem,
        newItem: ScanImageListItem
    ): Boolean {
        return when {
            oldItem is AddNewScanImage && newItem is ScanImageItem -> false
            oldItem is ScanImageItem && newItem is ScanImageItem -> {
                // Data class equality compares filePath, so rows with the same path count as the
                // same item even when they are new instances.
                oldItem == newItem
            }
            oldItem is AddNewScanImage && newItem is AddNewScanImage -> true
            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: ScanImageListItem,
        newItem: ScanImageListItem
    ): Boolean {
        return when {
            // AddNewScanImage is a single object, so this comparison is always true.
            oldItem is AddNewScanImage && newItem is AddNewScanImage -> {
                oldItem == newItem
            }
            oldItem is ScanImageItem && newItem is ScanImageItem -> {
                oldItem.filePath == newItem.filePath
            }
            else -> false
        }
    }

}
