/*
 * Retrofit interface for the comments of one document, addressed by the fileName path segment.
 * Adding, listing, reading, editing and deleting map to POST, GET, GET, PUT and DELETE on the
 * comment paths.
 */
package de.codecentric.centerdevice.base.android.data.net.apiservices

import de.codecentric.centerdevice.base.android.data.net.restrequests.commentrequest.CommentRequest
import de.codecentric.centerdevice.base.android.data.net.restresponses.commentsResponse.CommentResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.commentsResponse.CommentsRootResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.commentsResponse.CreatedCommentResponse

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * CommentApiService
 */

interface CommentApiService {

    @POST("document/{fileName}/comments")
    fun addComment(@Path("fileName") fileName: String, @Body body: CommentRequest):
            Single<Response<CreatedCommentResponse>>

    /**
     * The only Observable here; the other calls return Singles that emit a single Response.
     */
    @GET("document/{fileName}/comments")
    fun getAllComments(@Path("fileName") fileName: String):
            Observable<Response<CommentsRootResponse>>

    /**
     * Uses the singular comment segment with an id, unlike the plural path used for listing and
     * creating.
     */
    @GET("document/{fileName}/comment/{commentId}")
    fun getCommentById(@Path("fileName") fileName: String, @Path("commentId") commentId: String):
            Single<Response<CommentResponse>>

    /**
     * Edit and delete return Response<Unit>, so callers learn the outcome only from the status
     * code, not from a body.
     */
    @PUT("document/{fileName}/comment/{commentId}")
    fun editCommentById(@Path("fileName") fileName: String, @Path("commentId") commentId: String,
                        @Body body: CommentRequest):
            Single<Response<Unit>>

    @DELETE("document/{fileName}/comment/{commentId}")
    fun deleteCommentById(@Path("fileName") fileName: String, @Path("commentId") commentId: String):
            Single<Response<Unit>>

}
