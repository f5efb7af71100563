/*
 * Single shared marker showing that a tagging request is still running.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument

object TagDocumentsInProgress : TagDocumentViewState()
