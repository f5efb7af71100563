/*
 * A FolderException subtype that keeps its message private while passing it to the base class.
 */
package de.codecentric.centerdevice.base.android.data.exception

class ShareFolderWhileOfflineException(private val errorMessage: String) : FolderException(errorMessage)
