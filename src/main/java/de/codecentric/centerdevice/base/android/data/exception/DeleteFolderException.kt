/*
 * FolderException subtype that stores errorMessage privately and also hands it to the base class.
 */
package de.codecentric.centerdevice.base.android.data.exception

class DeleteFolderException(private val errorMessage: String) : FolderException(errorMessage)
