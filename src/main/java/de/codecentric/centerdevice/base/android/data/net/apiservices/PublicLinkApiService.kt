/*
 * Declares the Retrofit create, read, update and delete calls for public links. Creation posts to
 * links, and every other call addresses an existing link under link/{linkId}.
 */
package de.codecentric.centerdevice.base.android.data.net.apiservices

import de.codecentric.centerdevice.base.android.data.net.restrequests.PublicLinkRequest
import de.codecentric.centerdevice.base.android.data.net.restresponses.PublicLinkResponse
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PublicLinkApiService {

    @GET(value = "link/{linkId}")
    fun getPublicLink(@Path("linkId") sourceId: String): Observable<Response<PublicLinkResponse>>

    @POST(value = "links")
    fun createPublicLink(@Body body: PublicLinkRequest): Observable<Response<PublicLinkResponse>>

    /**
     * Uses the same PublicLinkRequest type as createPublicLink, but as a PUT to the existing
     * link's path; the changed link comes back as a PublicLinkResponse.
     */
    @PUT(value = "link/{linkId}")
    fun updatePublicLink(@Path("linkId") publicLinkId: String, @Body body: PublicLinkRequest): Observable<Response<PublicLinkResponse>>

    @DELETE(value = "link/{linkId}")
    fun deletePublicLink(@Path("linkId") publicLinkId: String): Observable<Response<ResponseBody>>
}
