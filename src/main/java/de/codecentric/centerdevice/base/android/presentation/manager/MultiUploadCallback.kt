/*
 * Lets a multi-upload dialog report confirm, cancel and the remember-choice checkbox back to its
 * owner.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import android.content.Intent

interface MultiUploadCallback {
    fun onUploadConfirmed(resultIntent: Intent)

    fun onUploadCanceled()

    fun onRememberChoiceChecked(shouldRememberChoice: Boolean)
}
