/*
 * Declares the Retrofit endpoint that lists groups; the all flag is required and is sent as
 * all=true or all=false.
 */
package de.codecentric.centerdevice.base.android.data.net.apiservices

import de.codecentric.centerdevice.base.android.data.net.restresponses.groupResponse.GroupsRootResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface GroupApiService {

    @GET(value = "groups")
    fun getGroups(@Query("all") all: Boolean): Observable<Response<GroupsRootResponse>>
}
