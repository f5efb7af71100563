/*
 * Turns a Retrofit timeline response into a Single holding either its body or a typed exception
 * chosen by the status code.
 */
package de.codecentric.centerdevice.base.android.data.repository.timelinedatasource

import de.codecentric.centerdevice.base.android.data.exception.BadRequestException
import de.codecentric.centerdevice.base.android.data.exception.DocumentNotFoundException
import de.codecentric.centerdevice.base.android.data.exception.ServerException
import de.codecentric.centerdevice.base.android.data.exception.UnauthorizedAccessException

import io.reactivex.Single

import retrofit2.Response

class TimelineErrorManager() {

    fun checkTimelineResponseForError(response: Response<TimelineRootResponse>): Single<TimelineRootResponse> {
        // Only 400, 403, 404 and 500 get their own exception types. Each one adds the error body
        // text, which shows as "null" when there is none.
        when(response.code()) {
            400 -> return Single.error(BadRequestException("Bad request ${response.errorBody()?.string()}"))
            500 -> return Single.error(ServerException("Server error ${response.errorBody()?.string()}"))
            403 -> return Single.error(UnauthorizedAccessException("Not available ${response.errorBody()?.string()}"))
            404 -> return Single.error(DocumentNotFoundException("Not found on server! ${response.errorBody()?.string()}"))
            else -> {
                // Every other code, 401 or 502 included, lands here. Retrofit gives a null body
                // for unsuccessful responses, so a 401 ends as "Timeline response is empty!" and
                // not as an HTTP error.
                response.body()?.let {
                    return Single.just(it)
                }

                return Single.error<TimelineRootResponse>(Exception("Timeline response is empty!"))
            }
        }
    }

}
