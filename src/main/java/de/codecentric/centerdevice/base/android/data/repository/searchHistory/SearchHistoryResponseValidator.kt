/*
 * Turns raw Retrofit responses for the three history requests into Singles that either carry a
 * usable result or fail, so the remote source can chain them with flatMap. The delete check echoes
 * back the ids it is given, so the caller can act on them after success.
 */
package de.codecentric.centerdevice.base.android.data.repository.searchHistory

import de.codecentric.centerdevice.base.android.data.net.restresponses.searchSuggestions.SearchHistoryListResponse

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response

interface SearchHistoryResponseValidator {
    fun validateGetHistory(response: Response<SearchHistoryListResponse>): Single<SearchHistoryListResponse>

    fun validateAddToHistory(response: Response<SearchHistoryListResponse.SearchHistoryResponse>): Single<SearchHistoryListResponse.SearchHistoryResponse>

    fun validateDeleteFromHistory(
        termIds: List<String>,
        response: Response<ResponseBody>
    ): Single<List<String>>
}
