/*
 * Declares the Retrofit endpoints for push notifications: fetching one notification by id, and
 * registering or unregistering a Firebase push token. Both token calls return the raw
 * ResponseBody.
 */
package de.codecentric.centerdevice.base.android.data.net.apiservices

import de.codecentric.centerdevice.base.android.data.net.restrequests.firebase.FirebaseTokenRegisterRequest
import de.codecentric.centerdevice.base.android.data.net.restrequests.firebase.FirebaseTokenUnregisterRequest
import de.codecentric.centerdevice.base.android.data.net.restresponses.notification.NotificationResponse
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path

interface NotificationApiService {

    @GET(value = "push-notification/{notificationId}")
    fun getNotification(@Path("notificationId") notificationId: String): Single<Response<NotificationResponse>>

    @POST(value = "push-token")
    fun registerToken(@Body body: FirebaseTokenRegisterRequest): Observable<Response<ResponseBody>>

    @HTTP(method = "DELETE", path = "push-token", hasBody = true)
    fun unregisterToken(@Body body: FirebaseTokenUnregisterRequest): Observable<Response<ResponseBody>>
}
