/*
 * FolderException subtype that keeps errorMessage privately and passes it as the message.
 */
package de.codecentric.centerdevice.base.android.data.exception

class CreateFolderException(private val errorMessage: String) : FolderException(errorMessage)
