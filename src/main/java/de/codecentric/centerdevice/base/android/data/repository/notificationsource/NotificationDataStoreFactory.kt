/*
 * Leaves the choice of source to the caller. One method builds the REST store from the shared rest
 * client with a new NotificationErrorManager, and the other wraps the cache.
 */
package de.codecentric.centerdevice.base.android.data.repository.notificationsource

import de.codecentric.centerdevice.base.android.data.cache.notificationcache.NotificationCache
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager
import de.codecentric.centerdevice.base.android.data.net.apiservices.NotificationApiService

class NotificationDataStoreFactory(private val cache: NotificationCache,
                                  private val serviceManager: BaseServiceManager){

    fun createCloudDataStore(): NotificationDataStore {
        val apiService = serviceManager.restClient.create(NotificationApiService::class.java)

        return RestNotificationDataStore(apiService, NotificationErrorManager())

    }

    /**
     * The cache goes only to the database store; the REST store gets none.
     */
    fun createDBDataStore() : NotificationDataStore = DbNotificationDataStore(cache)

}
