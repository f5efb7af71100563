/*
 * Sealed base for list rows, so when expressions over items need no else branch.
 */
package de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument

import de.landbw.izlbw.izmyshare.android.R

sealed class ScanImageListItem {
    companion object {
        fun getLayout(viewType: Int): Int {
            // 10 and 20 are the same values as the adapter's SCAN_IMAGE_VIEW_TYPE and
            // NEW_IMAGE_VIEW_TYPE, so changing either side breaks inflation.
            return when (viewType) {
                10 -> R.layout.scan_create_image_holder_layout
                20 -> R.layout.scan_create_add_image_holder_layout
                else -> throw IllegalStateException("Unknown view type for list of comments.")
            }
        }
    }
}
