package de.codecentric.centerdevice.base.android.data.cache.settings

/**
 * Common base of the settings entities. Because it is sealed, every subclass must sit in this
 * package and module.
 */
sealed class SettingsEntity
