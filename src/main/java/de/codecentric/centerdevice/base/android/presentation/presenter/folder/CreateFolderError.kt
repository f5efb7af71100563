/*
 * Failure outcome of folder creation, holding a string resource id as its message.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.folder

class CreateFolderError(val message: Int) : CreateFolderStatus()
