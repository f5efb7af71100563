/*
 * A DocumentException subtype with a non-null message override, told apart from siblings only by
 * its class.
 */
package de.codecentric.centerdevice.base.android.data.exception

class UnShareDocumentListExceptionWhileOffline(override val message: String) : DocumentException(message)
