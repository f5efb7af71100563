/*
 * Declares downloads. startAndMonitorDownload, keyed by document id, and
 * startAndMonitorPdfDownload, given a whole DocumentDomain, both emit StatProgressDomain values.
 * addDocumentsDownload takes a list of documents and emits DocumentDownloadDomain entries.
 */
package de.codecentric.centerdevice.base.android.domain.repository

import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentDownloadDomain
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain

import io.reactivex.Observable

interface DownloadRepository {
    fun startAndMonitorDownload(documentId: String): Observable<StatProgressDomain>
    fun startAndMonitorPdfDownload(document: DocumentDomain): Observable<StatProgressDomain>
    fun addDocumentsDownload(documents: List<DocumentDomain>): Observable<List<DocumentDownloadDomain>>
}
