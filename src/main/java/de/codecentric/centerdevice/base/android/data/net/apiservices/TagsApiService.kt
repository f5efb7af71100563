/*
 * Declares the Retrofit call that fetches tags by posting a TagRequestBody to the documents
 * endpoint; a fresh default body is used when none is passed.
 */
package de.codecentric.centerdevice.base.android.data.net.apiservices

import de.codecentric.centerdevice.base.android.data.net.restrequests.tags.TagRequestBody
import de.codecentric.centerdevice.base.android.data.net.restresponses.tagResponse.TagListResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface TagsApiService {

    /**
     * Adds a fixed Accept header asking for JSON.
     */
    @Headers("Accept: application/json")
    @POST(value = "documents")
    fun allTags(@Body body: TagRequestBody = TagRequestBody()): Observable<Response<TagListResponse>>
}
