/*
 * Passes each checked-state change of a compound button unchanged to the callback's
 * onRememberChoiceChecked.
 */
package de.codecentric.centerdevice.base.android.presentation.manager

import android.widget.CompoundButton

internal class CloudDownloadRememberChoiceListener(private val callback: MultiUploadCallback) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        callback.onRememberChoiceChecked(isChecked)
    }

}
