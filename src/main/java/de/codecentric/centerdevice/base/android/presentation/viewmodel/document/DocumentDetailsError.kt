/*
 * Generic failure state for document details, carrying the error text.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

data class DocumentDetailsError(val message: String) : DocumentDetailsState()
