/*
 * Runs document uploads through a file uploader and keeps the upload cache in step with them.
 * Queued documents are first stored in the cache. During an upload, each status the uploader emits
 * writes itself to the cache before it is turned into a domain progress object, so the cache row
 * follows the live progress. On failure, an I/O error puts the row back to pending and any other
 * error deletes it. The cancel calls stop the uploader first and then remove the matching cache
 * rows.
 */
package de.codecentric.centerdevice.base.android.data.repository.uploaddatasource

import de.codecentric.centerdevice.base.android.data.cache.database.general.DocumentUploadDataEntity
import de.codecentric.centerdevice.base.android.data.cache.uploadcache.UploadCache
import de.codecentric.centerdevice.base.android.domain.model.DocumentUploadDomain
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain

import io.reactivex.Observable
import io.reactivex.Single

import java.io.IOException

import timber.log.Timber

class ServiceUploadDataStore(private val cache: UploadCache,
                             private val fileUploader: FileUploader) : UploadDataStore {

    override fun clearAllFromDb(): Observable<Int> {
        // The argument to Observable.just is evaluated when clearAllFromDb is called, not when it
        // is subscribed to, so the delete has already happened by the time the Observable is
        // returned.
        return Observable.just(cache.deleteAllUploaded())
    }

    private fun uploadFileToService(upload: DocumentUploadDomain): Observable<StatProgressDomain> =
            fileUploader.upload(upload)
                    .doOnNext { status ->
                        status.writeTo(cache)
                    }.doOnError { e ->
                        if (e is IOException) {
                            // An I/O failure keeps the row, marked pending with its original
                            // schedule date. Any other failure removes the row entirely.
                            cache.markUploadAsPending(upload.documentId, upload.scheduleDate)
                        } else {
                            cache.deleteBy(upload.documentId)
                        }
                        // doOnError only adds a side effect, so the error still reaches the
                        // subscriber after the cache update and the log line.
                        Timber.e("Error while uploading: " + e.message)
                    }.map { status ->
                        status.toUploadProgressDomain()
                    }

    override fun startAndMonitorUpload(uploadDomain: DocumentUploadDomain): Observable<StatProgressDomain> =
            uploadFileToService(uploadDomain)


    override fun cancelUpload(documentId: String): Single<String> {
        // Like the other commands here, this work runs at call time. The Single only echoes the id
        // back.
        fileUploader.cancelAllUploadsWith(documentId)
        cache.deleteBy(documentId)
        return Single.just(documentId)
    }

    override fun cancelAll(): Observable<Boolean> {
        fileUploader.cancelAll()
        cache.deleteAllPendingAndInProgress()
        return Observable.just(true)
    }

    override fun queueUploadFiles(documentsDomain: List<DocumentUploadDomain>): Single<List<DocumentUploadDataEntity>> {
        // The documents are written before the read, so the Single from getAll is built after the
        // new rows exist.
        cache.putAll(documentsDomain)
        return cache.getAll()
    }
}
