/*
 * Routes notification calls to either the cloud or the database store from
 * NotificationDataStoreFactory, choosing a new store on each call. Fetched notifications are
 * converted to domain objects by NotificationDomainMapper. Token registration chooses its store
 * from the saved auth state, while unregistering always uses the cloud store.
 */
package de.codecentric.centerdevice.base.android.data.repository

import de.codecentric.centerdevice.base.android.data.cache.authcache.AuthPrefProvider
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.NotificationDomainMapper
import de.codecentric.centerdevice.base.android.data.repository.notificationsource.NotificationDataStoreFactory
import de.codecentric.centerdevice.base.android.domain.model.NotificationDomain
import de.codecentric.centerdevice.base.android.domain.repository.NotificationRepository
import io.reactivex.Observable
import io.reactivex.Single

class NotificationDataRepository(private val factory: NotificationDataStoreFactory,
                                 private val mapper: NotificationDomainMapper) : NotificationRepository {

    override fun saveNotification(notificationDomain: NotificationDomain): Observable<NotificationDomain> {
        // Saving notifications is not supported; always emits an error
        return Observable.error(RuntimeException())
    }

    /**
     * Not part of NotificationRepository; the requested id is handed to the mapper together with
     * each response, so the domain object carries the id that was asked for.
     */
    fun getNotification(notificationId: String): Single<NotificationDomain> {
        return factory.createCloudDataStore()
                .getNotification(notificationId).map { mapper.transformNotificationResponse(notificationId, it) }
    }

    override fun registerNotificationTokenWithServer(pair: Pair<String, String>?): Observable<Int> {
        // With an auth token saved, registration goes to the cloud store; without one it goes to
        // the database store, so the pair, which may be null, reaches a store in both cases.
        return if (AuthPrefProvider.isAuthTokenSaved) {
            factory.createCloudDataStore().registerTokenWithServer(pair)
        } else {
            factory.createDBDataStore().registerTokenWithServer(pair)
        }
    }

    override fun unregisterNotificationTokenWithServer(): Observable<Int> {
        // Always uses the cloud store, whatever the auth state, unlike registration above.
        return factory.createCloudDataStore().unRegisterTokenWithServer()
    }
}
