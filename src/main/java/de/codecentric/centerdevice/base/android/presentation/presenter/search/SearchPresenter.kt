/*
 * Runs paged document searches for a result list and hands each mapped result to the attached
 * view. searchDocumentsBy shows loading and builds a request scoped by the originating screen,
 * with the caller's offset and a fixed page size. It stores the request identifier and executes
 * SearchDocuments with a new SearchDocumentsObserver. Results carrying any identifier other than
 * the stored one are discarded, so paging or retyping quickly shows only the latest response. The
 * view is held nullably between attachView and detachView, which also disposes the interactor.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.search

import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.document.SearchDocuments
import de.codecentric.centerdevice.base.android.domain.model.Collection
import de.codecentric.centerdevice.base.android.domain.model.DocumentRequestDomain
import de.codecentric.centerdevice.base.android.domain.model.DocumentSearchDomain
import de.codecentric.centerdevice.base.android.domain.model.Folder
import de.codecentric.centerdevice.base.android.domain.model.User
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper
import de.codecentric.centerdevice.base.android.presentation.mapper.searchrequest.Filter

import timber.log.Timber

class SearchPresenter(private val searchDocuments: SearchDocuments,
                      private val mapper: DocumentModelMapper) {

    /**
     * Set by attachView and cleared by detachView; while it is null, loading, results and errors
     * all go unseen.
     */
    private var searchView: SearchView? = null
    /**
     * Written just before each execute and read by every observer to recognise the current
     * request.
     */
    private var latestRequestIdentifier: String? = null

    fun attachView(view: SearchView) {
        searchView = view
    }

    fun detachView(view: SearchView) {
        searchDocuments.dispose()
        searchView = null
    }

    /**
     * The caller must supply a non-null filter; offset is forwarded unchanged together with
     * DOCUMENT_LIST_PAGINATION_LIMIT as the page limit.
     */
    fun searchDocumentsBy(searchText: String, filter: Filter?, offset: Long, searchInfo: Pair<String, String>) {

        searchView?.showLoading()

        // Recording the identifier before execute keeps a fast first result from being taken for a
        // stale one.
        searchDocuments.setData(createSearchDomainObject(searchInfo, searchText, filter!!, offset).also {
            latestRequestIdentifier = it.requestIdentifier
            Timber.d("Search request:$it")
        })
        searchDocuments.execute(SearchDocumentsObserver())
    }

    /**
     * Each screen key yields the same text, mapped filter, no facets, offset and page limit.
     * FolderScreen, CollectionScreen and MyDocumentScreen also add a Folder, Collection or User
     * scope built from searchInfo.second; for example ("MyDocumentScreen", "u7") restricts the
     * search to User("u7"). The sort order depends on whether the search text is blank.
     */
    private fun createSearchDomainObject(searchInfo: Pair<String, String>, searchText: String, filter: Filter, offset: Long): DocumentRequestDomain {
        when (searchInfo.first) {
            "AllDocumentScreen" -> return DocumentRequestDomain.createWith(searchText,
                                                                           mapper.filterToDomain(filter),
                                                                           null,
                                                                           offset,
                                                                           Companion.DOCUMENT_LIST_PAGINATION_LIMIT,
                                                                           createDocumentRequestSortCriteria(searchText))
            "FolderScreen" -> return DocumentRequestDomain.createWith(searchText,
                                                                     mapper.filterToDomain(filter),
                                                                     null,
                                                                     offset,
                                                                     Companion.DOCUMENT_LIST_PAGINATION_LIMIT,
                                                                     Folder(searchInfo.second),
                                                                     createDocumentRequestSortCriteria(searchText))
            "CollectionsListScreen" -> return DocumentRequestDomain.createWith(searchText,
                                                                        mapper.filterToDomain(filter),
                                                                        null,
                                                                        offset,
                                                                        Companion.DOCUMENT_LIST_PAGINATION_LIMIT,
                                                                        createDocumentRequestSortCriteria(searchText))
            "CollectionScreen" -> return DocumentRequestDomain.createWith(searchText,
                                                                         mapper.filterToDomain(filter),
                                                                         null,
                                                                         offset,
                                                                         Companion.DOCUMENT_LIST_PAGINATION_LIMIT,
                                                                         Collection(searchInfo.second),
                                                                         createDocumentRequestSortCriteria(searchText))
            "MyDocumentScreen" -> return DocumentRequestDomain.createWith(searchText,
                                                                    mapper.filterToDomain(filter),
                                                                    null,
                                                                    offset,
                                                                    Companion.DOCUMENT_LIST_PAGINATION_LIMIT,
                                                                    User(searchInfo.second),
                                                                    createDocumentRequestSortCriteria(searchText))
        }

        // Unknown or empty screen keys fall through to an unscoped request, the same one that
        // AllDocumentScreen and CollectionsListScreen produce.
        return DocumentRequestDomain.createWith(searchText,
                                                mapper.filterToDomain(filter),
                                                null,
                                                offset,
                                                Companion.DOCUMENT_LIST_PAGINATION_LIMIT,
                                                createDocumentRequestSortCriteria(searchText))
    }

    /**
     * One instance is created per search; as an inner class it checks results against the
     * presenter's current latestRequestIdentifier when they arrive, not against the value at
     * creation.
     */
    inner class SearchDocumentsObserver : DefaultObserver<DocumentSearchDomain>() {

        override fun onNext(result: DocumentSearchDomain) {
            // Ignore results of outdated requests
            if (result.requestIdentifier != latestRequestIdentifier) return
            // The mapper turns the domain result into the SearchModel that the view renders.
            searchView?.presentSearchResult(mapper.transformSearchResult(result)!!)
        }

        /**
         * Logs the throwable, hides loading and shows a message created from the view's appContext
         * and the wrapped exception.
         */
        override fun onError(exception: Throwable) {
            Timber.e(exception)
            searchView?.apply {
                hideLoading()
                showError(ErrorMessageFactory.create(appContext, DefaultErrorBundle((exception as Exception)).exception))
            }
        }

        /**
         * Loading is hidden only here or in onError, so it stays visible until the stream ends.
         */
        override fun onComplete() {
            searchView?.hideLoading()
        }
    }

    companion object {
        /**
         * Page size sent with every document search request.
         */
        const val DOCUMENT_LIST_PAGINATION_LIMIT = 50
    }
}
