package de.codecentric.centerdevice.base.android.data.repository.publiclinkdatastore

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.codecentric.centerdevice.base.android.data.cache.publiclinkcache.toPublicLinkException
import de.codecentric.centerdevice.base.android.data.exception.BadRequestException
import de.codecentric.centerdevice.base.android.data.exception.ResourceNotFoundException
import de.codecentric.centerdevice.base.android.data.exception.ServerException
import de.codecentric.centerdevice.base.android.data.exception.UnauthorizedAccessException
import de.codecentric.centerdevice.base.android.data.net.restresponses.ErrorResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.PublicLinkResponse

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * PublicLinkErrorManager class only used in public links. Checks the response for errors.
 * When saving/getting link data, different flow is needed in errors and success.
 * When sending update or delete request the response is different and also needs to be checked.
 */
class PublicLinkErrorManager {
    /**
     * Built on first use, since only the 403 branch parses JSON.
     */
    private val gson: Gson by lazy {
        Gson()
    }

    /**
     * Checks response body for errors and converts response body to PublicLinkResponse object.
     * @param response Response from API server
     * @return Observable<PublicLinkResponse> If the body response is not an error converts the body to PublicLinkResponse
     */
    fun checkForErrors(response: Response<PublicLinkResponse>): Observable<PublicLinkResponse> {
        // Error codes are checked before the body. Any code not listed with a null body ends in a
        // plain Throwable that carries the error text.
        val code = response.code()
        if (code == 400) {
            return Observable.error(BadRequestException(response.errorBody()?.string()!!))
        } else if (code == 500) {
            return Observable.error(ServerException(response.errorBody()?.string()!!))
        } else if (code == 403) {
            // 403 is the only case whose error body is parsed as JSON and mapped to a
            // link-specific exception instead of passing raw text.
            return Observable.error(toPublicLinkException(extractErrorBody(response)))
        } else if (code == 404) {
            return Observable.error(ResourceNotFoundException(response.errorBody()?.string()!!))
        } else if (response.body() != null) {
            return Observable.just(response.body())
        }

        return Observable.error(Throwable("ResponseBody is null " + response.errorBody()?.string()))
    }

    /**
     * Checks update request response for errors.
     * @param response Response from API server
     * @return Observable<Int> Emits 404 when the server answered with 204 (no content).
     */
    fun checkUpdateForErrors(response: Response<PublicLinkResponse>): Observable<Int> {
        // Only 204 counts as success here; any other code, including 200 and 404, becomes an
        // error.
        val code = response.code()
        if (code == 400) {
            return Observable.error(BadRequestException(response.errorBody()?.string()!!))
        } else if (code == 403) {
            return Observable.error(UnauthorizedAccessException(response.errorBody()?.string()!!))
        } else if (code == 500) {
            return Observable.error(ServerException(response.errorBody()?.string()!!))
        } else if (code != 204) {
            return Observable.error(Throwable("ResponseBody is null " + response.errorBody()?.string()))
        }
        // The value 404 is emitted on success. Downstream uses it only as a trigger to update the
        // cache, so don't read it as not-found.
        return Observable.just(404)
    }

    /**
     * Checks delete request response for errors.
     * @param response Response from API server
     * @return Observable<Response<ResponseBody>> The response itself if no error code was received
     */
    fun checkDeleteResponseForErrors(response: Response<ResponseBody>): Observable<Response<ResponseBody>> {
        // Codes other than 400, 403, 404 and 500 pass through unchanged and are treated as success
        // by the caller.
        val code = response.code()
        if (code == 400) {
            return Observable.error(BadRequestException(response.errorBody()?.string()!!))
        } else if (code == 403) {
            return Observable.error(UnauthorizedAccessException(response.errorBody()?.string()!!))
        } else if (code == 500) {
            return Observable.error(ServerException(response.errorBody()?.string()!!))
        } else if (code == 404) {
            return Observable.error(ResourceNotFoundException(response.errorBody()?.string()!!))
        }

        return Observable.just(response)
    }

    /**
     * Parses the error body of the response into an ErrorResponse object.
     * @param response Response from API server
     * @return ErrorResponse object, or null if there is no error body
     */
    private fun extractErrorBody(response: Response<*>): ErrorResponse? {
        // The anonymous TypeToken subclass captures ErrorResponse as the target type for Gson.
        val type = object : TypeToken<ErrorResponse>() {}.type
        val body = response.errorBody()

        return if (body != null) {
            // Reading charStream consumes the error body, so it cannot be read again afterwards.
            gson.fromJson(body.charStream(), type)
        } else {
            null
        }
    }
}
