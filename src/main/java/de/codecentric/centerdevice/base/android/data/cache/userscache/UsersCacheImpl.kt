/*
 * Stores users from server responses as UserDataEntity rows in the tenant store and reads them
 * back as UserResponse objects. putAll writes a batch inside one blocking transaction. Its
 * per-user path, put, loads or creates an entity through userCacheHelper, copies the response onto
 * it with the mapper and saves it. allUsers and getUsersBySearchTerm run reactive queries on the
 * same store and map each row back through the mapper.
 */
package de.codecentric.centerdevice.base.android.data.cache.userscache

import de.codecentric.centerdevice.base.android.data.cache.database.TenantStore
import de.codecentric.centerdevice.base.android.data.cache.database.mapper.UserDataMapper
import de.codecentric.centerdevice.base.android.data.cache.database.tenant.UserDataEntity
import de.codecentric.centerdevice.base.android.data.net.restresponses.userResponse.UserResponse

import io.reactivex.Observable
import io.reactivex.Single

class UsersCacheImpl(
    private val mapper: UserDataMapper,
    private val tenantStore: TenantStore,
    private val userCacheHelper: UserCacheHelper

) : UsersCache {
    override fun putAll(responses: List<UserResponse>) {
        if (!responses.isEmpty()) {
            // An empty list returns before any transaction opens; the table-emptiness check and
            // the writes share one transaction.
            tenantStore.store.toBlocking().withTransaction {
                val cList = tenantStore.store.select(UserDataEntity::class).get().toList()
                // Empty cache: bulk insert; otherwise update or create each user
                if (cList.isEmpty()) {
                    tenantStore.store.toBlocking()
                        .insert(mapper.transform(responses))
                } else {
                    responses.forEach {
                        put(it)
                    }
                }
            }
        }
    }

    override val allUsers: Observable<List<UserResponse>>
        get() =
            tenantStore.store
                .select(UserDataEntity::class)
                .get()
                .observable()
                .toList()
                .onErrorReturn { emptyList<UserDataEntity>() }
                .flatMapObservable { Observable.just(it) }
                .map { list -> list.map { mapper.transform(it) } }

    fun put(response: UserResponse){

        val userDataEntity = userCacheHelper.getOrCreate(response.id)
        // When getOrCreate yields null, this response is skipped without any error.
        if (userDataEntity != null) {
            mapper.transform(response, userDataEntity)
            userCacheHelper.save(userDataEntity)}

    }

    override fun getUsersBySearchTerm(searchTerm: String): Single<List<UserResponse>> {
        // The trimmed term is wrapped in LIKE wildcards for a substring match, e.g. " ann "
        // becomes "%ann%" and matches a first name "Johanna"; a blank term gives "%%".
        val pattern = "%${searchTerm.trim()}%"
        return tenantStore.store.select(UserDataEntity::class)
            .where(UserDataEntity.FIRST_NAME.like(pattern))
            .or(UserDataEntity.LAST_NAME.like(pattern))
            .or(UserDataEntity.EMAIL.like(pattern))
            .get().observable().toList().map {
                mapper.transformToResponse(it)
            }
    }

}
