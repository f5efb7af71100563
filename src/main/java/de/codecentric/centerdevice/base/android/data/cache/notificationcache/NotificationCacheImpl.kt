/*
 * Implements NotificationCache, keeping the given GeneralStore in a private property and adding no
 * members.
 */
package de.codecentric.centerdevice.base.android.data.cache.notificationcache

import de.codecentric.centerdevice.base.android.data.cache.database.GeneralStore

class NotificationCacheImpl(private val generalStore: GeneralStore): NotificationCache
