/*
 * Sends each request through NotificationApiService and maps the reply with
 * NotificationErrorManager. Register and unregister use the token kept in FCMTokenStorage.
 * Registering with a pair stores the new token first, so a later unregister sends that same token.
 */
package de.codecentric.centerdevice.base.android.data.repository.notificationsource

import de.codecentric.centerdevice.base.android.data.cache.prefCache.FCMTokenStorage
import de.codecentric.centerdevice.base.android.data.net.apiservices.NotificationApiService
import de.codecentric.centerdevice.base.android.data.net.restrequests.firebase.FirebaseTokenRegisterRequest
import de.codecentric.centerdevice.base.android.data.net.restrequests.firebase.FirebaseTokenUnregisterRequest
import de.codecentric.centerdevice.base.android.data.net.restresponses.notification.NotificationResponse
import io.reactivex.Observable
import io.reactivex.Single

class RestNotificationDataStore(private val service: NotificationApiService,
                                private val errorManager: NotificationErrorManager)
    : NotificationDataStore {

    override fun getNotification(documentId: String): Single<NotificationResponse> =
            service.getNotification(documentId)
    .flatMap { errorManager.checkNotificationResponseForErrors(it) }


    /**
     * Only the token half of the pair is stored and sent; the instance id is not used here.
     */
    override fun registerTokenWithServer(tokenInstancePair: Pair<String, String>?): Observable<Int> {

        // Without a new pair, fall back to the stored token (or an empty one)
        val token = if (tokenInstancePair != null) {
            FCMTokenStorage.token = tokenInstancePair.second
            tokenInstancePair.second
        } else if (FCMTokenStorage.token.isNotEmpty()) {
            FCMTokenStorage.token
        } else {
            ""
        }
        // With no pair and no stored token, an empty token is still sent to the server.
        val request = FirebaseTokenRegisterRequest(token)

        return service.registerToken(request)
                .flatMap { errorManager.checkResponseForErrors(it) }

    }

    override fun unRegisterTokenWithServer(): Observable<Int> {

        // With no stored token, the server is not called and -1 is emitted, the same value a
        // failed unregister gives.
        return if (FCMTokenStorage.token.isNotEmpty()) {

            val request = FirebaseTokenUnregisterRequest(FCMTokenStorage.token)

            service.unregisterToken(request)
                    .flatMap { errorManager.checkUnregisterTokenResponseForErrors(it) }

        } else Observable.just(-1)
    }


}
