/*
 * Picks a comment store from connectivity at the moment of each call: the REST-backed store when
 * the network is reported available, otherwise the cache-only store; both share the same
 * CommentCache instance.
 */
package de.codecentric.centerdevice.base.android.data.repository.commentdatasource

import de.codecentric.centerdevice.base.android.data.cache.commentcache.CommentCache
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager
import de.codecentric.centerdevice.base.android.data.net.apiservices.CommentApiService

class CommentDataStoreFactory(
    private val cache: CommentCache,
    private val serviceManager: BaseServiceManager,
    private val connectionManager: ConnectionManager
) {

    fun create(): CommentDataStore {
        // The check runs once per create, so a returned store keeps its mode even if connectivity
        // changes later.
        return if (connectionManager.isNetworkAvailable) {
            createCloudDataStore()
        } else {
            DbCommentDataStore(cache)
        }
    }

    private fun createCloudDataStore(): CommentDataStore =
        RestCommentDataStore(
            CommentRequestFactory(),
            CommentErrorManager(),
            serviceManager.restClient.create(CommentApiService::class.java),
            cache
        )
}
