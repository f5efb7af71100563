/*
 * Converts Retrofit responses from folder, document and collection calls into RxJava streams. Each
 * method reads the HTTP status code and either emits a success value or errors with an exception
 * type picked for that code and operation. Error branches put the text of the error body into the
 * exception message. Reading that body with string() can throw IOException, so every method
 * declares it. The class keeps no state, so its methods can be called in any order.
 */
package de.codecentric.centerdevice.base.android.data.repository.folderdatastore

import de.codecentric.centerdevice.base.android.data.exception.BadRequestException
import de.codecentric.centerdevice.base.android.data.exception.CollectionNotFoundException
import de.codecentric.centerdevice.base.android.data.exception.CreateFolderException
import de.codecentric.centerdevice.base.android.data.exception.DeleteFolderException
import de.codecentric.centerdevice.base.android.data.exception.DocumentNotFoundException
import de.codecentric.centerdevice.base.android.data.exception.EraseFolderException
import de.codecentric.centerdevice.base.android.data.exception.ErrorWhileSharingFolder
import de.codecentric.centerdevice.base.android.data.exception.ErrorWhileUnSharingFolder
import de.codecentric.centerdevice.base.android.data.exception.FolderNotFoundException
import de.codecentric.centerdevice.base.android.data.exception.RenameFolderException
import de.codecentric.centerdevice.base.android.data.exception.ServerException
import de.codecentric.centerdevice.base.android.data.exception.UnauthorizedAccessException
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.AddRemoveResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.EraseResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.ShareResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.collectionResponse.UnShareResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.documentResponse.DocumentsRootResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.folder.CreateFolderResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.folder.FolderResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.folder.FoldersResponse
import de.codecentric.centerdevice.base.android.domain.model.folder.FolderShareStatus
import de.codecentric.centerdevice.base.android.domain.model.folder.FolderUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.folder.ShareFolderCompletedWithErrors
import de.codecentric.centerdevice.base.android.domain.model.folder.ShareFolderCompletedWithoutErrors
import de.codecentric.centerdevice.base.android.domain.model.folder.UnShareFolderCompletedWithErrors
import de.codecentric.centerdevice.base.android.domain.model.folder.UnShareFolderCompletedWithoutErrors

import io.reactivex.Observable
import io.reactivex.Single

import java.io.IOException
import java.net.HttpURLConnection

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Stateless, so one instance can be shared by any number of callers.
 */
class FolderErrorManager {
  @Throws(IOException::class)
  fun checkDocumentsResponseCodesForErrors(response: Response<DocumentsRootResponse>)
      : Observable<DocumentsRootResponse> {
    // Only 404, 403, 500 and 400 become errors; 404 becomes DocumentNotFoundException. Any other
    // code goes to the else branch. For example, a 401 or 502 response with no body gives an empty
    // Observable, not an error.
    return when (response.code()) {
      HttpURLConnection.HTTP_NOT_FOUND -> Observable.error(DocumentNotFoundException("Not found on server! ${response.errorBody()?.string()}"))
      HttpURLConnection.HTTP_FORBIDDEN -> Observable.error(UnauthorizedAccessException("Not available ${response.errorBody()?.string()}"))
      HttpURLConnection.HTTP_INTERNAL_ERROR -> Observable.error(ServerException("Server error ${response.errorBody()?.string()}"))
      HttpURLConnection.HTTP_BAD_REQUEST -> Observable.error(BadRequestException("Bad request ${response.errorBody()?.string()}"))
      else -> if (response.body() != null) {
        // Emits the parsed body as the single item, then completes.
        Observable.just(response.body())
      } else {
        // Subscribers see only onComplete, with no item and no error.
        Observable.empty()
      }
    }
  }

  @Throws(IOException::class)
  fun checkFoldersResponseCodesForErrors(response: Response<FoldersResponse>): Observable<FoldersResponse> {
    // Same code-to-error mapping as the documents check, except that 404 becomes
    // FolderNotFoundException.
    return when (response.code()) {
      HttpURLConnection.HTTP_NOT_FOUND -> Observable.error(FolderNotFoundException("Not found on server! ${response.errorBody()?.string()}"))
      HttpURLConnection.HTTP_FORBIDDEN -> Observable.error(UnauthorizedAccessException("Not available ${response.errorBody()?.string()}"))
      HttpURLConnection.HTTP_INTERNAL_ERROR -> Observable.error(ServerException("Server error ${response.errorBody()?.string()}"))
      HttpURLConnection.HTTP_BAD_REQUEST -> Observable.error(BadRequestException("Bad request ${response.errorBody()?.string()}"))
      else -> if (response.body() != null) {
        Observable.just(response.body())
      } else {
        Observable.empty()
      }
    }
  }

  @Throws(IOException::class)
  fun checkAddRemoveDocumentsResponse(response: Response<AddRemoveResponse>): Single<List<String>> {
    return when (response.code()) {
      // 204 has no body, so it is reported as an empty list of documents that were not deleted.
      HttpURLConnection.HTTP_NO_CONTENT -> Single.just(listOf())
      // 200 carries a body whose documentsNotDeleted list names the documents the server did not
      // process.
      HttpURLConnection.HTTP_OK -> Single.just(response.body()?.documentsNotDeleted)
      HttpURLConnection.HTTP_NOT_FOUND -> Single
          .error<List<String>>(CollectionNotFoundException("Not available ${response.errorBody()?.string()}"))
      // Here a 400 maps to ServerException, not BadRequestException as in the Observable-based
      // checks.
      HttpURLConnection.HTTP_BAD_REQUEST -> Single
          .error<List<String>>(ServerException("Bad request! ${response.errorBody()?.string()}"))
      HttpURLConnection.HTTP_FORBIDDEN -> Single
          .error<List<String>>(UnauthorizedAccessException("Forbidden! ${response.errorBody()?.string()}"))
      else -> Single.error(Exception(response.errorBody()?.string()))
    }
  }

  @Throws(IOException::class)
  fun checkFolderResponseCodesForErrors(response: Response<FolderResponse>): Observable<FolderResponse> {
    return when (response.code()) {
      HttpURLConnection.HTTP_NOT_FOUND -> Observable.error(FolderNotFoundException("Not found on server! ${response.errorBody()?.string()}"))
      HttpURLConnection.HTTP_FORBIDDEN -> Observable.error(UnauthorizedAccessException("Not available ${response.errorBody()?.string()}"))
      HttpURLConnection.HTTP_INTERNAL_ERROR -> Observable.error(ServerException("Server error ${response.errorBody()?.string()}"))
      HttpURLConnection.HTTP_BAD_REQUEST -> Observable.error(BadRequestException("Bad request ${response.errorBody()?.string()}"))
      else -> if (response.body() != null) {
        // The null check just above makes the non-null assertion hold for this branch.
        Observable.just(response.body()!!)
      } else {
        Observable.empty()
      }
    }
  }

  @Throws(IOException::class)
  fun validateCreateFolderResponse(response: Response<CreateFolderResponse>): Observable<String> {
    return when (response.code()) {
      // Only 201 counts as success, and the new folder's id is taken from the body. Any other
      // code, even 200, gives CreateFolderException.
      HttpURLConnection.HTTP_CREATED -> Observable.just(response.body()!!.folderId)
      else -> Observable.error(CreateFolderException("Server was unable to create folder. ${response.errorBody()?.string()}"))
    }
  }

  @Throws(IOException::class)
  fun validateRenameFolderResponse(response: Response<FolderResponse>): Observable<out Boolean> {
    return when (response.code()) {
      // Only 204 counts as success; the response body is not read.
      HttpURLConnection.HTTP_NO_CONTENT -> Observable.just(true)
      else -> Observable.error(RenameFolderException("Error while renaming folder. ${response.errorBody()?.string()}"))
    }
  }

  @Throws(IOException::class)
  fun validateDeleteFolderResponse(response: Response<ResponseBody>, folderId: String): Observable<out String> {
    return when (response.code()) {
      // On 204 the caller's own folderId is echoed back, so downstream steps know which folder was
      // removed.
      HttpURLConnection.HTTP_NO_CONTENT -> Observable.just(folderId)
      else -> Observable.error(DeleteFolderException("Error while deleting folder ${response.errorBody()?.string()}"))
    }
  }

  @Throws(IOException::class)
  fun validateEraseFolderResponse(response: Response<EraseResponse>): Observable<out EraseResponse> {
    return when (response.code()) {
      // For 204, a new EraseResponse is emitted, so subscribers get a value whether or not the
      // server sent a body. For 200, the parsed body is emitted.
      HttpURLConnection.HTTP_NO_CONTENT -> Observable.just(EraseResponse())
      HttpURLConnection.HTTP_OK -> Observable.just(response.body()!!)
      else -> Observable.error(
          EraseFolderException("Error while erasing folder. ${response.errorBody()?.string()}"))
    }
  }

  @Throws(IOException::class)
  fun validateShareFolderResponse(response: Response<ShareResponse>): Observable<FolderShareStatus> {
    return when (response.code()) {
      // 204 means sharing succeeded for everyone. 200 means a body lists the users and groups that
      // failed, which becomes a completed-with-errors status.
      HttpURLConnection.HTTP_NO_CONTENT -> Observable.just(ShareFolderCompletedWithoutErrors())
      HttpURLConnection.HTTP_OK -> Observable.just(response.body()!!.toFolderShareStatus())
      else -> Observable.error(
          ErrorWhileSharingFolder("Error while sharing folder. ErrorBody:${response.errorBody()?.string()}\""))
    }
  }

  @Throws(IOException::class)
  fun validateUnShareFolderResponse(response: Response<UnShareResponse>): Observable<out FolderUnShareStatus> {
    return when (response.code()) {
      // Mirrors the share check: 204 means complete success, and 200 carries the failed users and
      // groups.
      HttpURLConnection.HTTP_NO_CONTENT -> Observable.just(UnShareFolderCompletedWithoutErrors())
      HttpURLConnection.HTTP_OK -> Observable.just(response.body()!!.toFolderUnShareStatus())
      else -> Observable.error(
          ErrorWhileUnSharingFolder("Error while unsharing folder. ErrorBody:${response.errorBody()?.string()}\""))
    }
  }
}

/**
 * Copies the failed users and groups into the status unchanged; it is private to this file and
 * used only for 200 responses.
 */
private fun ShareResponse.toFolderShareStatus(): FolderShareStatus = ShareFolderCompletedWithErrors(failedUsers, failedGroups)
private fun UnShareResponse.toFolderUnShareStatus(): FolderUnShareStatus = UnShareFolderCompletedWithErrors(failedUsers, failedGroups)
