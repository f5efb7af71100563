/*
 * Exposes the download data store to the domain through the download repository. Each call obtains
 * a new store from the factory. Queueing returns the store's stream untouched. The two
 * start-and-monitor calls throttle the progress stream so subscribers receive at most one progress
 * update per 200 ms window.
 */
package de.codecentric.centerdevice.base.android.data.repository

import de.codecentric.centerdevice.base.android.data.repository.downloaddatasource.DownloadDataStoreFactory
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentDownloadDomain
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain
import de.codecentric.centerdevice.base.android.domain.repository.DownloadRepository
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class DownloadDataRepository(private val factory: DownloadDataStoreFactory) : DownloadRepository {

    /**
     * Queueing is passed straight through. The store already returns domain download objects, so
     * no mapping takes place.
     */
    override fun addDocumentsDownload(documentsDomain: List<DocumentDomain>): Observable<List<DocumentDownloadDomain>> {
        return factory.create().queueDownloadDocuments(documentsDomain)
    }

    /**
     * Sample limits output to one item per 200 ms. With emitLast true the final value is kept on
     * completion, so the finished state is not lost.
     */
    override fun startAndMonitorDownload(documentId: String): Observable<StatProgressDomain> {
        return factory.create().startAndMonitorDownload(documentId)
            .sample(200, TimeUnit.MILLISECONDS, true)
    }

    /**
     * The PDF download is sampled the same way as startAndMonitorDownload, so its last progress
     * value also survives completion.
     */
    override fun startAndMonitorPdfDownload(documentDomain: DocumentDomain): Observable<StatProgressDomain> {
        return factory.create().startAndMonitorPdfDownload(documentDomain)
            .sample(200, TimeUnit.MILLISECONDS, true)
    }
}
