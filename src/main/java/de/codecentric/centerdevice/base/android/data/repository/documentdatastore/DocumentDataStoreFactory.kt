/*
 * Picks the document store per call: the REST-backed store when the connection manager reports a
 * network, otherwise the cache-only DbDocumentDataStore, which refuses writes.
 */
package de.codecentric.centerdevice.base.android.data.repository.documentdatastore

import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCache
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager
import de.codecentric.centerdevice.base.android.data.net.apiservices.DocumentApiService
import de.codecentric.centerdevice.base.android.data.utils.FileDataUtils

class DocumentDataStoreFactory(
        private val serviceManager: BaseServiceManager,
        private val cache: DocumentCache,
        private val fileDataUtils: FileDataUtils,
        private val connectionManager: ConnectionManager) {

    fun create(): DocumentDataStore {
        // Connectivity is read once here, and the returned store keeps its mode until create() is
        // called again.
        return if (connectionManager.isNetworkAvailable()) {
            createCloudDataStore()
        } else {
            DbDocumentDataStore(cache)
        }
    }

    private fun createCloudDataStore(): DocumentDataStore {
        // Each call builds a new DocumentApiService proxy, error manager and request factory,
        // sharing only the cache and file utilities.
        return RestDocumentDataStore(serviceManager.restClient.create(DocumentApiService::class.java),
                cache,
                fileDataUtils,
                DocumentErrorManager(),
                DocumentRequestFactory())
    }
}
