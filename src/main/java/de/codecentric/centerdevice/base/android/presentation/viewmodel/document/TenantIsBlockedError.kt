/*
 * Document details state that reports a blocked tenant and holds a private message string.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

data class TenantIsBlockedError(
    private val message: String
) :
    DocumentDetailsState()
