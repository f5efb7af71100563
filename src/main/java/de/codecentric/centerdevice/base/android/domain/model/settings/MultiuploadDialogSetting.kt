/*
 * Models the multi-upload dialog switch as two singleton states, each fixing isEnabled. The
 * companion's request methods hand out those same objects, and from maps a boolean back, so true
 * always yields DialogEnabled.
 */
package de.codecentric.centerdevice.base.android.domain.model.settings

sealed class MultiuploadDialogSetting {
    abstract val isEnabled: Boolean

    object DialogEnabled : MultiuploadDialogSetting() {
        override val isEnabled = true
    }

    object DialogDisabled : MultiuploadDialogSetting() {
        override val isEnabled = false
    }

    companion object {
        fun enableRequest(): MultiuploadDialogSetting {
            return DialogEnabled
        }

        fun disableRequest(): MultiuploadDialogSetting {
            return DialogDisabled
        }

        fun from(isEnabled: Boolean): MultiuploadDialogSetting = if (isEnabled) DialogEnabled else DialogDisabled
    }
}
