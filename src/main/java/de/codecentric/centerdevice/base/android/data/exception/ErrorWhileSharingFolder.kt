/*
 * FolderException subtype that keeps errorMessage privately and hands it up as the message.
 */
package de.codecentric.centerdevice.base.android.data.exception

class ErrorWhileSharingFolder(private val errorMessage: String) : FolderException(errorMessage)
