/*
 * Reports the file name chosen when renaming an upload back to its owner.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

interface RenameUploadCallback {
    fun onUploadRenamed(filename: String)
}
