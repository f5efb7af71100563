/*
 * Declares the Retrofit calls that read, add and delete search-history entries, all on the single
 * search-history endpoint. Each call returns a Single, so it emits one Response, or an error if
 * the connection fails, and then completes.
 */
package de.codecentric.centerdevice.base.android.data.net.apiservices

import de.codecentric.centerdevice.base.android.data.net.restrequests.searchSuggestions.AddSearchSuggestionRequest
import de.codecentric.centerdevice.base.android.data.net.restrequests.searchSuggestions.DeleteSearchSuggestionRequest
import de.codecentric.centerdevice.base.android.data.net.restresponses.searchSuggestions.SearchHistoryListResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SearchHistoryApiService {

    @GET(value = "search-history")
    fun getSearchHistory(): Single<Response<SearchHistoryListResponse>>

    /**
     * Adding returns a single nested SearchHistoryResponse item rather than the list type that
     * getSearchHistory returns.
     */
    @POST(value = "search-history")
    fun addSearchSuggestion(@Body body: AddSearchSuggestionRequest): Single<Response<SearchHistoryListResponse.SearchHistoryResponse>>

    // Deletion is sent as a POST to the same endpoint, described by the request body.
    @POST(value = "search-history")
    fun deleteSearchSuggestion(@Body body: DeleteSearchSuggestionRequest): Single<Response<ResponseBody>>
}
