/*
 * Loads completed downloads in a chosen sort order and presents them to one attached view as
 * mapped document models. A request needs an attached view; it shows the view's loading screen,
 * passes the sort criteria to the use case and runs it with an inner subscriber. The subscriber
 * maps each emitted list and hides the loading screen on completion or error. Every callback
 * checks the view again, so results that arrive after detach are dropped.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.download

import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.download.GetAllCompletedDownloads
import de.codecentric.centerdevice.base.android.domain.model.DocumentDomain
import de.codecentric.centerdevice.base.android.domain.model.SortCriteria
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentModelMapper
import de.codecentric.centerdevice.base.android.presentation.model.DocumentModel
import io.reactivex.observers.DisposableObserver

import timber.log.Timber

class GetAllDownloadsPresenter(private val getAllCompletedDownloads: GetAllCompletedDownloads,
                               private val mapper: DocumentModelMapper) {

    private var view: GetAllDownloadsView? = null

    fun attachView(view: GetAllDownloadsView) {
        this.view = view
    }

    fun detachView(view: GetAllDownloadsView) {
        // Clears the view before disposing the use case; the argument is not compared with the
        // attached view.
        this.view = null
        getAllCompletedDownloads.dispose()
    }

    fun getAllDownloads(sortCriteria: SortCriteria) {
        if (view != null) {
            view!!.showLoadingScreen()
            getAllCompletedDownloads.setData(sortCriteria)
            getAllCompletedDownloads.execute(GetAllDownloadsSubscriber() as DisposableObserver<List<DocumentDomain>>)
        } else {
            throw RuntimeException("Get downloads view must not be null in GetAllDownloadsPresenter")
        }
    }

    fun getAllDownloads() {
        // Without an explicit order, downloads are sorted by DOWNLOAD_DATE_DESC.
        getAllDownloads(SortCriteria.DOWNLOAD_DATE_DESC)
    }

    inner class GetAllDownloadsSubscriber : DefaultObserver<Any>() {
        override fun onNext(result: Any) {
            onNext(result as List<DocumentDomain>)
        }

        override fun onComplete() {
            if (view != null) {
                view!!.hideLoadingScreen()
            }
        }

        override fun onError(exception: Throwable) {
            // Errors are logged and end the loading screen, but the view receives no error
            // message.
            Timber.e(exception)
            if (view != null) {
                view!!.hideLoadingScreen()
            }
        }

        fun onNext(results: List<DocumentDomain>) {
            if (view != null) {
                // Presized to the result count. Mapping is one-to-one, so ten domain documents
                // give ten models in the same order.
                val documents = ArrayList<DocumentModel>(results.size)
                for (result in results) {
                    documents.add(mapper.transform(result))
                }
                view!!.presentDownloads(documents)
            }
        }
    }
}
