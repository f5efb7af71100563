/*
 * Creates a ServiceUploadDataStore on the first call to create and returns that same instance on
 * later calls. The store is wired with the cache and a FileUploader built from the service
 * manager's upload client.
 */
package de.codecentric.centerdevice.base.android.data.repository.uploaddatasource

import de.codecentric.centerdevice.base.android.data.cache.uploadcache.UploadCache
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager

class UploadDataStoreFactory(private val cache: UploadCache,
                             private val serviceManager: BaseServiceManager) {

    /**
     * Stays null until the first create call fills it.
     */
    private var serviceUploadDataStore: ServiceUploadDataStore? = null

    fun create(): UploadDataStore {
        return serviceUploadDataStore ?: { ServiceUploadDataStore(cache, FileUploader(serviceManager.getUploadClient())).also { serviceUploadDataStore = it } }()
    }
}
