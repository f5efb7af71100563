/*
 * Loads a page of one user's documents for a single attached view and reports the result, handling
 * tenant errors apart from other errors. getUserDocumentsRange shows loading, passes user ID,
 * offset, rows and sort criteria to GetMyDocuments and runs it with a new GetDocumentsObserver.
 * That observer's callbacks reach the view only while it is attached. Detaching disposes the use
 * case and clears the view.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.documents

import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.exception.tenant.BlockedTenantException
import de.codecentric.centerdevice.base.android.domain.exception.tenant.TenantHasExpiredException
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.document.GetMyDocuments
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper
import timber.log.Timber

/**
 * Presenter that controls communication between views and models of the presentation
 * layer.
 */
class MyDocumentsPresenter(
    private val documentModelMapper: DocumentModelMapper,
    private val getMyDocuments: GetMyDocuments
) {

     /**
      * Set only through attachView and detachView; detachView clears it whatever view it is
      * passed.
      */
     var myDocumentsView: MyDocumentsView? = null
        private set

    fun detachView(view: MyDocumentsView) {
        getMyDocuments.dispose()
        this.myDocumentsView = null
    }

    fun attachView(view: MyDocumentsView) {
        myDocumentsView = view
    }

    fun getUserDocumentsRange(userId: String, offset: Int, rows: Int, sortCriteria: SortCriteria) {
        // Throws IllegalArgumentException when no view is attached, so nothing is loaded.
        requireNotNull(myDocumentsView) { "View interface cannot be null!" }

        myDocumentsView?.showLoading()
        getMyDocuments.setData(userId, offset, rows, sortCriteria)
        getMyDocuments.execute(GetDocumentsObserver())
        Timber.e("getUserDocumentsRange offset $offset rows $rows id $userId")
    }


    inner class GetDocumentsObserver : DefaultObserver<List<DocumentDomain>>() {

        override fun onNext(result: List<DocumentDomain>) {
            // Domain documents are mapped to DocumentModel before the view sees them.
            myDocumentsView?.presentMyDocuments(documentModelMapper.transformList(result))
        }

        override fun onComplete() {
            myDocumentsView?.hideLoading()
        }

        override fun onError(exception: Throwable) {

            Timber.e(exception)
            myDocumentsView?.run {
                hideLoading()

                // Loading is hidden first in every branch. Example: a BlockedTenantException calls
                // tenantBlockedError and a TenantHasExpiredException calls tenantExpiredError, and
                // neither builds a message. Any other error becomes text through
                // ErrorMessageFactory and is passed to showError.
                when (exception) {
                    is BlockedTenantException -> tenantBlockedError()

                    is TenantHasExpiredException -> tenantExpiredError()

                    else -> {
                        val errorMessage = ErrorMessageFactory.create(appContext, DefaultErrorBundle(exception as Exception).exception)
                        showError(errorMessage)
                    }
                }

            }
        }
    }

}
