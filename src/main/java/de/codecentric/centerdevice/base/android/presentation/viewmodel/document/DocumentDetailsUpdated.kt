/*
 * Result of a reload, when isDocumentUpdate is true (the default); the model may be null.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel

data class DocumentDetailsUpdated(val model: DocumentDetailsModel?) : DocumentDetailsState()
