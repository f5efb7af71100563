/*
 * Reads whether search history is used; it defaults to false when the key is absent.
 */
package de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse

import com.google.gson.annotations.SerializedName

data class SettingsResponse(@SerializedName("use-search-history")
                            val useSearchHistory: Boolean = false)
