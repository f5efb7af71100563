/*
 * Implements GroupCache over the tenant store. Reads select GroupDataEntity rows and turn them
 * into GroupResponse through GroupDataMapper. Writes map each response onto an existing or newly
 * created entity, update its users through UserCacheHelper, and upsert it through
 * GroupCacheHelper.
 */
package de.codecentric.centerdevice.base.android.data.cache.groupcache

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.GroupDataMapper
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.GroupDataEntity
import de.codecentric.centerdevice.base.android.data.cache.userscache.UserCacheHelper
import de.codecentric.centerdevice.base.android.data.net.restresponses.groupResponse.GroupResponse
import io.reactivex.Observable
import io.reactivex.Single

class GroupCacheImpl(
        private val mapper: GroupDataMapper,
        private val tenantStore: TenantStore,
        private val userCacheHelper: UserCacheHelper,
        private val groupCacheHelper: GroupCacheHelper
) : GroupCache {

    /**
     * Emits one mapped response per matching row.
     */
    override fun getBy(id: String): Observable<GroupResponse> {
        return tenantStore.store
                .select(GroupDataEntity::class)
                .where(GroupDataEntity.GROUP_ID.eq(id))
                .get()
                .observable()
                .map { mapper.transform(it) }
    }

    /**
     * toList gathers every row, and onErrorReturn turns a failed query into an empty list. The
     * list is then emitted as a single item, mapped element by element.
     */
    override fun getAll(): Observable<List<GroupResponse>> {
        return tenantStore.store
                .select(GroupDataEntity::class)
                .get()
                .observable()
                .toList()
                .onErrorReturn { emptyList<GroupDataEntity>() }
                .flatMapObservable({Observable.just(it)})
                .map { it.map { mapper.transform(it) } }
    }

    override fun put(response: GroupResponse) {
        val data = getGroupDataEntity(response)
        // Users are set on the entity before the save, so the upsert stores them too.
        userCacheHelper.updateUsers(response, data)
        groupCacheHelper.save(data)
    }

    override fun putAll(responses: List<GroupResponse>) {
        // All responses are mapped and saved inside one blocking transaction.
        tenantStore.store.toBlocking().withTransaction {
            responses
                    .map { response -> getGroupDataEntity(response).also { userCacheHelper.updateUsers(response, it) } }
                    .forEach {
                        groupCacheHelper.save(it)
                    }
        }
    }

    override fun deleteAll() {
        // value() runs the delete of every group row.
        tenantStore.store.delete(GroupDataEntity::class).get().value()
    }

    private fun getGroupDataEntity(response: GroupResponse):
            GroupDataEntity {
        // getOrCreate may insert a bare row, which the mapper then fills from the response.
        return mapper.transform(response, groupCacheHelper.getOrCreate(response.groupId))
    }

    override fun getGroupsBySearchTerm(searchTerm: String): Single<List<GroupResponse>> {
        // The % on both sides matches names that contain the term anywhere.
        return tenantStore.store
                .select(GroupDataEntity::class)
                .where(GroupDataEntity.NAME.like("%$searchTerm%"))
                .get()
                .observable()
                .toList()
                .map { mapper.transform(it) }

    }

}
