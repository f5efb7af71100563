/*
 * Closed set of outcomes that DocumentDeleteLocallyViewModel publishes through
 * observeDeleteLocally.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

sealed class DeleteDocumentLocallyState
