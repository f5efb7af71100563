/*
 * Stores the message privately and forwards it unchanged to FolderException.
 */
package de.codecentric.centerdevice.base.android.data.exception

class UnShareFolderWhileOfflineException(private val errorMessage: String) : FolderException(errorMessage)
