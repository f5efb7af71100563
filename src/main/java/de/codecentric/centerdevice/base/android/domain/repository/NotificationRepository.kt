/*
 * Declares saving a notification and registering or unregistering a push token with the server.
 * Registration takes a nullable pair of strings, and both token calls report an Int.
 */
package de.codecentric.centerdevice.base.android.domain.repository

import de.codecentric.centerdevice.base.android.domain.model.NotificationDomain

import io.reactivex.Observable

interface NotificationRepository {
    fun saveNotification(notification: NotificationDomain): Observable<NotificationDomain>
    fun registerNotificationTokenWithServer(token: Pair<String, String>?): Observable<Int>
    fun unregisterNotificationTokenWithServer(): Observable<Int>

}
