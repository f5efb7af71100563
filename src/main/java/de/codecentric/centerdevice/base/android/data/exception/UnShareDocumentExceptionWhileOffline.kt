/*
 * Exposes its constructor text as a non-null message and forwards it to DocumentException.
 */
package de.codecentric.centerdevice.base.android.data.exception

class UnShareDocumentExceptionWhileOffline(override val message: String) : DocumentException(message)
