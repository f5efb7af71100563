/*
 * Holds the deep link on/off flag; it reads back as true when unset.
 */
package de.codecentric.centerdevice.base.android.data.cache.settings

data class DeepLinkSettingsEntity(val isEnabled: Boolean) : SettingsEntity()
