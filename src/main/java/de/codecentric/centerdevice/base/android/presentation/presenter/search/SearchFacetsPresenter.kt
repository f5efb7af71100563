/*
 * Runs a document search only to get facet counts and the hit total for a view. The search is
 * scoped by the screen it was started from. searchFacetsBy shows loading, builds a
 * DocumentRequestDomain, records its request identifier and executes the SearchDocuments
 * interactor with a fresh SearchFacetsObserver. The observer drops any result whose identifier
 * differs from the most recently recorded one, so only the newest request reaches the view. Every
 * view call goes through a nullable reference set by attachView, and detachView disposes the
 * interactor and clears that reference.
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
import de.codecentric.centerdevice.base.android.presentation.mapper.searchrequest.Facet
import de.codecentric.centerdevice.base.android.presentation.mapper.searchrequest.Filter
import de.codecentric.centerdevice.base.android.presentation.model.SearchModel

import timber.log.Timber

class SearchFacetsPresenter(private val searchDocuments: SearchDocuments,
                            private val mapper: DocumentModelMapper) {

    /**
     * Null until attachView and again after detachView; every call on the view is null-safe, so
     * callbacks that arrive while no view is attached change nothing on screen.
     */
    private var searchView: SearchFacetsView? = null
    /**
     * Identifier of the last request handed to the interactor; every SearchFacetsObserver compares
     * incoming results against it.
     */
    private var latestRequestIdentifier: String? = null

    fun attachView(view: SearchFacetsView) {
        searchView = view
    }

    fun detachView(view: SearchFacetsView) {
        // The interactor is disposed first, then the view reference is cleared so any later
        // observer callback finds no view.
        searchDocuments.dispose()
        searchView = null
    }

    /**
     * searchInfo pairs a screen key with an identifier for that screen's scope, for example
     * ("FolderScreen", folder id); filter and facets may be null and go to the mapper as they are.
     */
    fun searchFacetsBy(searchText: String,
                       filter: Filter?,
                       facets: List<Facet>?,
                       searchInfo: Pair<String, String>) {

        searchView?.showLoading()

        // The identifier is stored inside also, before execute, so a result for this request that
        // arrives at once already matches latestRequestIdentifier; a newer call overwrites it, and
        // this request's results are then ignored.
        searchDocuments.setData(createSearchDomainObject(searchInfo, searchText, filter, facets).also {
            latestRequestIdentifier = it.requestIdentifier
            Timber.d("Search request:$it")
        })
        // A new observer is created on each call, but all of them read the same
        // latestRequestIdentifier field, so older ones stop delivering once a newer search starts.
        searchDocuments.execute(SearchFacetsObserver())
    }

    private fun createSearchDomainObject(searchInfo: Pair<String, String>,
                                         searchText: String,
                                         filter: Filter?,
                                         facets: List<Facet>?): DocumentRequestDomain {
        // Keys that carry a scope add a Folder, Collection or User built from searchInfo.second;
        // for example ("CollectionScreen", "c1") limits the request to Collection("c1"). Both
        // numeric arguments are 0 here, whereas the document search passes an offset and a page
        // limit in those places. Sorting follows the search text: blank text uses the filter sort
        // mode, any other text uses the fulltext mode.
        when (searchInfo.first) {
            "AllDocumentScreen" -> return DocumentRequestDomain.createWith(searchText,
                                                                           mapper.filterToDomain(filter),
                                                                           mapper.facetsToDomain(facets),
                                                                           0,
                                                                           0,
                                                                           createDocumentRequestSortCriteria(searchText))
            "FolderScreen" -> return DocumentRequestDomain.createWith(searchText,
                                                                     mapper.filterToDomain(filter),
                                                                     mapper.facetsToDomain(facets),
                                                                     0,
                                                                     0,
                                                                     Folder(searchInfo.second),
                                                                     createDocumentRequestSortCriteria(searchText))
            "CollectionsListScreen" -> return DocumentRequestDomain.createWith(searchText,
                                                                        mapper.filterToDomain(filter),
                                                                        mapper.facetsToDomain(facets),
                                                                        0,
                                                                        0,
                                                                        createDocumentRequestSortCriteria(searchText))
            "CollectionScreen" -> return DocumentRequestDomain.createWith(searchText,
                                                                         mapper.filterToDomain(filter),
                                                                         mapper.facetsToDomain(facets),
                                                                         0,
                                                                         0,
                                                                         Collection(searchInfo.second),
                                                                         createDocumentRequestSortCriteria(searchText))
            "MyDocumentScreen" -> return DocumentRequestDomain.createWith(searchText,
                                                                    mapper.filterToDomain(filter),
                                                                    mapper.facetsToDomain(facets),
                                                                    0,
                                                                    0,
                                                                    User(searchInfo.second),
                                                                    createDocumentRequestSortCriteria(searchText))
        }

        // Any unmatched key, such as an empty screen name, falls back to an unscoped request
        // identical to the AllDocumentScreen and CollectionsListScreen branches.
        return DocumentRequestDomain.createWith(searchText,
                                                mapper.filterToDomain(filter),
                                                mapper.facetsToDomain(facets),
                                                0,
                                                0,
                                                createDocumentRequestSortCriteria(searchText))
    }

    /**
     * Inner, so it reads latestRequestIdentifier and searchView of the presenter that created it
     * at delivery time.
     */
    inner class SearchFacetsObserver : DefaultObserver<DocumentSearchDomain>() {

        override fun onNext(result: DocumentSearchDomain) {
            // Ignore results of outdated requests
            if (result.requestIdentifier != latestRequestIdentifier) return
            // Delivers the total hit count paired with the facets that the mapper converts to view
            // models.
            searchView?.presentFacetsResult((result.hits to mapper.transformFacets(result.facets)) as Pair<Long, SearchModel.FacetViewModel>)
        }

        /**
         * Logs the error, hides loading and shows a message built from the view's appContext;
         * unlike onNext, no identifier check applies here.
         */
        override fun onError(exception: Throwable) {
            Timber.e(exception)
            searchView?.apply {
                hideLoading()
                showError(ErrorMessageFactory.create(appContext, DefaultErrorBundle((exception as Exception)).exception))
            }
        }

        override fun onComplete() {
            searchView?.hideLoading()
        }
    }
}
