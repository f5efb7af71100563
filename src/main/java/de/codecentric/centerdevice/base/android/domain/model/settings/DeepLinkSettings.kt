/*
 * Holds one deep-link flag; from wraps a plain boolean, unchanged.
 */
package de.codecentric.centerdevice.base.android.domain.model.settings

data class DeepLinkSettings(
    val isEnabled: Boolean,
) {
    companion object {
        fun from(isEnabled: Boolean): DeepLinkSettings = DeepLinkSettings(isEnabled)
    }
}
