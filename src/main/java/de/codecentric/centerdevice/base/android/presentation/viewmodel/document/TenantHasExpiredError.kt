/*
 * Document details state that reports an expired tenant and holds a private message string.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

data class TenantHasExpiredError(
    private val message: String
) :
    DocumentDetailsState()
