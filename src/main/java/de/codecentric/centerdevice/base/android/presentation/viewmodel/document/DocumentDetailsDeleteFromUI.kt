package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

// Emitted when the requested document no longer exists, so the UI can remove it.
data class DocumentDetailsDeleteFromUI(private val documentId: String) : DocumentDetailsState()
