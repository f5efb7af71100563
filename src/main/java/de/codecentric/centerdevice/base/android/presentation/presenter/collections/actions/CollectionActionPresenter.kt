/*
 * Runs four collection use cases (create, rename, delete and erase) and reports their results to
 * every attached view. Each action first requires at least one attached view, then switches every
 * view into loading, hands its arguments to the use case through setData and executes it with a
 * new inner observer. The observers read the shared view set only when a callback fires, so views
 * attached or removed after the call are the ones notified. detachView disposes all four use
 * cases, whichever view is leaving.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.collections.actions

import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.collection.CreateCollection
import de.codecentric.centerdevice.base.android.domain.interactor.collection.DeleteCollection
import de.codecentric.centerdevice.base.android.domain.interactor.collection.EraseCollection
import de.codecentric.centerdevice.base.android.domain.interactor.collection.RenameCollection
import de.codecentric.centerdevice.base.android.domain.model.collection.CollectionDeletionStatus
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory

import timber.log.Timber

class CollectionActionPresenter(
        private val createCollection: CreateCollection,
        private val renameCollection: RenameCollection,
        private val deleteCollection: DeleteCollection,
        private val eraseCollection: EraseCollection
) {

    /**
     * A hash set, so attaching the same view twice keeps one entry, and iteration order is
     * unspecified. Every observer callback loops over this set.
     */
    private val collectionActionViews = HashSet<CollectionActionView>()

    fun attachView(view: CollectionActionView) {
        collectionActionViews.add(view)
    }

    /**
     * All four use cases are disposed even while other views stay attached. removeView throws if
     * the set is already empty, so a second detach after the last view has gone fails.
     */
    fun detachView(view: CollectionActionView) {
        createCollection.dispose()
        renameCollection.dispose()
        deleteCollection.dispose()
        eraseCollection.dispose()
        removeView(view)
    }

    fun createCollection(collectionName: String) {
        // Throws IllegalArgumentException, not IllegalStateException, when called before
        // attachView.
        if (collectionActionViews.isEmpty()) throw IllegalArgumentException("Not initialized view in ${CollectionActionPresenter::class.java.simpleName}")

        for (view in collectionActionViews) {
            view.showLoading()
        }

        // The name is passed through setData rather than execute, so setData must come first.
        createCollection.setData(collectionName)
        createCollection.execute(CreateCollectionObserver())
    }

    fun renameCollection(collectionId: String, collectionName: String) {
        if (collectionActionViews.isEmpty()) throw IllegalArgumentException("Not initialized view in ${CollectionActionPresenter::class.java.simpleName}")

        for (view in collectionActionViews) {
            view.showLoading()
        }

        renameCollection.setData(collectionId, collectionName)
        renameCollection.execute(RenameCollectionObserver())
    }

    /**
     * Chooses the use case by subclass. For example, DeleteAction.erase() reaches eraseCollection,
     * and DeleteAction.delete() reaches deleteCollection.
     */
    fun deleteCollection(collectionId: String, action: DeleteAction) {
        when(action) {
            is DeleteAction.DELETE -> deleteCollection(collectionId)
            is DeleteAction.ERASE -> eraseCollection(collectionId)
        }
    }

    private fun eraseCollection(collectionId: String) {
        if (collectionActionViews.isEmpty()) throw IllegalArgumentException("Not initialized view in ${CollectionActionView::class.java.simpleName}")

        for (view in collectionActionViews) {
            view.showLoading()
        }

        eraseCollection.setData(collectionId)
        eraseCollection.execute(EraseCollectionObserver())
    }

    private fun deleteCollection(collectionId: String) {
        if (collectionActionViews.isEmpty()) throw IllegalArgumentException("Not initialized view in ${CollectionActionView::class.java.simpleName}")

        for (view in collectionActionViews) {
            view.showLoading()
        }

        deleteCollection.setData(collectionId)
        deleteCollection.execute(DeleteCollectionObserver())
    }

    private fun removeView(view: CollectionActionView) {
        // Throws only when the set is completely empty. Removing a view that isn't in a non-empty
        // set does nothing.
        if (collectionActionViews.isEmpty()) throw IllegalStateException("Trying to remove view from empty set in ${CollectionActionPresenter::class.java.simpleName}")
        collectionActionViews.remove(view)
    }

    /**
     * onNext passes the new collection id to each view. Loading is hidden only in onComplete or
     * onError.
     */
    private inner class CreateCollectionObserver : DefaultObserver<String>() {
        override fun onNext(result: String) {
            for (view in collectionActionViews) {
                view.onCollectionCreated(result)
            }
        }

        override fun onError(exception: Throwable) {
            // If every view was detached before the error arrives, this throws inside the callback
            // and no view is told.
            if (collectionActionViews.isEmpty()) throw IllegalArgumentException("Not initialized view in ${CollectionActionPresenter::class.java.simpleName}")

            Timber.e(exception)

            // The message is built once, using the appContext of whichever view the hash set
            // returns first, and then shared by all views.
            val errorMessage = ErrorMessageFactory.create(collectionActionViews.first().appContext,
                    DefaultErrorBundle(exception as Exception).exception)

            // Each view leaves loading before it is shown the error.
            for (view in collectionActionViews) {
                view.hideLoading()
                view.showError(errorMessage)
            }
        }

        override fun onComplete() {
            for (view in collectionActionViews) {
                view.hideLoading()
            }
        }

    }

    /**
     * The id/name pair from the use case goes to onCollectionRenamed unchanged.
     */
    private inner class RenameCollectionObserver : DefaultObserver<Pair<String, String>>() {

        override fun onNext(result: Pair<String, String>) {
            for (view in collectionActionViews) {
                view.onCollectionRenamed(result)
            }
        }

        override fun onComplete() {
            for (view in collectionActionViews) {
                view.hideLoading()
            }
        }

        override fun onError(exception: Throwable) {
            if (collectionActionViews.isEmpty()) throw IllegalArgumentException("Not initialized view in ${CollectionActionPresenter::class.java.simpleName}")

            Timber.e(exception)

            val errorMessage = ErrorMessageFactory.create(collectionActionViews.first().appContext,
                    DefaultErrorBundle(exception as Exception).exception)

            for (view in collectionActionViews) {
                view.hideLoading()
                view.showError(errorMessage)
            }
        }
    }

    /**
     * The same flow as creation, but the String result is handed to onCollectionDeleted.
     */
    private inner class DeleteCollectionObserver : DefaultObserver<String>() {
        override fun onNext(result: String) {
            for (view in collectionActionViews) {
                view.onCollectionDeleted(result)
            }
        }

        override fun onError(exception: Throwable) {
            if (collectionActionViews.isEmpty()) throw IllegalArgumentException("Not initialized view in ${CollectionActionPresenter::class.java.simpleName}")

            Timber.e(exception)

            val errorMessage = ErrorMessageFactory.create(collectionActionViews.first().appContext,
                    DefaultErrorBundle(exception as Exception).exception)

            for (view in collectionActionViews) {
                view.hideLoading()
                view.showError(errorMessage)
            }
        }

        override fun onComplete() {
            for (view in collectionActionViews) {
                view.hideLoading()
            }
        }

    }

    /**
     * Erase reports no value. Instead it chooses one of two view callbacks based on the deletion
     * status.
     */
    private inner class EraseCollectionObserver : DefaultObserver<CollectionDeletionStatus>() {
        override fun onNext(result: CollectionDeletionStatus) {
            // A status that is neither of the two listed types reaches no view callback. Loading
            // still ends in onComplete.
            when(result) {
                is CollectionDeletionStatus.OnlyOwnedCollectionContentDeleted -> {
                    for (view in collectionActionViews) {
                        view.onCollectionOwnedContentErased()
                    }
                }
                is CollectionDeletionStatus.AllCollectionContentDeleted -> {
                    for (view in collectionActionViews) {
                        view.onCollectionAndAllContentErased()
                    }
                }
            }
        }

        override fun onComplete() {
            for (view in collectionActionViews) {
                view.hideLoading()
            }
        }

        override fun onError(exception: Throwable) {
            if (collectionActionViews.isEmpty()) throw IllegalArgumentException("Not initialized view in ${CollectionActionPresenter::class.java.simpleName}")

            Timber.e(exception)

            val errorMessage = ErrorMessageFactory.create(collectionActionViews.first().appContext,
                    DefaultErrorBundle(exception as Exception).exception)

            for (view in collectionActionViews) {
                view.hideLoading()
                view.showError(errorMessage)
            }
        }

    }
}
