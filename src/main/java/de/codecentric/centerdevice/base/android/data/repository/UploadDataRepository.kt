/*
 * Exposes upload operations through the upload repository contract. Each call asks the factory for
 * a new data store and hands the work to it. Progress streams are throttled by sampling.
 * Cancelling all uploads keeps only completion or error. Newly queued uploads pass through the
 * mapper before being returned as an Observable.
 */
package de.codecentric.centerdevice.base.android.data.repository

import de.codecentric.centerdevice.base.android.data.cache.database.mapper.UploadDataMapper
import de.codecentric.centerdevice.base.android.data.repository.uploaddatasource.UploadDataStoreFactory
import de.codecentric.centerdevice.base.android.domain.model.DocumentUploadDomain
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain
import de.codecentric.centerdevice.base.android.domain.repository.UploadRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class UploadDataRepository(
        private val factory: UploadDataStoreFactory,
        private val mapper: UploadDataMapper) : UploadRepository {
    override fun clearAllUploadsHistory(): Observable<Int> {
        return factory.create().clearAllFromDb()
    }

    /**
     * Several progress updates inside one 200 ms window collapse into the newest one, so
     * subscribers get at most about five updates per second.
     */
    override fun startAndMonitorUpload(uploadDomain: DocumentUploadDomain): Observable<StatProgressDomain> {
        // Sample emits the latest item every 200 ms. Its emitLast flag keeps the final item when
        // the stream completes.
        return factory.create().startAndMonitorUpload(uploadDomain).sample(200,
                TimeUnit.MILLISECONDS, true)
    }

    override fun cancelAll(): Completable {
        // ignoreElements drops whatever items the store's cancelAll emits, so callers learn only
        // whether cancelling finished or failed.
        return factory.create().cancelAll().ignoreElements()
    }

    override fun cancelUpload(uploadDomain: String): Single<String> {
        return factory.create().cancelUpload(uploadDomain)
    }

    override fun addNewUploads(uploadDomains: List<DocumentUploadDomain>): Observable<List<DocumentUploadDomain>> {
        // The store's queued result is mapped to domain uploads and then converted to an
        // Observable to match the repository signature.
        return factory.create().queueUploadFiles(uploadDomains).map {
            mapper.transform(it)
        }.toObservable()
    }
}
