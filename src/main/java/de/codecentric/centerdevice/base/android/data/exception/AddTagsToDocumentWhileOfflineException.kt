/*
 * DocumentException subtype whose message overrides Throwable's as a non-null String.
 */
package de.codecentric.centerdevice.base.android.data.exception

class AddTagsToDocumentWhileOfflineException(override val message: String) :
    DocumentException(message)
