/*
 * Maps the HTTP status of search history responses to success or failure. A rejected response
 * becomes a failed Single carrying a ServerException with the error body in its message. The one
 * exception is a 403 on add, which becomes SearchHistoryDisabledException.
 */
package de.codecentric.centerdevice.base.android.data.repository.searchHistory

import de.codecentric.centerdevice.base.android.data.exception.ServerException
import de.codecentric.centerdevice.base.android.data.net.restresponses.searchSuggestions.SearchHistoryListResponse
import de.codecentric.centerdevice.base.android.data.net.restresponses.searchSuggestions.SearchHistoryListResponse.SearchHistoryResponse
import de.codecentric.centerdevice.base.android.domain.exception.SearchHistoryDisabledException

import io.reactivex.Single

import java.net.HttpURLConnection

import okhttp3.ResponseBody

import retrofit2.Response

class SearchHistoryResponseValidatorImpl : SearchHistoryResponseValidator {

    override fun validateAddToHistory(response: Response<SearchHistoryResponse>):
            Single<SearchHistoryResponse> {
        return when {
            response.isSuccessful -> Single.just(response.body())
            response.code() == HttpURLConnection.HTTP_FORBIDDEN -> {
                Single.error(SearchHistoryDisabledException())
            }
            else -> error("Couldn't perform operation.\n" + response.errorBody())
        }
    }

    override fun validateDeleteFromHistory(
        termIds: List<String>,
        response: Response<ResponseBody>
    ): Single<List<String>> = when {
        (response.code() != HttpURLConnection.HTTP_NO_CONTENT) ->
            error("Couldn't perform operation.\n" + response.errorBody())
        else -> Single.just(termIds)
    }

    override fun validateGetHistory(response: Response<SearchHistoryListResponse>): Single<SearchHistoryListResponse> =
        when {
            response.isSuccessful -> Single.just(response.body())
            else -> error("Couldn't perform operation.\n" + response.errorBody())
        }

    /**
     * Wraps the message in a ServerException inside Single.error, so the failure travels through
     * the Rx chain.
     */
    private fun <T> error(message: String): Single<T> = Single.error(ServerException(message))

}
