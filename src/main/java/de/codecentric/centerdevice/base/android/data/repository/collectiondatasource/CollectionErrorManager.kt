/*
 * Turns Retrofit responses from the collection and document REST calls into RxJava streams. Each
 * method switches on the HTTP status code. For the codes it accepts, it emits the body or a fixed
 * success value; for the rest, it emits a typed exception whose message ends with the error body
 * text. The class keeps no state, so callers just pick the validator for their endpoint and chain
 * the result. Share and unshare bodies become domain status objects through the two private
 * extension functions at the end of the file.
 */
package de.codecentric.centerdevice.base.android.data.repository.collectiondatasource

import de.codecentric.centerdevice.base.android.data.exception.BadRequestException
import de.codecentric.centerdevice.base.android.data.exception.CollectionNotFoundException
import de.codecentric.centerdevice.base.android.data.exception.CreateCollectionException
import de.codecentric.centerdevice.base.android.data.exception.DeleteCollectionException
import de.codecentric.centerdevice.base.android.data.exception.EraseCollectionException
import de.codecentric.centerdevice.base.android.data.exception.NotOwnedCollectionRenameAttemptException
import de.codecentric.centerdevice.base.android.data.exception.RenameCollectionException
import de.codecentric.centerdevice.base.android.data.exception.ServerException
import de.codecentric.centerdevice.base.android.data.exception.ShareCollectionException
import de.codecentric.centerdevice.base.android.data.exception.UnauthorizedAccessException
import de.codecentric.centerdevice.base.android.data.exception.UnknownCollectionActionError
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.AddRemoveResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.CollectionResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.CollectionsRootResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.EraseResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.ShareResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.UnShareResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentsRootResponse
import de.codecentric.centerdevice.base.android.data.repository.tenantsdatasource.TenantErrorChecker
import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionShareStatus
import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.collection.ShareCollectionCompletedWithErrors
import de.codecentric.centerdevice.base.android.domain.model.collection.ShareCollectionCompletedWithoutErrors
import de.codecentric.centerdevice.base.android.domain.model.collection.UnShareCollectionCompletedWithErrors
import de.codecentric.centerdevice.base.android.domain.model.collection.UnShareCollectionCompletedWithoutErrors
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response

class CollectionErrorManager {

    /**
     * The 401 case hands the whole response to TenantErrorChecker and returns its stream
     * unchanged. A 204 is turned into an empty root list, so subscribers still get one item. Codes
     * not listed, 500 included, reach the else branch: a non-null body is emitted once, and a null
     * body completes with no item.
     */
    fun checkResponseCodesForErrors(response: Response<CollectionsRootResponse>): Observable<CollectionsRootResponse> {
        return when (response.code()) {
            // 401 may mean the tenant is expired or blocked
            401 -> TenantErrorChecker.checkIfTenantExpiredOrBlocked(response)
            // If there is no error body, the template prints the text null, so the message reads
            // "Forbidden! null".
            403 -> Observable.error(UnauthorizedAccessException("Forbidden! ${response.errorBody()?.string() ?: null}"))
            400 -> Observable.error(ServerException("Bad request! ${response.errorBody()?.string() ?: null}"))
            204 -> Observable.just(CollectionsRootResponse(emptyList()))
            else -> if (response.body() != null) Observable.just(response.body()) else Observable.empty()
        }
    }

    /**
     * There is no 401 case here, unlike the list check above. A 401 falls through to else and
     * completes empty unless it carries a body.
     */
    fun checkSingleResponseForErrors(response: Response<CollectionResponse>): Observable<CollectionResponse> {
        return when (response.code()) {
            400 -> Observable.error(ServerException("Bad request! ${response.errorBody()?.string() ?: null}"))
            403 -> Observable.error(UnauthorizedAccessException("Forbidden! ${response.errorBody()?.string() ?: null}"))
            404 -> Observable.error(CollectionNotFoundException("Not available ${response.errorBody()?.string() ?: null}"))
            500 -> Observable.error(ServerException("Server error ${response.errorBody()?.string() ?: null}"))
            else -> if (response.body() != null) Observable.just(response.body()) else Observable.empty()
        }
    }

    /**
     * A 200 emits the body's documentsNotDeleted list, and a 204 stands for an empty list. Every
     * unlisted code, 401 and 500 included, fails with a plain Exception built from the raw error
     * body text.
     */
    fun checkAddRemoveDocumentsResponse(response: Response<AddRemoveResponse>): Single<List<String>> {
        return when (response.code()) {
            200 -> Single.just(response.body()?.documentsNotDeleted)
            204 -> Single.just(emptyList())
            400 -> Single.error(ServerException("Bad request! ${response.errorBody()?.string() ?: null}"))
            403 -> Single.error(UnauthorizedAccessException("Forbidden! ${response.errorBody()?.string() ?: null}"))
            404 -> Single.error(CollectionNotFoundException("Not available ${response.errorBody()?.string() ?: null}"))
            else -> Single.error(Exception(response.errorBody()?.string()))
        }
    }

    /**
     * A 400 raises BadRequestException here, where the collection checks use ServerException. A
     * 404 is reported as UnauthorizedAccessException, the same as a 403.
     */
    fun checkDocumentsResponseCodesForErrors(response: Response<DocumentsRootResponse>): Observable<DocumentsRootResponse> {
        return when (response.code()) {
            400 -> Observable.error(BadRequestException("Bad request ${response.errorBody()?.string() ?: null}"))
            403, 404 -> Observable.error(UnauthorizedAccessException("Not available ${response.errorBody()?.string() ?: null}"))
            500 -> Observable.error(ServerException("Server error ${response.errorBody()?.string() ?: null}"))
            else -> if (response.body() != null) Observable.just(response.body()) else Observable.empty()
        }
    }

    /**
     * Only 201 counts as success, and the stream emits the new collection's id from the body. Any
     * other code, even 200, fails with CreateCollectionException.
     */
    fun validateCreateCollectionResponse(response: Response<CollectionResponse>): Observable<String> {
        return when (response.code()) {
            201 -> Observable.just(response.body()?.id)
            else -> Observable.error(CreateCollectionException("Error while creating collection. ${response.errorBody()?.string() ?: null}"))
        }
    }

    /**
     * A 204 emits true. A 403 gets its own exception for renaming a collection the user does not
     * own. All other codes, 200 included, become RenameCollectionException.
     */
    fun validateUpdateCollectionResponse(response: Response<CollectionResponse>): Observable<Boolean> {
        return when (response.code()) {
            204 -> Observable.just(true)
            403 -> Observable.error(NotOwnedCollectionRenameAttemptException("You can't rename collection that you do not own. ${response.errorBody()?.string() ?: null}"))
            else -> Observable.error(RenameCollectionException("Error while renaming collection ${response.errorBody()?.string() ?: null}"))
        }
    }

    /**
     * The Boolean is only ever true, and failure arrives through onError. A 403 maps to
     * DeleteCollectionException, and every other non-204 code maps to
     * UnknownCollectionActionError.
     */
    fun validateDeleteCollectionResponse(response: Response<CollectionResponse>): Observable<Boolean> {
        return when (response.code()) {
            204 -> Observable.just(true)
            403 -> Observable.error(DeleteCollectionException("Error while deleting collection ${response.errorBody()?.string() ?: null}"))
            else -> Observable.error(UnknownCollectionActionError("Error while deleting collection ${response.errorBody()?.string() ?: null}"))
        }
    }

    /**
     * A 200 emits the parsed erase body. A 204 emits a default-constructed EraseResponse, so
     * subscribers always get an object on success.
     */
    fun validateEraseCollectionResponse(response: Response<EraseResponse>): Observable<EraseResponse> {
        return when (response.code()) {
            200 -> Observable.just(response.body())
            204 -> Observable.just(EraseResponse())
            else -> Observable.error(EraseCollectionException("Error while erasing collection. ${response.errorBody()?.string() ?: null}"))
        }
    }

    /**
     * A 200 means the share ran with per-recipient errors, so the body is turned into a status
     * that lists the users and groups that failed. A 204 means every recipient succeeded.
     */
    fun validateShareCollectionResponse(response: Response<ShareResponse>): Observable<CollectionShareStatus> {
        return when (response.code()) {
            200 -> Observable.just(response.body()?.toShareCollectionStatus())
            204 -> Observable.just(ShareCollectionCompletedWithoutErrors())
            404 -> Observable.error(CollectionNotFoundException("Collection not found  ${response.errorBody()?.string() ?: null}"))
            else -> Observable.error(ShareCollectionException("Error while sharing collection  ${response.errorBody()?.string() ?: null}"))
        }
    }

    /**
     * This follows the same pattern as sharing, with 200 for partial failure and 204 for full
     * success. Failures other than 404 also raise ShareCollectionException, with the sharing
     * message.
     */
    fun validateUnShareCollectionResponse(response: Response<UnShareResponse>): Observable<CollectionUnShareStatus> {
        return when (response.code()) {
            200 -> Observable.just(response.body()?.toUnShareCollectionStatus())
            204 -> Observable.just(UnShareCollectionCompletedWithoutErrors())
            404 -> Observable.error(CollectionNotFoundException("Collection not found ${response.errorBody()?.string() ?: null}"))
            else -> Observable.error(ShareCollectionException("Error while sharing collection ${response.errorBody()?.string() ?: null}"))
        }
    }
}

/**
 * This copies failedUsers and failedGroups as they are, and it is reached only from the 200 branch
 * of the unshare validator.
 */
private fun UnShareResponse.toUnShareCollectionStatus(): CollectionUnShareStatus {
    return UnShareCollectionCompletedWithErrors(failedUsers, failedGroups)
}

/**
 * The return type is the concrete with-errors class, and the share validator emits it as a
 * CollectionShareStatus.
 */
private fun ShareResponse.toShareCollectionStatus(): ShareCollectionCompletedWithErrors {
    return ShareCollectionCompletedWithErrors(failedUsers, failedGroups)
}
