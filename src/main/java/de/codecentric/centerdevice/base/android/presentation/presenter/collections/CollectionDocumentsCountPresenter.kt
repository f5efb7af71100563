/*
 * Loads the number of documents in one collection through the GetCollectionDocumentsCount use case
 * and passes the result to an attached CollectionDocumentsCountView. A caller attaches a view,
 * then calls getCollectionDocumentsCount with a collection id. The use case receives the id and
 * then runs with an inner observer, whose callbacks read the presenter's current view field each
 * time they fire. detachView clears that field before disposing the use case, so any callback that
 * arrives afterwards finds no view and does nothing.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.collections

import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetCollectionDocumentsCount
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory

import timber.log.Timber

/**
 * Presenter that gets the count of documents in a Collection and controls [CollectionDocumentsCountView]
 */
class CollectionDocumentsCountPresenter
constructor(private val getCollectionDocumentsCount: GetCollectionDocumentsCount) {

    // Shared with the inner observer; it is null while no view is attached, and every callback
    // reads it through a safe call.
    var collectionDocumentsCountView: CollectionDocumentsCountView? = null
        private set

    fun attachView(view: CollectionDocumentsCountView) {
        this.collectionDocumentsCountView = view
    }

    fun detachView(view: CollectionDocumentsCountView) {
        this.collectionDocumentsCountView = null
        getCollectionDocumentsCount.dispose()
    }

    /**
     * Gets the documents count of a collection and presents it in [CollectionDocumentsCountView].
     */
    fun getCollectionDocumentsCount(collectionId: String) {
        // Requires an attached view; without one the call throws IllegalArgumentException before
        // the use case is touched.
        if (collectionDocumentsCountView == null) {
            throw IllegalArgumentException("View interface cannot be null!")
        }
        // The id is set before execute because execute receives only the observer.
        getCollectionDocumentsCount.setCollectionId(collectionId)
        getCollectionDocumentsCount.execute(GetDocumentsCountObserver())
    }

    private inner class GetDocumentsCountObserver : DefaultObserver<Long>() {
        override fun onComplete() {
            this@CollectionDocumentsCountPresenter.collectionDocumentsCountView?.hideLoading()
        }

        override fun onError(exception: Throwable) {
            Timber.e(exception)
            collectionDocumentsCountView?.hideLoading()
            collectionDocumentsCountView?.showError(ErrorMessageFactory.create(this@CollectionDocumentsCountPresenter.collectionDocumentsCountView?.appContext!!, DefaultErrorBundle(exception as Exception).exception))
        }

        override fun onNext(count: Long) {
            // The raw Long is handed to the view unchanged, with no mapping step.
            collectionDocumentsCountView?.showDocumentsCount(count)
        }
    }
}
