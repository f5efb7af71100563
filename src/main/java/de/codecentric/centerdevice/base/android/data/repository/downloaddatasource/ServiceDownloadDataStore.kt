/*
 * Downloads a document's original file or its PDF preview over OkHttp and reports byte progress as
 * a StatProgressDomain stream. The start methods first resolve a queued download from the download
 * cache, then return a cold Observable whose body makes a blocking request when it is subscribed.
 * On success the file is saved through FileDataUtils and both caches are marked. On a save failure
 * the stream errors without touching the caches. On other responses the download and document
 * entries are removed before the stream errors. The client fields hold the OkHttp client in use,
 * so the cancel methods can cancel calls tagged with the document id.
 */
package de.codecentric.centerdevice.base.android.data.repository.downloaddatasource

import de.codecentric.centerdevice.base.android.data.cache.database.tenant.DocumentDataEntity
import de.codecentric.centerdevice.base.android.data.cache.documentcache.DocumentCache
import de.codecentric.centerdevice.base.android.data.cache.downloadscache.DownloadCache
import de.codecentric.centerdevice.base.android.data.cache.prefCache.DataPrefProvider
import de.codecentric.centerdevice.base.android.data.exception.DocumentRelatedException
import de.codecentric.centerdevice.base.android.data.net.BaseServiceManager
import de.codecentric.centerdevice.base.android.data.net.cancelAllCallsWith
import de.codecentric.centerdevice.base.android.data.net.restresponses.ProgressResponseBody
import de.codecentric.centerdevice.base.android.data.utils.FileDataUtils
import de.codecentric.centerdevice.base.android.domain.model.DocumentDetailsDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentDownloadDomain
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomain
import de.codecentric.centerdevice.base.android.domain.model.StatProgressDomainRunning

import io.reactivex.Observable

import java.io.IOException

import okhttp3.OkHttpClient
import okhttp3.Request

class ServiceDownloadDataStore(private val downloadCache: DownloadCache,
                               private val documentCache: DocumentCache,
                               private val serviceManager: BaseServiceManager,
                               private val fileDataUtils: FileDataUtils) : DownloadDataStore{

    /**
     * Set when an original-file download starts and cleared to null when its create block ends. A
     * second download started meanwhile overwrites it.
     */
    private var client : OkHttpClient? = null
    /**
     * The PDF counterpart of client, with the same lifetime.
     */
    private var clientPdf : OkHttpClient? = null

    /**
     * The result is whatever the cache's getAll stream emits, read after the new documents were
     * stored.
     */
    override fun queueDownloadDocuments(documentsDomain: List<DocumentDomain>): Observable<List<DocumentDownloadDomain>> {
        downloadCache.putAll(documentsDomain)
        return downloadCache.getAll()
    }

    private fun downloadOriginalFile(download: DocumentDownloadDomain) : Observable<StatProgressDomain> {
        // execute() blocks, so the request runs on the thread that subscribes.
        return Observable.create { emitter ->
            if (!emitter.isDisposed) {
                val request = getDocumentOriginalRequest(download)
                // A single mutable progress object is reused and emitted for every update, so
                // subscribers get the same instance each time.
                val progress = StatProgressDomainRunning(download.documentId, 0, 0, false)
                client = serviceManager.getDownloadClient(object : ProgressResponseBody.ProgressListener {
                    override fun update(bytesRead: Long, size: Long, done: Boolean) {
                        progress.bytesRead = bytesRead
                        progress.size = size
                        emitter.onNext(progress)
                    }
                })
                // If there is no client or no response, the code is null and the else branch runs.
                val response = client?.newCall(request)?.execute()
                if (response?.code() == 200) {
                    // Existing files are deleted and the downloaded flags cleared before saving,
                    // so a failed save leaves nothing marked as downloaded.
                    resetAndUpdateDocument(download)
                    if (fileDataUtils.saveOriginalFile(response.body()!!.source(), download) == null) {
                        emitter.onError(IOException("Failed to save file"))
                    } else {
                        updateDatabaseForOriginal(download)
                        // The final event shows completion even if the listener never reported the
                        // last bytes, e.g. size 5000 gives bytesRead 5000 and done true.
                        progress.bytesRead = progress.size
                        progress.done = true
                        emitter.onNext(progress)
                        emitter.onComplete()
                    }
                } else {
                    downloadCache.deleteById(download.documentId)
                    documentCache.deleteBy(download.documentId)
                    emitter.onError(IOException("File not found!"))
                }
                // The body and then the response are closed on every path where a response exists,
                // including after onError.
                response?.let { it.body()?.close()
                    it.close() }

            } else {
                // Reached when the emitter is already disposed at subscription; it cancels the
                // tagged calls and drops the queue entry.
                cancelDownload(download.documentId)
            }
            client = null
        }
    }

    private fun resetAndUpdateDocument(domain: DocumentDownloadDomain) {
        // blockingFirst blocks until the cache emits and throws if the stream completes empty.
        val document: DocumentDataEntity? = documentCache.getBy(domain.documentId).blockingFirst()
        if (document != null) {
            fileDataUtils.deleteAllDocumentFilesWith(domain)
            with(documentCache){
                document.downloadedOriginal = false
                document.downloadedPdf = false
                update(document)
            }
        }
    }


    private fun updateDatabaseForOriginal(domain: DocumentDownloadDomain) {
        // The cast fails if fileName is null.
        val fileName = (domain.fileName as String).toLowerCase()
        // The match is on a lowercase substring, so "Report.PDF.zip" also counts as a PDF
        // original.
        if (fileName.contains(".pdf")){
            downloadCache.setOriginalIsPdf(domain.documentId, domain.version)
            documentCache.setOriginalIsPdf(domain.documentId, domain.version)
        } else {
            downloadCache.setOriginalDownloaded(domain.documentId, domain.version)
            documentCache.setOriginalDownloaded(domain.documentId, domain.version)
        }
    }

    private fun downloadPdfFile(document: DocumentDownloadDomain): Observable<StatProgressDomain> {
        return Observable.create { emitter ->
            if (!emitter.isDisposed) {
                val request = getDocumentPdfPreviewRequest(document)
                val progress = StatProgressDomainRunning(document.documentId, 0, 0, false)
                clientPdf = serviceManager.getPdfDownloadClient(object : ProgressResponseBody.ProgressListener {
                    override fun update(bytesRead: Long, size: Long, done: Boolean) {
                        progress.bytesRead = bytesRead
                        progress.size = size
                        emitter.onNext(progress)
                    }
                })
                val response = clientPdf?.newCall(request)?.execute()
                // A missing response gives a null code and falls to the else branch.
                when (response?.code()) {
                    200 -> {
                        if (fileDataUtils.savePdfPreviewFile(response.body()!!.source(), document) == null) {
                            emitter.onError(IOException("Failed to save file"))
                        } else {
                            updateDatabaseForPdf(document)
                            progress.bytesRead = progress.size
                            progress.done = true
                            emitter.onNext(progress)
                            emitter.onComplete()
                        }
                    }
                    // the server has no PDF preview for this document
                    406    -> {
                        // The separate exception type lets subscribers tell a missing preview
                        // apart from other failures, which raise IOException.
                        downloadCache.deleteById(document.documentId)
                        documentCache.deleteBy(document.documentId)
                        emitter.onError(DocumentRelatedException("Document does not have a preview"))
                    }
                    else   -> {
                        downloadCache.deleteById(document.documentId)
                        documentCache.deleteBy(document.documentId)
                        emitter.onError(IOException("File not found!"))
                    }
                }
                response?.let { it.body()?.close()
                    it.close() }
            } else {
                cancelPdfDownload(document.documentId)
            }
            clientPdf = null
        }
    }

    private fun updateDatabaseForPdf(domain: DocumentDownloadDomain) {
        downloadCache.setPdfDownloaded(domain.documentId, domain.version)
        documentCache.setPdfDownloaded(domain.documentId, domain.version)
    }


    override fun startAndMonitorDownload(documentId: String): Observable<StatProgressDomain> {
        // The document must already be queued; the lookup blocks the caller before the Observable
        // is even returned.
        val download = downloadCache.getAddedDownloadBy(documentId).blockingFirst()
        return downloadOriginalFile(download)
    }

    override fun startAndMonitorPdfDownload(documentDomain: DocumentDomain): Observable<StatProgressDomain> {
        // Storing the PDF entry first lets the lookup by id and version find it.
        downloadCache.putPdf(documentDomain)
        val download = downloadCache.getBy(documentDomain.documentId, documentDomain.version).blockingFirst()
        return downloadPdfFile(download)
    }


    /**
     * Requests are tagged with the document id, so this cancels only that document's calls before
     * removing the entry. The returned Observable completes without items.
     */
    fun cancelPdfDownload(documentId: String): Observable<DocumentDetailsDomain> {
        clientPdf?.let { it.cancelAllCallsWith(documentId) }
        downloadCache.deleteById(documentId)
        return Observable.empty()
    }

    fun cancelDownload(documentId: String): Observable<DocumentDomain> {
        client?.let { it.cancelAllCallsWith(documentId) }
        downloadCache.deleteById(documentId)
        return Observable.empty()
    }


    private fun getDocumentOriginalRequest(documentDomain: DocumentDownloadDomain): Request {
        return createDownloadOriginalRequest(documentDomain.documentId, documentDomain.version)
    }

    private fun createDownloadOriginalRequest(documentID: String, version: Int): Request {
        // For id "abc" and version 3 this gives the server base followed by
        // "document/abc;version=3".
        val url = DataPrefProvider.getRestServerUrl() + "document/" + documentID + ";version=" + version
        return Request.Builder()
                .url(url)
                .tag(documentID)
                .build()
    }

    private fun getDocumentPdfPreviewRequest(documentDomain: DocumentDownloadDomain): Request {
        // Same path as the original request, plus the wait-for-generation query parameter. The tag
        // lets cancelPdfDownload find the call.
        val url = DataPrefProvider.getRestServerUrl() + "document/" + documentDomain.documentId + ";version=" + documentDomain.version + "?wait-for-generation=30"
        return Request.Builder()
                .url(url)
                .tag(documentDomain.documentId)
                .build()
    }

    companion object

}
