/*
 * FolderException subtype that stores errorMessage privately and passes it as the message.
 */
package de.codecentric.centerdevice.base.android.data.exception

class ErrorWhileUnSharingFolder(private val errorMessage: String) : FolderException(errorMessage)
