/*
 * Declares the search history store: the generic BaseCache operations over stored entities and
 * server responses, plus bulk deletion by ids and a substring search on terms.
 */
package de.codecentric.centerdevice.base.android.data.cache.searchHistoryCache

import de.codecentric.centerdevice.base.android.data.cache.BaseCache
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.SearchHistoryDataEntity
import de.codecentric.centerdevice.base.android.data.net.restresponses.searchSuggestions.SearchHistoryListResponse
import io.reactivex.Single

interface SearchHistoryCache : BaseCache<SearchHistoryDataEntity, SearchHistoryListResponse.SearchHistoryResponse> {

    fun deleteAllBy(searchTermIds: List<String>)

    fun getWhereTermContains(searchTerm: String) : Single<List<SearchHistoryDataEntity>>

}
