/*
 * Base type for the outcomes of loading a document's folder path.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

sealed class DocumentPathState
