/*
 * Pairs two string lists, collections and folders, as one settings value.
 */
package de.codecentric.centerdevice.base.android.data.cache.settings

data class FavoritesEntity(val collections: List<String>, val folders: List<String>) : SettingsEntity()
