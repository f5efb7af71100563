/*
 * FolderException subtype that forwards its message to the sealed base class.
 */
package de.codecentric.centerdevice.base.android.data.exception

class FolderNotFoundException(message: String) : FolderException(message)
