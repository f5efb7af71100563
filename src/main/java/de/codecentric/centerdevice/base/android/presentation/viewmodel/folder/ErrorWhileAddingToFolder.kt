/*
 * Failure outcome of adding to a folder, carrying a string resource id.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.folder

data class ErrorWhileAddingToFolder(val message: Int) : AddToFolderState()
