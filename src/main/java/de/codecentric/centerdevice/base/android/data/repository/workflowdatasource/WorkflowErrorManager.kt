/*
 * Converts Retrofit responses from the workflow endpoints into RxJava Single or Completable
 * results, turning chosen HTTP status codes into typed exceptions and treating any other code as
 * success. Each check method switches on response.code() on its own, so which codes count as
 * errors differs per endpoint. The only shared state is a lazily created Gson, used by
 * extractErrorBody for the 403 case in checkWorklowResponse.
 */
package de.codecentric.centerdevice.base.android.data.repository.workflowdatasource

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import de.codecentric.centerdevice.base.android.data.cache.workflowcache.toWorkflowException
import de.codecentric.centerdevice.base.android.data.exception.BadRequestException
import de.codecentric.centerdevice.base.android.data.exception.ServerException
import de.codecentric.centerdevice.base.android.data.exception.UserNotFoundException
import de.codecentric.centerdevice.base.android.data.net.restresponses.ErrorResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.workflow.WorkflowCreateResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.workflow.WorkflowResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.workflow.WorkflowRootResponse
import de.codecentric.centerdevice.base.android.domain.exception.WorkflowNotEnabledException

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Response

class WorkflowErrorManager() {

    /**
     * Created on first use, which happens only when checkWorklowResponse meets a 403.
     */
    private val gson: Gson by lazy { Gson() }

    fun checkWorklowResponse(response: Response<WorkflowCreateResponse>):Single<WorkflowCreateResponse>{
        return when (response.code()) {
            404 -> Single.error(UserNotFoundException("Not found on server! ${response.errorBody()?.string()}"))
            // 403 is the only code whose error body is parsed as JSON rather than put into the
            // message as text; the ErrorResponse passed on is null when there is no error body.
            403 -> Single.error(toWorkflowException(extractErrorBody(response)))
            400 -> Single.error(BadRequestException("Bad request ${response.errorBody()?.string()}"))
            500 -> Single.error(ServerException("Server error ${response.errorBody()?.string()}"))
            else -> {
                // Under Retrofit a non-2xx response such as 401 has no body, so it ends here as
                // IllegalStateException instead of emitting null.
                response.body()?.let {
                    Single.just(it)
                } ?: Single.error(IllegalStateException("Document response body shouldn't be empty"))
            }
        }
    }

    /**
     * No body is read on success, so every code except 404 and 500, including 400 or 403, yields
     * Unit.
     */
    fun checkWorkflowResponse(response: Response<Unit>): Single<Unit> {
        return when (response.code()) {
            404 -> Single.error(UserNotFoundException("Not found on server! ${response.errorBody()?.string()}"))
            500 -> Single.error(ServerException("Server error ${response.errorBody()?.string()}"))
            else -> {
                Single.just(Unit)
            }
        }
    }

    /**
     * Matches the same codes as checkWorkflowResponse but emits a Completable, since a delete
     * returns no value.
     */
    fun checkWorkflowForDelete(response: Response<Unit>): Completable =
        when (response.code()) {
            404 -> Completable.error(UserNotFoundException("Not found on server! ${response.errorBody()?.string()}"))
            500 -> Completable.error(ServerException("Server error ${response.errorBody()?.string()}"))
            else -> {
                Completable.complete()
            }
        }


    /**
     * 403 is not matched here, so a 403 reaches the else branch and its null body becomes
     * IllegalStateException.
     */
    fun checkGetWorkflow(response: Response<WorkflowResponse>): Single<WorkflowResponse> {
        return when (response.code()) {
            404 -> Single.error(UserNotFoundException("Not found on server! ${response.errorBody()?.string()}"))
            400 -> Single.error(BadRequestException("Bad request ${response.errorBody()?.string()}"))
            500 -> Single.error(ServerException("Server error ${response.errorBody()?.string()}"))
            else -> {
                response.body()?.let {
                    Single.just(it)
                } ?: Single.error(IllegalStateException("Workflow response body shouldn't be empty"))
            }
        }
    }

    fun checkGetWorkflowsResponseForErrors(response: Response<WorkflowRootResponse>): Single<WorkflowRootResponse> {
        return when (response.code()) {
            // A 403 when listing workflows becomes WorkflowNotEnabledException, and its error body
            // is not read.
            403 -> Single.error(WorkflowNotEnabledException())
            400 -> Single.error(BadRequestException("Bad request ${response.errorBody()?.string()}"))
            500 -> Single.error(ServerException("Server error ${response.errorBody()?.string()}"))
            else -> {
                response.body()?.let {
                    Single.just(it)
                } ?: Single.error(IllegalStateException("Workflow response body shouldn't be empty"))
            }
        }
    }

    /**
     * Returns null when there is no error body; malformed JSON makes Gson throw while the calling
     * check method is still building its Single.error, so the exception is thrown directly rather
     * than emitted.
     */
    private fun extractErrorBody(response: Response<*>): ErrorResponse? {
        val type = object : TypeToken<ErrorResponse>() {}.type
        return response.errorBody()?.charStream()
            ?.run {
                gson.fromJson(this, type)
            }
    }

}
