/*
 * Receives the upload and create choices picked in the bottom sheet action menu.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.bottomupload

interface BottomSheetActionMenuCallback {

    fun onTakePicture()

    fun onTakeVideo()

    fun onChooseFile()

    fun onScanDocument()

    fun onCreateCollection()

    fun onCreateFolder()

}
