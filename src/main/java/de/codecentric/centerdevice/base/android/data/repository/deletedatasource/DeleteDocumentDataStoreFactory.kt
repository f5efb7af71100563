/*
 * Builds a delete data store by creating a DocumentApiService from the base service manager's REST
 * client. It hands that service to a ServiceDeleteDocumentDataStore, along with the caches and
 * file utilities given to this factory. Every store made by one factory shares the same caches and
 * file utilities.
 */
package de.codecentric.centerdevice.base.android.data.repository.deletedatasource

import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCache
import de.codecentric.centerdevice.base.android.data.cache.downloadscache.DownloadCache
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager
import de.codecentric.centerdevice.base.android.data.net.apiservices.DocumentApiService
import de.codecentric.centerdevice.base.android.data.repository.documentdatastore.DocumentErrorManager
import de.codecentric.centerdevice.base.android.data.repository.documentdatastore.DocumentRequestFactory
import de.codecentric.centerdevice.base.android.data.utils.FileDataUtils

class DeleteDocumentDataStoreFactory(private val downloadCache: DownloadCache,
                                     private val documentCache: DocumentCache,
                                     private val  baseServiceManager: BaseServiceManager,
                                     private val fileDataUtils: FileDataUtils) {

    fun create(): DeleteDocumentDataStore {

        // A new service, error manager and request factory are built on every create() call rather
        // than kept in the factory.
        val service = baseServiceManager.restClient.create(DocumentApiService::class.java)

        return ServiceDeleteDocumentDataStore(downloadCache,
                                              documentCache,
                                              service,
                                              DocumentErrorManager(),
                                              DocumentRequestFactory(),
                                              fileDataUtils)
    }


}
