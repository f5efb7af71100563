/*
 * Overrides message with the non-null constructor text, which is also passed to DocumentException.
 */
package de.codecentric.centerdevice.base.android.data.exception

class UnshareDocumentException(override val message: String) : DocumentException(message)
