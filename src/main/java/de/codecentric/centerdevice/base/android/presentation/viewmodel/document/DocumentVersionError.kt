/*
 * Version load failure carrying the exception's message text, which may be empty.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

data class DocumentVersionError(val message: String) : DocumentVersionState()
