/*
 * Holds a search history flag; the companion offers values requesting it turned on or off.
 */
package de.codecentric.centerdevice.base.android.domain.model.settings

data class SearchHistorySetting(
    val isEnabled: Boolean,
) {
    companion object {
        fun enableRequest(): SearchHistorySetting = SearchHistorySetting(isEnabled = true)

        fun disableRequest(): SearchHistorySetting = SearchHistorySetting(isEnabled = false)
    }
}
