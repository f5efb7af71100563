/*
 * Version load success carrying the loaded version mapped into a presentation model.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

import de.codecentric.centerdevice.base.android.presentation.model.DocumentDetailsModel

data class DocumentVersionSuccess(val model: DocumentDetailsModel) : DocumentVersionState()
