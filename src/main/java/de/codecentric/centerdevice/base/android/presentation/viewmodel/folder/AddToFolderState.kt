/*
 * Base type for the outcomes of adding documents to a folder.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.folder

sealed class AddToFolderState
