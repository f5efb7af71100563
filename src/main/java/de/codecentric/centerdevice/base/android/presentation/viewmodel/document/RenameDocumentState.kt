/*
 * Base type for the outcomes of renaming a document.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

sealed class RenameDocumentState
