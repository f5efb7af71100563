/*
 * Loads the root-level collections and folders through the GetRootCollections use case, sorted by
 * a criteria that the presenter remembers, and shows them in an attached CollectionsRootView.
 * getRootCollections requires an attached view. It shows loading, stores the chosen sort criteria
 * as the new default and runs the use case with an inner observer. The observer presents each
 * mapped list and signals completion. On failure it hides loading and reacts according to the
 * exception type: a blocked tenant, an expired tenant, or a general error message built by
 * showErrorMessage. The presenter and its observer share the view field.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.collections

import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.exception.ErrorBundle
import de.codecentric.centerdevice.base.android.domain.exception.tenant.BlockedTenantException
import de.codecentric.centerdevice.base.android.domain.exception.tenant.TenantHasExpiredException
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.collection.GetRootCollections
import de.codecentric.centerdevice.base.android.domain.model.CollectionDomain
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import de.codecentric.centerdevice.base.android.presentation.mapper.CollectionModelMapper
import de.codecentric.centerdevice.base.android.presentation.presenter.search.getFilterSortMode

import timber.log.Timber

/**
 * Presenter that gets Collections and Folders and controls [CollectionsRootView]
 */
class CollectionsRootPresenter
constructor(private val getCollectionsAndFolders: GetRootCollections,
            private val mapper: CollectionModelMapper) {

    var collectionsView: CollectionsRootView? = null
        private set
    // Starts from getFilterSortMode() and is replaced by every call to getRootCollections, so a
    // later call without arguments reuses the last criteria used.
    private var defaultSortCriteria: SortCriteria = getFilterSortMode()

    fun attachView(view: CollectionsRootView) {
        this.collectionsView = view
    }

    fun detachView(view: CollectionsRootView) {
        getCollectionsAndFolders.dispose()
        this.collectionsView = null
    }

    /**
     * Requests the root collections sorted by [sortCriteria]
     * and presents them in [CollectionsRootView]
     */
    fun getRootCollections(sortCriteria: SortCriteria = defaultSortCriteria) {
        // Requires an attached view; otherwise it throws IllegalArgumentException before the
        // loading state or the sort default changes.
        if (collectionsView == null) {
            throw IllegalArgumentException("View interface cannot be null!")
        }
        collectionsView?.showLoading()

        // Stored before the use case runs. For example, calling getRootCollections(X) and then
        // getRootCollections() requests X both times.
        defaultSortCriteria = sortCriteria

        getCollectionsAndFolders.setData(sortCriteria)
        getCollectionsAndFolders.execute(GetAllCollectionsAndFoldersObserver())
    }

    /**
     * Shows user an error message
     *
     * @param bundle              [ErrorBundle] that contains an exception
     */
    private fun showErrorMessage(bundle: ErrorBundle) {
        // Needs an attached view for its context. Its only caller is the observer's error branch,
        // which runs inside collectionsView?.let.
        val errorMessage = ErrorMessageFactory.create(collectionsView!!.appContext, bundle.exception)
        collectionsView?.showError(errorMessage)
    }

    private inner class GetAllCollectionsAndFoldersObserver : DefaultObserver<List<CollectionDomain>>() {
        override fun onComplete() {
            collectionsView?.onRootCollectionsLoaded()
        }

        override fun onError(exception: Throwable) {
            Timber.e(exception)

            collectionsView?.let {
                it.hideLoading()

                // The two tenant exceptions get their own view callbacks instead of a text
                // message. Any other exception is wrapped in DefaultErrorBundle and shown through
                // showErrorMessage.
                when (exception) {
                    is BlockedTenantException -> it.tenantBlockedError()
                    is TenantHasExpiredException -> it.tenantExpiredError()
                    else -> this@CollectionsRootPresenter.showErrorMessage(DefaultErrorBundle(exception as Exception))
                }
            }
        }

        override fun onNext(result: List<CollectionDomain>) {
            // transformToRootList maps the CollectionDomain items into CollectionOrFolderModel
            // entries for the view.
            collectionsView?.presentRootCollections(mapper.transformToRootList(result))
        }
    }
}
