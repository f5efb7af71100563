/*
 * Declares the contract for cached download records of documents: reactive reads of them, writes
 * that schedule documents for download, deletion by document id, and calls that record that a
 * document's PDF, its original, or both were downloaded.
 */
package de.codecentric.centerdevice.base.android.data.cache.downloadscache

import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentDownloadDomain

import io.reactivex.Observable

interface DownloadCache {

    fun getAll(): Observable<List<DocumentDownloadDomain>>

    fun getBy(documentId: String, version: Int): Observable<DocumentDownloadDomain>

    fun getAddedDownloadBy(documentId: String): Observable<DocumentDownloadDomain>

    fun putAll(documentsDomain: List<DocumentDomain>)

    fun putPdf(documentDomain: DocumentDomain)

    fun deleteById(documentId: String)

    fun deleteDownloads(deletedIds: List<String>)

    fun setPdfDownloaded(documentId: String, version: Int)

    fun setOriginalDownloaded(documentId: String, version: Int)

    fun setOriginalIsPdf(documentId: String, version: Int)
}
