/*
 * Overrides message with the non-null constructor text and also passes it to DocumentException.
 */
package de.codecentric.centerdevice.base.android.data.exception

class RemoveTagsToDocumentWhileOfflineException(override val message: String) : DocumentException(message)
