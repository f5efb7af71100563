/*
 * Turns a Retrofit token response into an Observable. Status 400 or 403 becomes an error that
 * carries the error body's text. Any other status emits the body if there is one; otherwise the
 * raw and error bodies are closed and the stream completes empty.
 */
package de.codecentric.centerdevice.base.android.data.repository.authdatasource

import de.codecentric.centerdevice.base.android.data.exception.ServerException
import de.codecentric.centerdevice.base.android.data.exception.UnauthorizedAccessException
import de.codecentric.centerdevice.base.android.data.net.restresponses.authResponse.AuthTokenResponse
import io.reactivex.Observable
import retrofit2.Response

class AuthErrorManager {

    fun checkResponseCodesForErrors(response: Response<AuthTokenResponse>): Observable<AuthTokenResponse> {

        when (response.code()) {
            400 -> return Observable.error(ServerException("Invalid grant " + response.errorBody()?.string()))
            403 -> return Observable.error(UnauthorizedAccessException("Forbidden! ${response.errorBody()?.string()}"))
            else -> {
                // Every status other than 400 and 403 reaches this branch, including other failure
                // codes, so it emits nothing rather than an error when the body is null.
                if (response.body() != null) {
                    return Observable.just(response.body())
                } else {
                    response.raw().body()?.close()
                    response.errorBody()?.close()
                    return Observable.empty()
                }
            }
        }
    }
}
