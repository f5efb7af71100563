/*
 * Holds a single document date mode flag, built from a plain boolean by from.
 */
package de.codecentric.centerdevice.base.android.domain.model.settings

data class DocumentDateModeSettings(
    val isEnabled: Boolean,
) {
    companion object {
        fun from(isEnabled: Boolean): DocumentDateModeSettings = DocumentDateModeSettings(isEnabled)
    }
}
