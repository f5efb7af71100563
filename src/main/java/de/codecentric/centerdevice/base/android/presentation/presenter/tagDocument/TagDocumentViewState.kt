/*
 * Base for the states of a single request that tags documents.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.tagDocument

sealed class TagDocumentViewState
