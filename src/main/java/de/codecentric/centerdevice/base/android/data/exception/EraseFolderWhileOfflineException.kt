/*
 * FolderException subtype that holds errorMessage privately and also forwards it as the message.
 */
package de.codecentric.centerdevice.base.android.data.exception

class EraseFolderWhileOfflineException(private val errorMessage: String) :
    FolderException(errorMessage)
