/*
 * Contract for notification sources: fetch one notification by document id, and register or
 * unregister the device token, with the outcome reported as an integer.
 */
package de.codecentric.centerdevice.base.android.data.repository.notificationsource

import de.codecentric.centerdevice.base.android.data.net.restresponses.notification.NotificationResponse
import io.reactivex.Observable
import io.reactivex.Single

interface NotificationDataStore {

    fun getNotification(documentId: String): Single<NotificationResponse>

    fun registerTokenWithServer(tokenInstancePair: Pair<String, String>?): Observable<Int>

    fun unRegisterTokenWithServer() : Observable<Int>

}
