/*
 * Retrofit interface for document endpoints, each returning an RxJava Observable or Single of the
 * raw Retrofit Response. Many operations share a URL and method. POST documents serves fetching,
 * deleting and bulk sharing, and POST document/{documentId} serves tagging, reverting, renaming
 * and sharing, so the body type alone selects the server action. Calls marked with the Accept
 * header ask for JSON explicitly.
 */
package de.codecentric.centerdevice.base.android.data.net.apiservices

import de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest.RevertVersionRequestBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.collectionrequest.TagDocumentRequestBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.searchrequest.DocumentRequestData
import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.ShareDocumentBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.ShareDocumentResponse
import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.ShareDocumentsBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.ShareDocumentsResponse
import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.UnShareDocumentBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.UnShareDocumentListBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.UnShareDocumentListResponse
import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.UnShareDocumentResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.TagDocumentResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DeleteDocResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentsRootResponse

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * DocumentApiService
 */

interface DocumentApiService {

    @GET("document/{documentId}")
    @Headers("Accept: application/json")
    fun getDocument(@Path("documentId") documentId: String):
            Observable<Response<DocumentResponse>>

    /**
     * The version goes into the path after a semicolon; for id abc and version 3 the request path
     * is document/abc;version=3.
     */
    @GET("document/{documentId};version={version}")
    @Headers("Accept: application/json")
    fun getDocumentVersionWith(@Path("documentId") documentId: String, @Path("version") version: Int):
            Single<Response<DocumentResponse>>

    /**
     * Overloaded with the GET variant below; Kotlin picks by argument type, either a
     * DocumentRequestData body or an ids string.
     */
    @POST("documents")
    fun getDocuments(@Body body: DocumentRequestData):
            Observable<Response<DocumentsRootResponse>>

    /**
     * A null ids value drops the query parameter, so the request becomes a plain GET of documents.
     */
    @GET("documents")
    @Headers("Accept: application/json")
    fun getDocuments(@Query("ids") documentIds: String?):
            Observable<Response<DocumentsRootResponse>>

    /**
     * Same URL and method as getDocuments(body); the DocumentRequestData content, not the path,
     * decides between fetch and delete.
     */
    @POST("documents")
    fun deleteDocuments(@Body body: DocumentRequestData):
            Observable<Response<DeleteDocResponse>>

    @DELETE("document/{documentId}")
    fun deleteDocument(@Path("documentId") documentId: String):
            Observable<Response<DeleteDocResponse>>

    /**
     * Written with a trailing slash, which Retrofit keeps, so this URL differs from the documents
     * path used above.
     */
    @POST("documents/")
    fun addTagsToMultipleDocuments(@Body body: TagDocumentRequestBody):
            Single<Response<TagDocumentResponse>>

    @POST("document/{documentId}")
    fun addTagsToDocument(@Path("documentId") documentId: String, @Body body: TagDocumentRequestBody):
            Single<Response<TagDocumentResponse>>

    /**
     * Adding and removing tags share the body type TagDocumentRequestBody, so its content must
     * tell the server which to do.
     */
    @POST("documents/")
    fun removeTagsFromMultipleDocuments(@Body body: TagDocumentRequestBody):
            Single<Response<TagDocumentResponse>>

    @POST("document/{documentId}")
    fun removeTagsFromDocument(@Path("documentId") documentId: String,
                               @Body body: TagDocumentRequestBody):
            Single<Response<TagDocumentResponse>>

    /**
     * Returns the raw ResponseBody, leaving parsing to the caller.
     */
    @POST("document/{documentId}")
    fun revertVersion(@Path("documentId") documentId: String, @Body body: RevertVersionRequestBody):
            Single<Response<ResponseBody>>

    /**
     * Rename reuses DocumentRequestData, the same body type as fetching and deleting, but posts to
     * the single-document path.
     */
    @POST("document/{documentId}")
    fun renameDocument(@Path("documentId") documentId: String, @Body body: DocumentRequestData):
            Observable<Response<ResponseBody>>

    @POST("document/{documentId}")
    fun unShareDocument(@Path("documentId") documentId: String, @Body body: UnShareDocumentBody):
            Observable<Response<UnShareDocumentResponse>>

    @POST("document/{documentId}")
    fun shareDocument(@Path("documentId") documentId: String, @Body body: ShareDocumentBody):
            Observable<Response<ShareDocumentResponse>>

    /**
     * Bulk share and unshare post to documents, like fetch and delete, each with its own body and
     * response type.
     */
    @POST("documents")
    fun shareDocuments(@Body body: ShareDocumentsBody):
            Observable<Response<ShareDocumentsResponse>>

    @POST("documents")
    fun unShareDocumentList(@Body body: UnShareDocumentListBody):
            Observable<Response<UnShareDocumentListResponse>>

}
