/*
 * FolderException subtype that keeps errorMessage privately and passes it to the base class.
 */
package de.codecentric.centerdevice.base.android.data.exception

class EraseFolderException(private val errorMessage: String) : FolderException(errorMessage)
