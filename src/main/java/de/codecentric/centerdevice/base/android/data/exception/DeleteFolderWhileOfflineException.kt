/*
 * FolderException subtype that keeps errorMessage privately and forwards it as the message.
 */
package de.codecentric.centerdevice.base.android.data.exception

class DeleteFolderWhileOfflineException(private val errorMessage: String) :
    FolderException(errorMessage)
