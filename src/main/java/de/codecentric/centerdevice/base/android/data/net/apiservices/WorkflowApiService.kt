/*
 * Declares the Retrofit calls that create, answer, read, list and delete workflows. A single
 * workflow lives under workflow/{workflowId}: a POST there sends a response to the workflow, a GET
 * reads it and a DELETE removes it. Creation and listing use the plural workflows path instead.
 * Every call returns a Single of a Retrofit Response.
 */
package de.codecentric.centerdevice.base.android.data.net.apiservices

import de.codecentric.centerdevice.base.android.data.net.restrequests.workflow.WorkflowCreateRequest
import de.codecentric.centerdevice.base.android.data.net.restrequests.workflow.WorklowCreateResponseRequest
import de.codecentric.centerdevice.base.android.data.net.restresponses.workflow.WorkflowCreateResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.workflow.WorkflowResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.workflow.WorkflowRootResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WorkflowApiService {

    @POST(value = "workflows")
    fun createWorkflow(@Body body: WorkflowCreateRequest): Single<Response<WorkflowCreateResponse>>

    /**
     * The result is typed Response<Unit>, so the caller gets the HTTP status but no response
     * model.
     */
    @POST(value = "workflow/{workflowId}")
    fun createWorkflowResponse(@Path("workflowId") workflowId: String, @Body body: WorklowCreateResponseRequest): Single<Response<Unit>>

    @GET(value = "workflow/{workflowId}")
    fun getWorkflow(@Path("workflowId") workflowId: String): Single<Response<WorkflowResponse>>

    /**
     * Retrofit drops a null role, status or result. An empty string still goes out as an empty
     * parameter rather than being dropped.
     */
    @GET(value = "workflows")
    fun getWorkflows(@Query("document-id") documentId: String,
                     @Query("role") role: String?,
                     @Query("status") status: String?,
                     @Query("result") result: String?,
                     @Query("sort") sort: String,
                     @Query("order") order: String,
                     @Query("include-document-visibility") includeDocumentVisibility: Boolean): Single<Response<WorkflowRootResponse>>

    /**
     * As with createWorkflowResponse, the reply is typed Unit, so only the HTTP status reaches the
     * caller.
     */
    @DELETE(value = "workflow/{workflowId}")
    fun deleteWorkflow(@Path("workflowId") workflowId: String): Single<Response<Unit>>
}
