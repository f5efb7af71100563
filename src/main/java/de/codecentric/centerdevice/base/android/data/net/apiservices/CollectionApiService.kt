/*
 * Retrofit interface for collection endpoints, returning RxJava Observables or Singles of the raw
 * Retrofit Response so callers read status and body themselves. Erase, add or remove documents,
 * share and unshare all POST to the same collection path, so the server tells them apart only by
 * the request body type.
 */
package de.codecentric.centerdevice.base.android.data.net.apiservices

import de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest.CollectionRequestBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest.EraseRequestBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest.ShareRequestBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest.UnShareRequestBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.searchrequest.DocumentRequestData
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.AddRemoveResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.CollectionResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.CollectionsRootResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.EraseResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.ShareResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.UnShareResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentsRootResponse

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * CollectionApiService
 */

interface CollectionApiService {

    @GET("collections")
    fun getCollections(): Observable<Response<CollectionsRootResponse>>

    /**
     * Retrofit leaves out a null ids query, so passing null requests the same URL as
     * getCollections.
     */
    @GET("collections")
    fun getCollectionsById(@Query("ids") collectionIds: String?): Observable<Response<CollectionsRootResponse>>

    /**
     * Creating posts to the plural path, while reading, updating and deleting one collection use
     * the singular path with its id.
     */
    @POST("collections")
    fun createCollection(@Body body: CollectionRequestBody):
            Observable<Response<CollectionResponse>>

    /**
     * Retrofit substitutes the id into the path and URL-encodes it.
     */
    @GET("collection/{collectionId}")
    fun getCollection(@Path("collectionId") collectionId: String):
            Observable<Response<CollectionResponse>>

    @PUT("collection/{collectionId}")
    fun updateCollection(@Path("collectionId") collectionId: String, @Body body: CollectionRequestBody):
            Observable<Response<CollectionResponse>>

    @DELETE("collection/{collectionId}")
    fun deleteCollection(@Path("collectionId") collectionId: String):
            Observable<Response<CollectionResponse>>

    /**
     * Same URL and method as addRemoveDocumentsToCollection, shareCollection and
     * unShareCollection; only EraseRequestBody selects the erase operation.
     */
    @POST("collection/{collectionId}")
    fun eraseCollection(@Path("collectionId") collectionId: String, @Body body: EraseRequestBody):
            Observable<Response<EraseResponse>>

    /**
     * Returns a Single, unlike the other collection calls, so it emits one response or an error
     * and then completes.
     */
    @POST("collection/{collectionId}")
    fun addRemoveDocumentsToCollection(@Path("collectionId") collectionId: String,
                                       @Body body: DocumentRequestData):
            Single<Response<AddRemoveResponse>>

    /**
     * Also declared in DocumentApiService with the same path and body, so either interface reaches
     * the same endpoint.
     */
    @POST("documents")
    fun getDocuments(@Body body: DocumentRequestData):
            Observable<Response<DocumentsRootResponse>>

    /**
     * UnShareRequestBody here and ShareRequestBody in the next call post to the same URL, so
     * swapping the body swaps the action.
     */
    @POST("collection/{collectionId}")
    fun unShareCollection(@Path("collectionId") collectionId: String,
                          @Body body: UnShareRequestBody):
            Observable<Response<UnShareResponse>>

    @POST("collection/{collectionId}")
    fun shareCollection(@Path("collectionId") collectionId: String, @Body body: ShareRequestBody):
            Observable<Response<ShareResponse>>

}
