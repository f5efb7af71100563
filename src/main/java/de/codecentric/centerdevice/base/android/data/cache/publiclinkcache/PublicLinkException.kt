/*
 * Sealed base for public-link errors, so callers can match its subclasses exhaustively in when
 * expressions.
 */
package de.codecentric.centerdevice.base.android.data.cache.publiclinkcache

sealed class PublicLinkException(message: String): Exception(message)
