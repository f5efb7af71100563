/*
 * Adapts the document data stores to the domain documents repository. Each call gets a fresh store
 * from the factory, runs the store operation, and converts the result through the mapper. Reads,
 * listings and searches are converted to domain models. Rename, revert, share, unshare and tag
 * changes pass the store's stream through unchanged, so their result types come straight from the
 * store. The class keeps no state of its own beyond the factory and mapper, so calls need no
 * particular order.
 */
package de.codecentric.centerdevice.base.android.data.repository

import de.codecentric.centerdevice.base.android.data.repository.documentdatastore.DocumentDataStoreFactory
import de.codecentric.centerdevice.base.android.data.repository.domainmappers.DocumentDomainMapper
import de.codecentric.centerdevice.base.android.domain.model.DocumentDetailsDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentRequestDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentSearchDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentShareStatus
import de.codecentric.centerdevice.base.android.domain.model.DocumentUnShareStatus
import de.codecentric.centerdevice.base.android.domain.model.ShareDocumentDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.ShareDocumentsDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.domain.model.UnShareDocumentDomainRequest
import de.codecentric.centerdevice.base.android.domain.model.UnShareDocumentListDomainRequest
import de.codecentric.centerdevice.base.android.domain.repository.DocumentsRepository
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Every method calls factory.create() itself, so the factory decides which store serves each call,
 * and no store instance is held between calls.
 */
class DocumentsDataRepository(
    private val factory: DocumentDataStoreFactory,
    private val mapper: DocumentDomainMapper
) : DocumentsRepository {

    override fun getOfflineAvailableDocuments(sortCriteria: SortCriteria): Observable<List<DocumentDomain>> {
        return factory.create().getOfflineAvailableDocuments(sortCriteria).map { mapper.transformSimpleList(it) }
    }

    /**
     * The store takes the id first and the version second, so the arguments are passed in the
     * reverse order from this method's signature.
     */
    override fun getDocumentBy(version: Int, documentId: String): Single<DocumentDetailsDomain> {
        return factory.create().getDocumentBy(documentId, version).map { mapper.transformDocumentDetails(it) }
    }

    /**
     * Returns the store's Single as is. Its String value is not mapped.
     */
    override fun revertTo(version: Int, documentId: String): Single<String> {
        return factory.create().revertDocumentBy(documentId, version)
    }

    /**
     * Offset and rows go to the store unchanged; this repository does no paging arithmetic or
     * bounds checks.
     */
    override fun getDocuments(offset: Int, rows: Int, sortCriteria: SortCriteria): Observable<List<DocumentDomain>> {
        return factory.create().getDocumentsRange(offset, rows, sortCriteria).map { mapper.transformSimpleList(it) }
    }

    /**
     * Each store emission and the completion are shifted by 200 ms before mapping, so subscribers
     * see the details no earlier than 200 ms after the store delivers them.
     */
    override fun getDocument(documentId: String): Observable<DocumentDetailsDomain> {
        return factory.create().getDocument(documentId).delay(200, TimeUnit.MILLISECONDS).map { mapper.transformDocumentDetails(it) }
    }

    override fun getDocuments(documentIds: List<String>): Observable<List<DocumentDetailsDomain>> {
        return factory.create().getDocuments(documentIds).map { mapper.transformDocumentDetailsList(it) }
    }

    override fun renameDocument(documentId: String, documentName: String): Observable<String> {
        return factory.create().renameDocument(documentId, documentName)
    }

    override fun getUserDocuments(userId: String, offset: Int, rows: Int, sortCriteria: SortCriteria): Observable<List<DocumentDomain>> {
        return factory.create().getUserDocumentsRange(userId, offset, rows, sortCriteria).map { mapper.transformSimpleList(it) }
    }

    /**
     * The mapper converts the domain request into the store's query form before the call, and
     * converts the raw result back afterwards. Both conversions therefore depend on the same
     * mapper.
     */
    override fun searchDocuments(documentRequestDomain: DocumentRequestDomain): Observable<DocumentSearchDomain> {
        return factory.create()
            .searchDocumentsByQuery(mapper.transformSearch(documentRequestDomain))
            .map { mapper.transformSearchResult(it) }
    }

    /**
     * The share and unshare calls forward the domain request objects directly to the store. The
     * store returns domain status types, so no mapping is applied.
     */
    override fun shareDocument(shareDomainRequest: ShareDocumentDomainRequest): Observable<DocumentShareStatus> {
        return factory.create().shareDocument(shareDomainRequest)
    }

    override fun shareDocuments(shareDomainRequest: ShareDocumentsDomainRequest): Observable<DocumentShareStatus> {
        return factory.create().shareDocuments(shareDomainRequest)
    }

    override fun unShareDocument(unShareRequest: UnShareDocumentDomainRequest): Observable<DocumentUnShareStatus> {
        return factory.create().unShareDocument(unShareRequest)
    }

    override fun unShareDocuments(unShareDomainRequest: UnShareDocumentListDomainRequest): Observable<DocumentUnShareStatus> {
        return factory.create().unShareDocumentList(unShareDomainRequest)
    }

    /**
     * The tag calls hand both lists to the store and return its Single of strings unmapped. Empty
     * lists go through unchanged.
     */
    override fun removeTagsFromDocuments(documentIds: List<String>, tags: List<String>): Single<List<String>> {
        return factory.create().removeTagsFromDocuments(documentIds, tags)
    }

    override fun addTagsToDocuments(documentIds: List<String>, tags: List<String>): Single<List<String>> {
        return factory.create().addTagsToDocuments(documentIds, tags)
    }
}
