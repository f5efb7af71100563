/*
 * A DocumentException subtype whose message property returns the constructor argument.
 */
package de.codecentric.centerdevice.base.android.data.exception

class RevertingDocumentVersionWhileOfflineException(override val message: String) : DocumentException(message)
