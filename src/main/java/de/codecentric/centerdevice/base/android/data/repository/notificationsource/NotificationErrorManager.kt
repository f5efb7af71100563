/*
 * Turns notification API responses into the values the stores emit. Register and unregister
 * responses map to integer codes rather than errors. Notification fetches map to the body or a
 * typed exception.
 */
package de.codecentric.centerdevice.base.android.data.repository.notificationsource

import de.codecentric.centerdevice.base.android.data.exception.ServerException
import de.codecentric.centerdevice.base.android.data.exception.UnauthorizedAccessException
import de.codecentric.centerdevice.base.android.data.net.restresponses.notification.NotificationResponse
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

class NotificationErrorManager {

    /**
     * Only 200 yields 200. A 401 yields -3 when the error body contains "Tenant has expired" in
     * any letter case, and -2 otherwise. Every other code yields -2, including success codes such
     * as 201.
     */
    fun checkResponseForErrors(response: Response<ResponseBody>): Observable<Int> {
        return when (response.code()) {
            401 -> {
                // A missing error body becomes an empty string, so the contains check fails and
                // the result is -2.
                val errorMessage = (response.errorBody()?.string()) ?: ""
                if (errorMessage.contains("Tenant has expired", true)) {
                    //TODO: use a constant to return TenantExpired information
                    Observable.just(-3)
                } else {
                    Observable.just(-2)
                }
            }
            200 -> Observable.just(200)
            else -> Observable.just(-2)
        }
    }

    /**
     * Only 400 and 403 become errors. Every other code passes the body through, and a missing
     * body becomes a ServerException carrying the status code.
     */
    fun checkNotificationResponseForErrors(response: Response<NotificationResponse>):  Single<NotificationResponse> {

        return when (response.code()) {
            400 -> {
                Single.error( ServerException("Bad request! ${response.errorBody()?.string()}"))
            }
            403 -> {
                Single.error(UnauthorizedAccessException("Forbidden! ${response.errorBody()?.string()}"))
            }
            else -> {
                val body = response.body()
                if (body != null) {
                    Single.just(body)
                } else {
                    Single.error(ServerException("Unexpected response ${response.code()}! ${response.errorBody()?.string()}"))
                }
            }
        }
    }

    /**
     * Any 2xx status gives 1 and every other status gives -1. The response body is never read.
     */
    fun checkUnregisterTokenResponseForErrors(response: Response<ResponseBody>): Observable<Int> {
        return when(response.isSuccessful){
            true -> Observable.just(1)
            false -> Observable.just(-1)
        }
    }
}
