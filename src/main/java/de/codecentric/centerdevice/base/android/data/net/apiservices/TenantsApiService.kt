/*
 * Declares the Retrofit call that lists tenants through GET tenants, wrapped in an Observable of
 * the Retrofit Response.
 */
package de.codecentric.centerdevice.base.android.data.net.apiservices

import de.codecentric.centerdevice.base.android.data.net.restresponses.tenantResponse.TenantsRootResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET

interface TenantsApiService {

    @GET(value = "tenants")
    fun getAllTenants(): Observable<Response<TenantsRootResponse>>
}
