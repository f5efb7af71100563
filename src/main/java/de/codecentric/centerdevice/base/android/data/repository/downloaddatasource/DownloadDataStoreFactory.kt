/*
 * Builds the DownloadDataStore from the caches, service manager and file utilities it was given.
 * Only the service-backed implementation is ever produced.
 */
package de.codecentric.centerdevice.base.android.data.repository.downloaddatasource

import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCache
import de.codecentric.centerdevice.base.android.data.cache.downloadscache.DownloadCache
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager
import de.codecentric.centerdevice.base.android.data.utils.FileDataUtils

class DownloadDataStoreFactory(private val downloadCache: DownloadCache,
                               private val documentCache: DocumentCache,
                               private val serviceManager: BaseServiceManager,
                               private val fileDataUtils: FileDataUtils) {

    /**
     * Each call builds a new store, so the client fields are not shared between the returned
     * instances.
     */
    fun create() : DownloadDataStore {
        return ServiceDownloadDataStore(downloadCache, documentCache, serviceManager, fileDataUtils)
    }
}
