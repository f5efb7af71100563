/*
 * Loads one page of a collection's documents through the GetCollectionDocuments use case, maps
 * them from domain models to presentation models and hands them to an attached
 * CollectionDocumentsView. getDocuments shows the loading indicator, passes the request parameters
 * to the use case and runs it with an inner observer. That observer hides loading and either
 * presents each received list or shows an error, and it reports the end of the stream through
 * onCollectionDocumentsLoaded. The view field is shared with the observer and read at callback
 * time, so a view detached before a result arrives receives nothing.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.collections

import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.collection.GetCollectionDocuments
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper

import timber.log.Timber

/**
 * Presenter that gets Collection documents and controls [CollectionDocumentsView]
 */
class CollectionDocumentsPresenter
constructor(private val mapper: DocumentModelMapper,
            private val getCollectionDocuments: GetCollectionDocuments) {

    var view: CollectionDocumentsView? = null
        private set


    fun attachView(view: CollectionDocumentsView) {
        this.view = view
    }

    fun detachView(view: CollectionDocumentsView) {
        this.view = null
        getCollectionDocuments.dispose()
    }

    /**
     * Gets collection documents and presents them in [CollectionDocumentsView].
     */
    fun getDocuments(collectionId: String,
                     page: Int,
                     pageSize: Int,
                     sortCriteria: SortCriteria) {

        // With no view attached this does nothing, yet the request below still runs.
        view?.showLoading()

        // collectionId, page, pageSize and sortCriteria are forwarded unchanged, with no range
        // check here.
        getCollectionDocuments.setData(false, collectionId, page, pageSize, sortCriteria)
        getCollectionDocuments.execute(GetDocumentsObserver())
    }

    private inner class GetDocumentsObserver : DefaultObserver<List<DocumentDomain>>() {
        override fun onComplete() {
            // Loading is hidden in onNext and onError, not here.
            view?.onCollectionDocumentsLoaded()
        }

        override fun onError(exception: Throwable) {
            Timber.e(exception)

            view?.let {
                it.hideLoading()
                it.showError(ErrorMessageFactory.create(it.appContext, DefaultErrorBundle(exception as Exception).exception))
            }
        }

        override fun onNext(result: List<DocumentDomain>) {
            view?.let {
                it.hideLoading()
                // transformList converts the whole DocumentDomain list into DocumentModel items
                // before they are presented.
                it.presentCollectionDocuments(mapper.transformList(result))
            }
        }
    }
}
