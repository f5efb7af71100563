/*
 * Declares what an upload data store offers: queueing documents, starting one upload and watching
 * it as a progress stream, cancelling one or all uploads, and clearing stored uploads.
 * UploadDataStoreFactory returns ServiceUploadDataStore as its implementation.
 */
package de.codecentric.centerdevice.base.android.data.repository.uploaddatasource

import de.codecentric.centerdevice.base.android.data.cache.database.general.DocumentUploadDataEntity
import de.codecentric.centerdevice.base.android.domain.model.DocumentUploadDomain
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain

import io.reactivex.Observable
import io.reactivex.Single

interface UploadDataStore {
    fun clearAllFromDb(): Observable<Int>
    fun startAndMonitorUpload(uploadDomain: DocumentUploadDomain): Observable<StatProgressDomain>
    fun cancelUpload(documentId: String): Single<String>
    fun cancelAll(): Observable<Boolean>
    fun queueUploadFiles(documentsDomain: List<DocumentUploadDomain>): Single<List<DocumentUploadDataEntity>>
}
