/*
 * Success outcome holding the document ids that could not be transferred.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.folder

data class SuccessfulAddingToFolder(private val documentIdsFailedToTransfer: List<String>) : AddToFolderState()
