/*
 * Result of a first load, when isDocumentUpdate is false; the mapped model may be null.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel

data class DocumentDetailsSuccess(val model: DocumentDetailsModel?) : DocumentDetailsState()
