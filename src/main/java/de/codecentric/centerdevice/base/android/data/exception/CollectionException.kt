/*
 * Sealed root of collection errors, so a when can match subclasses exhaustively.
 */
package de.codecentric.centerdevice.base.android.data.exception

sealed class CollectionException(message: String) : Exception(message)
