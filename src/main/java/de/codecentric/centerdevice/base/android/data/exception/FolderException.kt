/*
 * Sealed root of folder errors, so a when can match subclasses exhaustively.
 */
package de.codecentric.centerdevice.base.android.data.exception

sealed class FolderException(message: String) : Exception(message)
