/*
 * Revert failure carrying a string resource id for the message.
 */
package de.codecentric.centerdevice.base.android.presentation.viewmodel.document

import androidx.annotation.StringRes

data class RevertDocumentError(
    @StringRes val message: Int
) : DocumentVersionRevertState()
