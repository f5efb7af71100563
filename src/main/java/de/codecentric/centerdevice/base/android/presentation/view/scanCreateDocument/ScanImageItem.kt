/*
 * One scanned page in the list, identified and compared only by its file path.
 */
package de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument

data class ScanImageItem(val filePath: String) : ScanImageListItem()
