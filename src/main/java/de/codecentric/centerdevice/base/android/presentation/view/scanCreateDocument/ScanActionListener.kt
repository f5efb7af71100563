/*
 * Receives the add and delete taps from the scan image list rows.
 */
package de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument

interface ScanActionListener {
    fun onAddImage()

    fun onDeleteImage(imageItem: ScanImageItem)
}
