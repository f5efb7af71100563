/*
 * Holds the multi-upload flag; it reads back as true when unset.
 */
package de.codecentric.centerdevice.base.android.data.cache.settings

data class MultiuploadSettingsEntity(val isEnabled: Boolean)
