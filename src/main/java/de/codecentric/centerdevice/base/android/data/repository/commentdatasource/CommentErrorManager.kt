/*
 * Converts raw Retrofit responses from the comment endpoints into Rx results that
 * RestCommentDataStore chains with flatMap. The two code checks map 500, 403 and 404 to typed
 * exceptions whose message ends with the error body text. The validate methods accept only one
 * exact success code and otherwise fail with a fixed message and no server text. The class holds
 * no fields, so the order of calls does not matter.
 */
package de.codecentric.centerdevice.base.android.data.repository.commentdatasource

import de.codecentric.centerdevice.base.android.data.exception.CreateCommentServerError
import de.codecentric.centerdevice.base.android.data.exception.DeleteCommentServerError
import de.codecentric.centerdevice.base.android.data.exception.DocumentRelatedException
import de.codecentric.centerdevice.base.android.data.exception.EditCommentServerError
import de.codecentric.centerdevice.base.android.data.exception.ServerException
import de.codecentric.centerdevice.base.android.data.exception.UnauthorizedAccessException
import de.codecentric.centerdevice.base.android.data.net.restresponses.commentsResponse.CommentResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.commentsResponse.CommentsRootResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.commentsResponse.CreatedCommentResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response

/**
 * Turns Retrofit responses into Rx streams. 500, 403 and 404 become typed errors that carry the
 * error body text. Other codes pass the body through; the list call fails on any other
 * unsuccessful code without a body.
 */
class CommentErrorManager {
    fun checkResponseCodesForErrors(
        response: Response<CommentsRootResponse>
    ): Observable<CommentsRootResponse> {
        // Any other code emits the body if present. Without a body, an unsuccessful code becomes
        // a ServerException and any other gives an empty Observable, so later steps never run.
        return when (response.code()) {
            // Example: a 500 whose error body reads "timeout" gives the message "Server error
            // timeout"; with no error body, Kotlin concatenates the null as the text "null".
            500 -> Observable.error(ServerException("Server error "
                    + response.errorBody()?.string()))
            403 -> Observable.error(UnauthorizedAccessException("Forbidden! "
                    + response.errorBody()?.string()))
            404 -> Observable.error(DocumentRelatedException("Document deleted from service! "
                    + response.errorBody()?.string()))
            else -> if (response.body() != null) Observable.just(response.body()!!)
            else if (!response.isSuccessful) Observable.error(ServerException("Server error "
                    + response.errorBody()?.string()))
            else Observable.empty()
        }
    }

    /**
     * Same mapping as the list check, but a Single must emit or fail, so any other code without a
     * body fails with IllegalStateException instead of completing empty; since Retrofit leaves
     * body null for unsuccessful responses, codes such as 400 end up there.
     */
    fun checkSingleResponseCodesForErrors(
        response: Response<CommentResponse>
    ): Single<CommentResponse> {
        return when (response.code()) {
            500 -> Single.error(ServerException("Server error "
                    + response.errorBody()?.string()))
            403 -> Single.error(UnauthorizedAccessException("Forbidden! "
                    + response.errorBody()?.string()))
            404 -> Single.error(DocumentRelatedException("Document deleted from service! "
                    + response.errorBody()?.string()))
            else -> if (response.body() != null) Single.just(response.body()!!)
            else Single.error(IllegalStateException("Comment response body shouldn't be empty"))
        }
    }

    /**
     * Only 204 counts as success, so even a 200 fails; the document id is passed through only so
     * the caller can continue the chain.
     */
    fun validateEditCommentResponse(responseCode: Int, documentId: String): Single<String> {
        return if (responseCode == 204) Single.just(documentId)
        else Single.error(EditCommentServerError("Unable to edit comment"))
    }

    /**
     * Only 201 succeeds, and then the new comment's id is taken from the body.
     */
    fun validateCreateCommentResponse(response: Response<CreatedCommentResponse>): Single<String> {
        return if (response.code() == 201) Single.just(response.body()!!.id)
        else Single.error(CreateCommentServerError("Unable to create comment"))
    }

    /**
     * Only 204 completes; any other code fails with DeleteCommentServerError.
     */
    fun validateDeleteCommentResponse(responseCode: Int): Completable {
        return if (responseCode == 204) Completable.complete()
        else Completable.error(DeleteCommentServerError("Unable to delete comment"))
    }
}
