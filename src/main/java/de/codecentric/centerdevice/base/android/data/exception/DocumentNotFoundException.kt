/*
 * DocumentException subtype that passes its message straight to the base class.
 */
package de.codecentric.centerdevice.base.android.data.exception

class DocumentNotFoundException(message: String) : DocumentException(message)
