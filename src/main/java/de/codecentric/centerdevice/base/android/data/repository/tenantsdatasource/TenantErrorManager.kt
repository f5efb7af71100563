/*
 * Turns a Retrofit response for the tenant list into an Observable. Four known HTTP failure codes
 * become error Observables carrying matching exceptions and the error body text. Any other code
 * passes the body through. RestTenantsDataStore calls this inside a flatMap, so an error here ends
 * that stream before the cache is written.
 */
package de.codecentric.centerdevice.base.android.data.repository.tenantsdatasource

import de.codecentric.centerdevice.base.android.data.exception.BadRequestException
import de.codecentric.centerdevice.base.android.data.exception.ServerException
import de.codecentric.centerdevice.base.android.data.exception.TenantNotFoundException
import de.codecentric.centerdevice.base.android.data.exception.UnauthorizedAccessException
import de.codecentric.centerdevice.base.android.data.net.restresponses.tenantResponse.TenantsRootResponse

import io.reactivex.Observable

import java.io.IOException

import retrofit2.Response

class TenantErrorManager {

    /**
     * Checking error codes from base rest Api response and the work with them.
     */
    @Throws(IOException::class)
    fun checkTenantResponse(response: Response<TenantsRootResponse>) : Observable<TenantsRootResponse> {
        // Unlisted codes such as 401 or 502 are not treated as failures and fall through to the
        // body check below.
        when (response.code()) {
            400 -> {
                return Observable.error(BadRequestException("Bad request ${response.errorBody()?.string()}"))
            }
            500 -> {
                return Observable.error(ServerException("Server error ${response.errorBody()?.string()}"))
            }
            403 -> {
                return Observable.error(UnauthorizedAccessException("Not available ${response.errorBody()?.string()}"))
            }
            404 ->{
                return Observable.error(TenantNotFoundException("Not found on server! ${response.errorBody()?.string()}"))
            }
        }
        // Retrofit gives a null body for a non-2xx code, so an unlisted failure such as 401 yields
        // an empty Observable that completes without an item.
        return if (response.body() != null) Observable.just(response.body()) else Observable.empty()
    }
}
