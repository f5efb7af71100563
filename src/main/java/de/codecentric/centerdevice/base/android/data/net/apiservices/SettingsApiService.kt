/*
 * Declares the Retrofit calls that read and write the current user's settings. Every read hits the
 * same user/current/settings endpoint and differs only in the model the JSON is converted into;
 * the workflow read also adds a data query. Every write is a PUT to user/{user-id}/settings with
 * its own body type, so writes need the user id but reads do not. All calls return a Single of a
 * Retrofit Response.
 */
package de.codecentric.centerdevice.base.android.data.net.apiservices

import de.codecentric.centerdevice.base.android.data.net.restrequests.settings.FavoritesRequest
import de.codecentric.centerdevice.base.android.data.net.restrequests.settings.SettingsRequestBody
import de.codecentric.centerdevice.base.android.data.net.restrequests.settings.WorkflowSettingsRootRequest
import de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse.DocumentDateModeResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse.DocumentSortModeResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse.FavoritesResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse.SettingsResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.settingsResponse.WorkflowSettingsResponse
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SettingsApiService {

    /**
     * Declares no members; it gives the interface a Companion type that extension functions
     * elsewhere can attach to.
     */
    companion object

    @GET(value = "user/current/settings")
    fun getUserSettings(): Single<Response<SettingsResponse>>

    @PUT(value = "user/{user-id}/settings")
    fun updateUserSettings(@Path("user-id") userId: String, @Body body: SettingsRequestBody): Single<Response<RequestBody>>

    /**
     * Sends the same request as getUserSettings; only the target response type differs.
     */
    @GET(value = "user/current/settings")
    fun getDocumentDateModeSettings(): Single<Response<DocumentDateModeResponse>>

    @GET(value = "user/current/settings")
    fun getDocumentSortModeSettings(): Single<Response<DocumentSortModeResponse>>

    /**
     * The data query defaults to workflow-config, whereas the other reads send no query at all.
     */
    @GET(value = "user/current/settings")
    fun getWorkflowSettings(@Query("data") data: String = "workflow-config"): Single<Response<WorkflowSettingsResponse>>

    @PUT(value = "user/{user-id}/settings")
    fun updateWorkflowSettings(@Path(value = "user-id") userId: String, @Body workflowSettingsRootRequest: WorkflowSettingsRootRequest): Single<Response<RequestBody>>

    @GET(value = "user/current/settings")
    fun getFavorites(): Single<Response<FavoritesResponse>>

    @PUT(value = "user/{user-id}/settings")
    fun setFavorites(@Path("user-id") userId: String, @Body favoritesRequest: FavoritesRequest): Single<Response<RequestBody>>
}
