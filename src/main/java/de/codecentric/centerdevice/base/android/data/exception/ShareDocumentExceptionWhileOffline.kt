/*
 * A DocumentException subtype whose message property returns the non-null constructor text.
 */
package de.codecentric.centerdevice.base.android.data.exception

class ShareDocumentExceptionWhileOffline(override val message: String) : DocumentException(message)
