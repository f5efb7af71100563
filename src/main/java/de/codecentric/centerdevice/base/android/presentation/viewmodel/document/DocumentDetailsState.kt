/*
 * Closed set of results that DocumentDetailsViewModel publishes through observeDetails.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

sealed class DocumentDetailsState
