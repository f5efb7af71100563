/*
 * Overrides message with a non-null value and forwards it to DocumentException, like its siblings.
 */
package de.codecentric.centerdevice.base.android.data.exception

class ShareDocumentListExceptionWhileOffline(override val message: String) : DocumentException(message)
