/*
 * Local notification source with no server calls. Fetching and unregistering emit an error.
 * Registering saves the instance id and token into FCMTokenStorage and emits -1.
 */
package de.codecentric.centerdevice.base.android.data.repository.notificationsource

import de.codecentric.centerdevice.base.android.data.cache.notificationcache.NotificationCache
import de.codecentric.centerdevice.base.android.data.cache.prefCache.FCMTokenStorage
import de.codecentric.centerdevice.base.android.data.net.restresponses.notification.NotificationResponse
import io.reactivex.Observable
import io.reactivex.Single

class DbNotificationDataStore(private val notificationCache: NotificationCache) : NotificationDataStore {
    override fun getNotification(documentId: String): Single<NotificationResponse> {
        //TODO implement DB cache
        return Single.error(NotImplementedError())
    }

    override fun registerTokenWithServer(tokenInstancePair: Pair<String, String>?): Observable<Int> {
        // A null pair throws NullPointerException here, before anything is stored. Otherwise the
        // instance id is saved before the token.
        FCMTokenStorage.setInstanceId(tokenInstancePair?.first ?: throw NullPointerException())
        // The elvis throw above smart-casts tokenInstancePair to non-null, so no safe call is
        // needed.
        FCMTokenStorage.token = tokenInstancePair.second
        //TODO store values in DB
        return Observable.just(-1)
    }

    override fun unRegisterTokenWithServer(): Observable<Int> = Observable.error(NotImplementedError())
}
