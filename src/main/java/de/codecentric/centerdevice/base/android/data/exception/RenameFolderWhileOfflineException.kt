/*
 * A FolderException subtype that stores its message privately and passes it up unchanged.
 */
package de.codecentric.centerdevice.base.android.data.exception

class RenameFolderWhileOfflineException(private val errorMessage: String) : FolderException(errorMessage)
