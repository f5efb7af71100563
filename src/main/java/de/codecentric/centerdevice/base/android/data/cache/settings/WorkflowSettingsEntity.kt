/*
 * Holds workflow settings values as an immutable SettingsEntity subtype.
 */
package de.codecentric.centerdevice.base.android.data.cache.settings

data class WorkflowSettingsEntity(val confirmationMode: String, val shareWithOthers: Boolean, val visibility: String) : SettingsEntity()
