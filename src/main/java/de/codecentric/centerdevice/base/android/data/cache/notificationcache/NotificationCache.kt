/*
 * Declares a marker interface with no members, implemented by NotificationCacheImpl.
 */
package de.codecentric.centerdevice.base.android.data.cache.notificationcache

interface NotificationCache
