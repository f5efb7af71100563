/*
 * Declares the Retrofit call that lists tenant users. The all flag defaults to true, so a call
 * with no arguments sends all=true.
 */
package de.codecentric.centerdevice.base.android.data.net.apiservices

import de.codecentric.centerdevice.base.android.data.net.restresponses.userResponse.UsersRootResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface UsersApiService {

    @GET(value = "users")
    fun allTenantUsers(@Query("all") all: Boolean = true): Observable<Response<UsersRootResponse>>
}
