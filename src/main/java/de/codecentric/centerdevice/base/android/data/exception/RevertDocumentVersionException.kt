/*
 * Holds a document id privately and overrides message with the given non-null text.
 */
package de.codecentric.centerdevice.base.android.data.exception

class RevertDocumentVersionException(private val documentId: String, override val message: String) :
    DocumentException(message)
