/*
 * FolderException subtype that holds errorMessage privately and also hands it up as the message.
 */
package de.codecentric.centerdevice.base.android.data.exception

class CreateFolderWhileOfflineException(private val errorMessage: String) :
    FolderException(errorMessage)
