/*
 * An empty sealed base type whose subclasses a when expression can match exhaustively.
 */
package de.codecentric.centerdevice.base.android.domain.model

sealed class DocumentShareStatus
