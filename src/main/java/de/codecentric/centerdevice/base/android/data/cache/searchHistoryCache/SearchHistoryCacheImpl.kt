/*
 * Keeps server search history entries in the tenant database, using queries on the store from
 * TenantStore and keying rows by SEARCH_ENTRY_ID. Writes go through put, which finds or creates
 * the row for an id and then overwrites its fields; putAll repeats put for each response inside a
 * transaction block. Reads return Rx types: lookups and term searches stream query results, while
 * getAll runs its query as soon as it is called. Deletes run at once, and the deleted row count is
 * not used.
 */
package de.codecentric.centerdevice.base.android.data.cache.searchHistoryCache

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.SearchHistoryDataEntity
import de.codecentric.centerdevice.base.android.data.net.restresponses.searchSuggestions.SearchHistoryListResponse
import de.codecentric.centerdevice.base.android.data.utils.toObservable
import io.reactivex.Observable
import io.reactivex.Single

class SearchHistoryCacheImpl(private val tenantStore: TenantStore) : SearchHistoryCache {

    /**
     * Emits each row whose SEARCH_ENTRY_ID equals id; if there is no such row, the stream is
     * empty.
     */
    override fun getBy(id: String): Observable<SearchHistoryDataEntity> {
        return tenantStore.getStore()
                .select(SearchHistoryDataEntity::class)
                .where(SearchHistoryDataEntity.SEARCH_ENTRY_ID.eq(id))
                .get()
                .observable()
    }

    /**
     * toList() runs the query during this call, so the observable carries a snapshot from when
     * getAll was called, not from subscription time.
     */
    override fun getAll(): Observable<List<SearchHistoryDataEntity>> {
        return tenantStore.getStore()
                .select(SearchHistoryDataEntity::class)
                .get()
                .toList()
                .toObservable()
    }

    // Updates the stored entry with the same id, inserting it first if it does not exist yet
    override fun put(response: SearchHistoryListResponse.SearchHistoryResponse) {

        val requestStore = tenantStore.getStore()

        // A missing entry is inserted holding only its id, so the upsert below updates a row that
        // already exists.
        val existingHistory = requestStore
                .select(SearchHistoryDataEntity::class)
                .where(SearchHistoryDataEntity.SEARCH_ENTRY_ID.eq(response.id))
                .get().firstOrNull()
                ?: requestStore
                        .toBlocking()
                        .insert(SearchHistoryDataEntity().apply { searchEntryId = response.id })


        with(existingHistory) {
            term = response.term
            count = response.count
            setUserId(response.userId)
            setCreationDate(response.timestamp)
        }

        tenantStore.getStore().toBlocking().upsert(existingHistory)
    }

    override fun putAll(responses: List<SearchHistoryListResponse.SearchHistoryResponse>) {
        // Each response goes through put, one after another, inside a single withTransaction
        // block; an empty list writes nothing.
        tenantStore.getStore().toBlocking().withTransaction {
            responses
                    .forEach(this@SearchHistoryCacheImpl::put)
        }
    }

    override fun deleteAll() {
        // value() makes the delete run now, and its row count is discarded.
        tenantStore.getStore().delete(SearchHistoryDataEntity::class).get().value()
    }

    /**
     * This method is not part of SearchHistoryCache; deleteAllBy calls it once per id.
     */
    fun deleteBy(searchTermId: String) {
        tenantStore.getStore()
                .toBlocking()
                .delete(SearchHistoryDataEntity::class)
                .where(SearchHistoryDataEntity.SEARCH_ENTRY_ID.eq(searchTermId))
                .get().value()
    }

    override fun deleteAllBy(searchTermIds: List<String>) {
        // Issues one delete per id: an empty list deletes nothing, and an id with no row removes
        // nothing.
        searchTermIds.forEach { deleteBy(it) }
    }

    override fun getWhereTermContains(searchTerm: String): Single<List<SearchHistoryDataEntity>> {
        // The term is trimmed and wrapped in % for a substring LIKE match, so "  report " becomes
        // "%report%"; a % or _ inside the term still acts as a wildcard.
        val queryCondition = "%${searchTerm.trim()}%"
        // If the query fails, the caller gets an empty list instead of an error.
        return tenantStore.getStore()
                .select(SearchHistoryDataEntity::class)
                .where(SearchHistoryDataEntity.TERM.like(queryCondition))
                .get()
                .observable()
                .toList()
                .onErrorReturn { listOf() }
    }
}
