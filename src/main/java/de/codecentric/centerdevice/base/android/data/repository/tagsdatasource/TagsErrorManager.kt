/*
 * Maps a tags API response to an Observable. The codes 400, 500, 403 and 404 each become a
 * specific exception whose message includes the error body text. Any other code passes the body
 * through, or completes empty when there is none.
 */
package de.codecentric.centerdevice.base.android.data.repository.tagsdatasource

import de.codecentric.centerdevice.base.android.data.exception.BadRequestException
import de.codecentric.centerdevice.base.android.data.exception.ServerException
import de.codecentric.centerdevice.base.android.data.exception.TagsNotFoundException
import de.codecentric.centerdevice.base.android.data.exception.UnauthorizedAccessException
import de.codecentric.centerdevice.base.android.data.net.restresponses.tagResponse.TagListResponse

import io.reactivex.Observable

import java.io.IOException

import retrofit2.Response

class TagsErrorManager {

    @Throws(IOException::class)
    fun checkTagsResponse(response: Response<TagListResponse>): Observable<TagListResponse> {

        return when (response.code()) {
            // The string() call reads the error body stream. A null error body shows as the text
            // null in the message.
            400 -> Observable.error(BadRequestException("Bad request ${response.errorBody()?.string()}"))
            500 -> Observable.error(ServerException("Server error ${response.errorBody()?.string()}"))
            403 -> Observable.error(UnauthorizedAccessException("Not available ${response.errorBody()?.string()}"))
            404 -> Observable.error(TagsNotFoundException("Not found on server! ${response.errorBody()?.string()}"))
            else -> {
                // Codes other than the four above, such as 401 or 503, land here too. Without a
                // body the result completes empty, so RestTagDataStore ends up caching an empty
                // list.
                if (response.body() != null) Observable.just(response.body())
                else Observable.empty()
            }
        }

    }

}
