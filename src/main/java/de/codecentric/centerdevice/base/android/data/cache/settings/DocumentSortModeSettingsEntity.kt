/*
 * Holds the document sort mode as the text SettingsCacheImpl stored.
 */
package de.codecentric.centerdevice.base.android.data.cache.settings

data class DocumentSortModeSettingsEntity(val documentSortSettings: String) : SettingsEntity()
