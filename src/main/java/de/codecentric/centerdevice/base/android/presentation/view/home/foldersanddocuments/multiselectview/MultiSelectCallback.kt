/*
 * Receives the cancel and menu taps from MultiSelectBar.
 */
package de.codecentric.centerdevice.base.android.presentation.view.home.foldersanddocuments.multiselectview

interface  MultiSelectCallback {
    fun onCancel()
    fun onMenu()
}
