/*
 * Holds the document date mode flag; it reads back as false when unset.
 */
package de.codecentric.centerdevice.base.android.data.cache.settings

data class DocumentDateModeSettingsEntity(val isEnabled: Boolean) : SettingsEntity()
