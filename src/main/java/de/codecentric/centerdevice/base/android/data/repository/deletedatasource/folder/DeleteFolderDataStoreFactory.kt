/*
 * Chooses which folder deletion store to hand out, based on connectivity at the moment create()
 * runs. With a network it builds a REST-backed store wired to the folder API, an error manager and
 * the caches it clears. Without one it returns a store whose calls only fail.
 */
package de.codecentric.centerdevice.base.android.data.repository.deletedatasource.folder

import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCache
import de.codecentric.centerdevice.base.android.data.cache.downloadscache.DownloadCache
import de.codecentric.centerdevice.base.android.data.cache.foldercache.FolderCache
import de.codecentric.centerdevice.base.android.data.cache.uploadcache.UploadCache
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager
import de.codecentric.centerdevice.base.android.data.net.ConnectionManager
import de.codecentric.centerdevice.base.android.data.net.apiservices.FolderApiService
import de.codecentric.centerdevice.base.android.data.repository.folderdatastore.FolderErrorManager
import de.codecentric.centerdevice.base.android.data.utils.FileDataUtils

/**
 * Create the correct [DeleteFolderDataStore]
 */
class DeleteFolderDataStoreFactory(
        private val downloadCache: DownloadCache,
        private val uploadCache: UploadCache,
        private val documentCache: DocumentCache,
        private val folderCache: FolderCache,
        private val baseServiceManager: BaseServiceManager,
        private val fileDataUtils: FileDataUtils,
        private val connectionManager: ConnectionManager) {

    /**
     * The check happens once per call, so a store obtained while online keeps using the network
     * path even if the connection drops later. Call create() again for a fresh decision.
     */
    fun create() = if (connectionManager.isNetworkAvailable()) {
        createRemoteDeleteFolderDataStore()
    } else {
        createLocalDeleteFolderDataStore()
    }

    private fun createLocalDeleteFolderDataStore(): DeleteFolderDataStore {
        return LocalDeleteFolderDataStore()
    }


    private fun createRemoteDeleteFolderDataStore(): DeleteFolderDataStore {
        // A new FolderApiService proxy and FolderErrorManager are made each time, unlike the
        // caches, which are shared.
        val restClient = baseServiceManager.restClient.create(FolderApiService::class.java)
        return RemoteDeleteFolderDataStore(
                restClient,
                FolderErrorManager(),
                documentCache,
                downloadCache,
                uploadCache,
                folderCache,
                fileDataUtils)
    }

}
