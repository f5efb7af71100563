/*
 * Records the delete dialog's radio choice in a one-element Boolean array that the confirm
 * listener also reads. It enables the positive button once the remote option is picked.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import android.widget.RadioGroup

import com.afollestad.materialdialogs.internal.MDButton

import de.codecentric.centerdevice.base.android.R

internal class DeleteDocumentsRadioListener(
    private val isDeleteRemotely: BooleanArray,
    private val positiveButton: MDButton
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any other id leaves both the flag and the button unchanged.
        when (checkedId) {
            R.id.dialog_delete_document_delete_remotely_button -> {
                // Only the remote option enables the button. Picking the local copy leaves the
                // button's state as it is.
                if (!positiveButton.isEnabled) {
                    positiveButton.isEnabled = true
                }
                isDeleteRemotely[0] = true
            }
            R.id.dialog_delete_document_delete_local_copy_button -> {
                isDeleteRemotely[0] = false
            }
        }
    }

}
