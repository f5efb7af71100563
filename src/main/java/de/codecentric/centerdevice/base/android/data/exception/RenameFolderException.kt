/*
 * Keeps the message in a private property and also hands it to FolderException.
 */
package de.codecentric.centerdevice.base.android.data.exception

class RenameFolderException(private val errorMessage: String) : FolderException(errorMessage)
