/*
 * Closed set of outcomes that DocumentDeleteViewModel publishes through observeDeletion.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

sealed class DeleteDocumentState
