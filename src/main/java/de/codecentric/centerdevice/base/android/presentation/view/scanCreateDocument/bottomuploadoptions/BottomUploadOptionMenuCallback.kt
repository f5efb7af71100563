package de.codecentric.centerdevice.base.android.presentation.view.scanCreateDocument.bottomuploadoptions

/**
 * Implemented by the menu's parent fragment or else its activity; the menu dismisses itself after
 * either call.
 */
interface BottomUploadOptionMenuCallback {

    /**
     * Called when a camera utility was selected.
     */
    fun onTakePictureWithCamera()

    /**
     * Called when a gallery utility was selected.
     */
    fun onChooseImageFromDevice()
}
