/*
 * Builds the collection deletion store that talks to the server. It wires a fresh REST client and
 * error manager together with the local caches that the store clears. Unlike the folder factory,
 * it does no network check, so create() returns the REST-backed store whatever the connectivity.
 */
package de.codecentric.centerdevice.base.android.data.repository.deletedatasource.collection

import de.codecentric.centerdevice.base.android.data.cache.collectioncache.CollectionCache
import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCache
import de.codecentric.centerdevice.base.android.data.cache.downloadscache.DownloadCache
import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCache
import de.codecentric.centerdevice.base.android.data.cache.uploadcache.UploadCache
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager
import de.codecentric.centerdevice.base.android.data.net.apiservices.CollectionApiService
import de.codecentric.centerdevice.base.android.data.repository.collectiondatasource.CollectionErrorManager
import de.codecentric.centerdevice.base.android.data.utils.FileDataUtils

/**
 * Creates DeleteCollectionDataStores
 */
class DeleteCollectionDataStoreFactory(
        private val baseServiceManager: BaseServiceManager,
        private val downloadCache: DownloadCache,
        private val uploadCache: UploadCache,
        private val collectionCache: CollectionCache,
        private val documentCache: DocumentCache,
        private val folderCache: FolderCache,
        private val fileDataUtils: FileDataUtils) {

    fun create(): DeleteCollectionDataStore {
        // A new CollectionApiService proxy is generated from the shared rest client on every
        // create() call, so nothing is kept between calls.
        val restClient = baseServiceManager.restClient.create(CollectionApiService::class.java)
        // A new CollectionErrorManager is made for each store, while the caches and file utilities
        // are the shared instances held by this factory.
        return RestDeleteCollectionDataStore(
                restClient,
                CollectionErrorManager(),
                collectionCache,
                documentCache,
                downloadCache,
                uploadCache,
                folderCache,
                fileDataUtils)
    }

}
