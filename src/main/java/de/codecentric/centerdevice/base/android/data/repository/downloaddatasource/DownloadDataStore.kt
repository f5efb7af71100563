/*
 * Declares the download operations a data store offers. Progress comes back as a stream of
 * StatProgressDomain values, and queued documents come back as a stream of DocumentDownloadDomain
 * lists.
 */
package de.codecentric.centerdevice.base.android.data.repository.downloaddatasource

import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentDownloadDomain
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain

import io.reactivex.Observable

interface DownloadDataStore {
    fun startAndMonitorDownload(documentId: String): Observable<StatProgressDomain>
    fun startAndMonitorPdfDownload(documentDomain: DocumentDomain): Observable<StatProgressDomain>
    fun queueDownloadDocuments(documentsDomain: List<DocumentDomain>): Observable<List<DocumentDownloadDomain>>
}
