/*
 * Overrides message with the given text and forwards the same text to DocumentException.
 */
package de.codecentric.centerdevice.base.android.data.exception

class ShareDocumentException(override val message: String) : DocumentException(message)
