/*
 * DocumentException subtype that only forwards its message to the sealed base class.
 */
package de.codecentric.centerdevice.base.android.data.exception

class DocumentRelatedException(message: String) : DocumentException(message)
