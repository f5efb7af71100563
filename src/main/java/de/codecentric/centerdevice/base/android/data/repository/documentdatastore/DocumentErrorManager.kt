/*
 * Turns Retrofit responses from document endpoints into RxJava Observable or Single streams by
 * switching on the HTTP status code. Known failure codes become error streams carrying a specific
 * exception, and most of these messages append the text of the error body. Success codes emit the
 * parsed body, a value derived from the request, or a fixed result object. The class has no
 * fields, so its methods can be called in any order. Share and unshare bodies are mapped to domain
 * status objects by the extension functions at the end.
 */
package de.codecentric.centerdevice.base.android.data.repository.documentdatastore

import de.codecentric.centerdevice.base.android.data.exception.BadRequestException
import de.codecentric.centerdevice.base.android.data.exception.DocumentNotFoundException
import de.codecentric.centerdevice.base.android.data.exception.DocumentRelatedException
import de.codecentric.centerdevice.base.android.data.exception.ErrorWhileAddingTagsToDocuments
import de.codecentric.centerdevice.base.android.data.exception.RevertDocumentVersionException
import de.codecentric.centerdevice.base.android.data.exception.ServerException
import de.codecentric.centerdevice.base.android.data.exception.ShareDocumentException
import de.codecentric.centerdevice.base.android.data.exception.UnauthorizedAccessException
import de.codecentric.centerdevice.base.android.data.exception.UnshareDocumentException
import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.ShareDocumentResponse
import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.ShareDocumentsResponse
import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.UnShareDocumentListResponse
import de.codecentric.centerdevice.base.android.data.net.restrequests.sharerequest.UnShareDocumentResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.TagDocumentResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DeleteDocResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentsRootResponse
import de.codecentric.centerdevice.base.android.data.repository.tenantsdatasource.TenantErrorChecker
import de.codecentric.centerdevice.base.android.domain.model.DocumentShareStatus
import de.codecentric.centerdevice.base.android.domain.model.DocumentUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.ShareDocumentCompletedWithErrors
import de.codecentric.centerdevice.base.android.domain.model.ShareDocumentCompletedWithoutErrors
import de.codecentric.centerdevice.base.android.domain.model.UnShareDocumentCompletedWithErrors
import de.codecentric.centerdevice.base.android.domain.model.UnShareDocumentCompletedWithoutErrors
import de.codecentric.centerdevice.base.android.domain.model.UnShareDocumentListCompletedWithErrors
import de.codecentric.centerdevice.base.android.domain.model.UnshareDocumentListCompletedWithoutErrors

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response

class DocumentErrorManager {

    /**
     * Maps 400, 403, 404 and 500 to exceptions and hands 401 to TenantErrorChecker. Every other
     * code reaches the else branch, including 2xx codes and codes such as 409 or 502. Because
     * Retrofit leaves body() null for non-2xx responses, a 502 there emits nothing and simply
     * completes, so subscribers get onComplete with no item and no error.
     */
    fun checkResponseCodesForErrors(response: Response<DocumentsRootResponse>): Observable<DocumentsRootResponse> {
        when (response.code()) {
            400 -> return Observable.error(BadRequestException("Bad request " + response.errorBody()?.string()))
            401 -> return TenantErrorChecker.checkIfTenantExpiredOrBlocked(response)
            403 -> return Observable.error(UnauthorizedAccessException("Not available " + response.errorBody()?.string()))
            404 -> return Observable.error(DocumentNotFoundException("Not found on server! " + response.errorBody()?.string()))
            500 -> return Observable.error(ServerException("Server error " + response.errorBody()?.string()))
            else -> return if (response.body() != null) {
                // The cast is needed because body() is nullable. The null check on the line above
                // guarantees that it succeeds.
                Observable.just(response.body() as DocumentsRootResponse)
            } else {
                Observable.empty()
            }
        }
    }

    /**
     * Uses the same code table as checkResponseCodesForErrors, but for a single document. Callers
     * must handle the empty completion that an unlisted non-2xx code produces.
     */
    fun checkDocumentResponseForErrors(response: Response<DocumentResponse>): Observable<DocumentResponse> {
        when (response.code()) {
            400 -> return Observable.error(BadRequestException("Bad request " + response.errorBody()?.string()))
            401 -> return TenantErrorChecker.checkIfTenantExpiredOrBlocked(response)
            403 -> return Observable.error(UnauthorizedAccessException("Not available " + response.errorBody()?.string()))
            404 -> return Observable.error(DocumentNotFoundException("Not found on server! " + response.errorBody()?.string()))
            500 -> return Observable.error(ServerException("Server error " + response.errorBody()?.string()))
            else -> return if (response.body() != null) {
                Observable.just(response.body() as DocumentResponse)
            } else {
                Observable.empty()
            }
        }
    }

    /**
     * There is no 401 case here, so a 401 goes to the else branch. Its body is null for a non-2xx
     * response, so it ends as an IllegalStateException rather than a tenant check. Unlike the
     * Observable variants, a missing body is an error here, because a Single cannot complete
     * empty.
     */
    fun checkDocumentResponseErrors(response: Response<DocumentResponse>): Single<DocumentResponse> {
        when (response.code()) {
            400 -> return Single.error(BadRequestException("Bad request " + response.errorBody()?.string()))
            403 -> return Single.error(UnauthorizedAccessException("Not available " + response.errorBody()?.string()))
            404 -> return Single.error(DocumentNotFoundException("Not found on server! " + response.errorBody()?.string()))
            500 -> return Single.error(ServerException("Server error " + response.errorBody()?.string()))
            else -> return if (response.body() != null)
                // The !! cannot fail here, because body() was just checked for null and Retrofit
                // returns the same stored value.
                Single.just(response.body()!!)
            else
                Single.error(IllegalStateException("Document response body shouldn't be empty"))

        }
    }

    /**
     * Unwraps the documents list from the root response. There is no 401 case, so a 401 falls
     * through and completes empty.
     */
    fun checkDocumentListResponseForErrors(response: Response<DocumentsRootResponse>): Observable<List<DocumentResponse>> {
        when (response.code()) {
            400 -> return Observable.error(BadRequestException("Bad request " + response.errorBody()?.string()))
            403 -> return Observable.error(UnauthorizedAccessException("Not available " + response.errorBody()?.string()))
            404 -> return Observable.error(DocumentNotFoundException("Not found on server! " + response.errorBody()?.string()))
            500 -> return Observable.error(ServerException("Server error " + response.errorBody()?.string()))
            else -> return if (response.body() != null) {
                val documentResponses: List<DocumentResponse>? = response.body()?.documents
                // A successful body whose documents field is null still emits an empty list
                // instead of completing. So a 200 with no documents yields [] downstream.
                if (documentResponses != null)
                    Observable.just(documentResponses)
                else Observable.just(listOf<DocumentResponse>())
            } else {
                Observable.empty()
            }
        }
    }

    /**
     * A 201 emits the value of the Location response header.
     * Both 403 and 404 surface as UnauthorizedAccessException.
     */
    fun checkRenameDocRequest(response: Response<ResponseBody>): Observable<String> {
        when (response.code()) {
            // If the Location header is absent, the elvis falls back to the same
            // DocumentRelatedException used for unlisted codes. Callers therefore cannot tell a
            // headerless 201 from an unexpected status.
            201 -> return response.headers().get("Location")?.let { Observable.just<String>(it) }
                ?: Observable.error(DocumentRelatedException("Unable to rename document"))
            400 -> return Observable.error(BadRequestException("Bad request"))
            403, 404 -> return Observable.error(UnauthorizedAccessException("Not available"))
            500 -> return Observable.error(ServerException("Server error"))
            else -> return Observable.error(DocumentRelatedException("Unable to rename document"))
        }

    }

    /**
     * Takes a bare status code and the id rather than a Response, and emits that id on success. No
     * error body is read, so the messages are fixed strings.
     */
    fun checkDeleteDocRequest(code: Int, documentId: String): Observable<String> {
        when (code) {
            204 -> return Observable.just(documentId)
            400 -> return Observable.error(BadRequestException("Bad request"))
            500 -> return Observable.error(ServerException("Server error"))
            403 -> return Observable.error(UnauthorizedAccessException("Not available"))
            // A 404 is treated like a 204, so deleting a document that is already gone still emits
            // its id as a success.
            404 -> return Observable.just(documentId)
            else -> return Observable.error(DocumentRelatedException("You can't delete this document since you are not owner."))
        }
    }

    /**
     * Maps the status of a bulk delete. There is no 404 case, so a 404 ends in the generic
     * DocumentRelatedException with the "Unknown" prefix.
     */
    fun checkDocListDeleteResponse(response: Response<DeleteDocResponse>): Observable<DeleteDocResponse> {
        when (response.code()) {
            200 -> {
                // A 200 without a body throws a NullPointerException from !! while this method
                // runs, before any Observable exists. The exception therefore reaches the caller
                // directly, not the stream.
                return Observable.just(response.body()!!)
            }
            204 -> {
                // A 204 is mapped to a response with an empty list, so subscribers always receive
                // a DeleteDocResponse object to inspect.
                return Observable.just(DeleteDocResponse(mutableListOf()))
            }
            400 -> return Observable.error(BadRequestException("Bad request " + response.errorBody()?.string()))
            403 -> return Observable.error(UnauthorizedAccessException("Not available " + response.errorBody()?.string()))
            500 -> return Observable.error(ServerException("Server error " + response.errorBody()?.string()))
            else -> return Observable.error(DocumentRelatedException("Unknown " + response.errorBody()?.string()))

        }
    }

    /**
     * A 200 carries a body that lists failed users and groups, and it becomes
     * ShareDocumentCompletedWithErrors. A 204 becomes ShareDocumentCompletedWithoutErrors. Every
     * other code, 4xx or 5xx alike, becomes a ShareDocumentException.
     */
    fun validateShareDocumentResponse(response: Response<ShareDocumentResponse>): Observable<out DocumentShareStatus> {

        when (response.code()) {
            200 -> {
                return Observable.just(response.body()!!.toDocumentShareStatus())
            }
            204 -> {
                return Observable.just(ShareDocumentCompletedWithoutErrors())
            }
            else -> return Observable.error(ShareDocumentException("Error while sharing a document. " + response.errorBody()?.string()))
        }
    }

    /**
     * Follows the same rules as validateShareDocumentResponse. The private overload chosen here,
     * by receiver type, also copies failedDocuments into the status.
     */
    fun validateShareDocumentsResponse(response: Response<ShareDocumentsResponse>): Observable<out DocumentShareStatus> {

        when (response.code()) {
            200 -> {
                return Observable.just(response.body()!!.toDocumentShareStatus())
            }
            204 -> {
                return Observable.just(ShareDocumentCompletedWithoutErrors())
            }
            else -> return Observable.error(ShareDocumentException("Error while sharing documents. " + response.errorBody()?.string()))
        }
    }

    /**
     * A 200 carries per-recipient failures, and a 204 means there were none. A 404 is kept apart
     * as DocumentNotFoundException, while every other code becomes an UnshareDocumentException.
     */
    fun validateUnShareDocumentResponse(unShareDocumentResponse: Response<UnShareDocumentResponse>): Observable<out DocumentUnShareStatus> {
        when (unShareDocumentResponse.code()) {
            200 -> {
                return Observable.just(unShareDocumentResponse.body()!!.toDocumentUnShareStatus())
            }
            204 -> {
                return Observable.just(UnShareDocumentCompletedWithoutErrors())
            }
            404 -> {
                return Observable.error(DocumentNotFoundException("Document not found " + unShareDocumentResponse.errorBody()?.string()))
            }
            else -> return Observable.error(UnshareDocumentException("Error while unsharing a document. " + unShareDocumentResponse.errorBody()?.string()))

        }
    }

    fun validateUnShareDocumentListResponse(response: Response<UnShareDocumentListResponse>): Observable<out DocumentUnShareStatus> {
        when (response.code()) {
            200 -> {
                return Observable.just(response.body()!!.toDocumentListUnShareStatus())
            }
            204 -> {
                return Observable.just(UnshareDocumentListCompletedWithoutErrors())
            }
            else -> return Observable.error(ShareDocumentException("Error while un sharing a document list. " + response.errorBody()?.string()))
        }
    }

    /**
     * Emits the failed-document list. A 204 and a 200 whose failedDocuments is null both emit an
     * empty list, so callers cannot tell them apart; either way, the list is empty when no
     * failures were reported.
     */
    fun validateChangeTagsResponse(response: Response<TagDocumentResponse>): Single<out List<String>> {
        when (response.code()) {
            200 -> {
                return Single.just(response.body()?.failedDocuments ?: emptyList())
            }
            204 -> {
                return Single.just(listOf())
            }
            else -> return Single.error(ErrorWhileAddingTagsToDocuments("Error while adding tags to documents.\nError: " + response.errorBody()?.string()))
        }
    }

    /**
     * Only 201 counts as success, so even a 200 or 204 becomes a RevertDocumentVersionException.
     * On success it emits the documentId passed in, because the response body is never read.
     */
    fun validateRevertDocumentVersionResponse(
        documentId: String,
        response: Response<ResponseBody>
    ): Single<String> {
        return if (response.code() == 201) {
            Single.just(documentId)
        } else {
            Single.error(RevertDocumentVersionException(documentId, "Error while reverting document version"))
        }
    }
}

/**
 * Copies the document, user, group and email failure lists unchanged into the with-errors status.
 */
fun UnShareDocumentListResponse.toDocumentListUnShareStatus(): DocumentUnShareStatus {
    return UnShareDocumentListCompletedWithErrors(this.failedDocuments, this.failedUsers, this.failedGroups, this.failedEmails)
}

/**
 * Same as the list variant, but without failedDocuments, because a single-document unshare
 * response has no such field.
 */
fun UnShareDocumentResponse.toDocumentUnShareStatus(): DocumentUnShareStatus {
    return UnShareDocumentCompletedWithErrors(this.failedUsers, this.failedGroups, this.failedEmails)
}

/**
 * Private, so only the share validators use it. It keeps just the user and group failures.
 */
private fun ShareDocumentResponse.toDocumentShareStatus(): DocumentShareStatus {
    return ShareDocumentCompletedWithErrors(this.failedUsers, this.failedGroups)
}

/**
 * An overload on the plural response type that also passes failedDocuments. Kotlin picks between
 * the two by the receiver's static type.
 */
private fun ShareDocumentsResponse.toDocumentShareStatus(): DocumentShareStatus {
    return ShareDocumentCompletedWithErrors(this.failedUsers, this.failedGroups, this.failedDocuments)
}
