/*
 * Holds the search history flag; it reads back as true when unset.
 */
package de.codecentric.centerdevice.base.android.data.cache.settings

data class SearchHistorySettingsEntity(val isEnabled: Boolean) : SettingsEntity()
