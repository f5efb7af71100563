/*
 * Fetches one collection's details by id through the GetCollection use case and shows them in an
 * attached CollectionView, or removes the collection from the UI when the lookup reports that it
 * is missing. getCollectionBy shows loading, passes the id to the use case and runs it with an
 * observer that carries the same id, so the error path knows which collection to remove.
 * detachView disposes the use case before it clears the view field that the callbacks read.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.collections

import de.codecentric.centerdevice.base.android.data.exception.CollectionNotFoundException
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.collection.GetCollection
import de.codecentric.centerdevice.base.android.domain.model.CollectionDetailsDomain
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import de.codecentric.centerdevice.base.android.presentation.mapper.CollectionModelMapper

import timber.log.Timber

/**
 * Presenter that gets a Collection and controls [CollectionView]
 */
class CollectionPresenter
constructor(private val useCase: GetCollection,
            private val mapper: CollectionModelMapper) {

    var collectionsView: CollectionView? = null
        private set

    fun attachView(view: CollectionView) {
        this.collectionsView = view
    }

    fun detachView(view: CollectionView) {
        useCase.dispose()
        this.collectionsView = null
    }

    /**
     * Requests the collection with the given id and presents it in [CollectionView]
     */
    fun getCollectionBy(collectionId: String) {
        collectionsView?.showLoading()
        useCase.setData(collectionId)
        useCase.execute(GetCollectionObserver(collectionId))
    }

    // Captures the id at request time so that the not-found branch can name the collection to
    // remove.
    private inner class GetCollectionObserver(private val collectionId: String) : DefaultObserver<CollectionDetailsDomain>() {

        override fun onError(exception: Throwable) {
            Timber.e(exception)

            collectionsView?.let { collectionsView ->
                collectionsView.hideLoading()

                // A missing collection is handled as a removal, not as a failure. For example, a
                // lookup of "abc" that fails with CollectionNotFoundException calls
                // deleteCollectionFromUi("abc") and shows no error message.
                if (exception is CollectionNotFoundException) {
                    collectionsView.deleteCollectionFromUi(collectionId)
                } else {
                    collectionsView.showError(ErrorMessageFactory.create(this@CollectionPresenter.collectionsView?.appContext!!, exception as Exception))
                }
            }
        }

        override fun onNext(result: CollectionDetailsDomain) {
            // Each result is mapped with transformCollectionsDetailsToModel before it is
            // presented.
            collectionsView?.presentCollection(mapper.transformCollectionsDetailsToModel(result))
        }
    }
}
