/*
 * Lists the search history operations that both the server-backed and the offline source
 * implement, so callers can use whichever source the factory returns through one type.
 */
package de.codecentric.centerdevice.base.android.data.repository.searchHistory

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.SearchHistoryDataEntity

import io.reactivex.Completable
import io.reactivex.Single

interface SearchHistoryDataSource {
    fun getSearchHistoryFor(searchTerm: String): Single<List<SearchHistoryDataEntity>>

    fun addTermToSearchHistory(searchTerm: String): Single<SearchHistoryDataEntity>

    fun deleteTermFromSearchHistory(termIds: List<String>): Completable

    fun syncSearchHistory(): Completable

    fun clearSearchHistory()
}
