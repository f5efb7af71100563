/*
 * Base type for the outcomes of reverting a document to a version.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

sealed class DocumentVersionRevertState
