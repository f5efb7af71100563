/*
 * Declares upload handling. New uploads are registered as a batch, and each upload is then started
 * with its progress streamed as StatProgressDomain values. A single upload can be cancelled by
 * uuid, all uploads can be cancelled, and the upload history can be cleared.
 */
package de.codecentric.centerdevice.base.android.domain.repository

import de.codecentric.centerdevice.base.android.domain.model.DocumentUploadDomain
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface UploadRepository {

    fun addNewUploads(newUploads: List<DocumentUploadDomain>): Observable<List<DocumentUploadDomain>>
    fun startAndMonitorUpload(upload: DocumentUploadDomain): Observable<StatProgressDomain>

    fun clearAllUploadsHistory(): Observable<Int>
    fun cancelUpload(uuid: String): Single<String>
    fun cancelAll(): Completable

}
