/*
 * Base type for the outcomes of loading one version of a document.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

sealed class DocumentVersionState
