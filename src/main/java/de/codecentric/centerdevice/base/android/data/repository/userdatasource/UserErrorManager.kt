/*
 * Turns a raw Retrofit users response into a stream, mapping known HTTP error codes to typed
 * exceptions and passing any other response's body through; RestUsersDataStore applies it as a
 * flatMap step, so an error stops that chain before the cache is written.
 */
package de.codecentric.centerdevice.base.android.data.repository.userdatasource

import de.codecentric.centerdevice.base.android.data.exception.BadRequestException
import de.codecentric.centerdevice.base.android.data.exception.ServerException
import de.codecentric.centerdevice.base.android.data.exception.UnauthorizedAccessException
import de.codecentric.centerdevice.base.android.data.exception.UserNotFoundException
import de.codecentric.centerdevice.base.android.data.net.restresponses.userResponse.UsersRootResponse

import io.reactivex.Observable
import io.reactivex.ObservableSource

import retrofit2.Response

class UserErrorManager {
    fun checkUsersRootResponse(response: Response<UsersRootResponse>): ObservableSource<UsersRootResponse> {

        // Each message appends the error body text, which reads as "null" when there is no error
        // body.
        return when (response.code()) {
            404  -> {
                Observable.error(UserNotFoundException("Not found on server! ${response.errorBody()?.string()}"))
            }
            403 -> {
                Observable.error(UnauthorizedAccessException("Not available ${response.errorBody()?.string()}"))
            }
            500 -> {
                Observable.error(ServerException("Server error ${response.errorBody()?.string()}"))
            }
            400 -> {
                Observable.error(BadRequestException("Bad request ${response.errorBody()?.string()}"))
            }
            else -> {
                // Any other code, 401 included, lands here; a null body yields an empty stream, so
                // the caller's later cache steps never run.
                if (response.body() != null) Observable.just(response.body()) else Observable.empty()
            }
        }
    }
}
