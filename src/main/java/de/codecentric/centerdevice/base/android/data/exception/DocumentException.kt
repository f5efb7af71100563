/*
 * Sealed root of document errors, letting a when match subclasses exhaustively.
 */
package de.codecentric.centerdevice.base.android.data.exception

sealed class DocumentException(message: String) : Exception(message)
