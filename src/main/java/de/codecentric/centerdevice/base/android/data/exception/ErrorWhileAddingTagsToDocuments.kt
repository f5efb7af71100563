/*
 * DocumentException subtype that overrides message so it is a non-null String.
 */
package de.codecentric.centerdevice.base.android.data.exception

class ErrorWhileAddingTagsToDocuments(override val message: String) : DocumentException(message)
