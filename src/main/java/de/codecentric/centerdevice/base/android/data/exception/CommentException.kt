/*
 * Sealed root of comment errors, letting a when cover its subclasses exhaustively.
 */
package de.codecentric.centerdevice.base.android.data.exception

sealed class CommentException(message: String) : Exception(message)
