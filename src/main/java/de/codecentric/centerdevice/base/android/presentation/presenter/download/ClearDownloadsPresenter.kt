/*
 * Runs the clear-downloads use case for one attached view and reports the emitted count back to
 * it. The view is held in a single nullable field, and starting a clear without a view throws. The
 * subscriber reads that field at delivery time, so results that arrive after detach are dropped.
 * Errors are only logged, so the view gets no callback on failure.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.download

import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.download.ClearDownloads
import de.codecentric.centerdevice.base.android.presentation.mapper.DocumentDownloadModelMapper
import io.reactivex.observers.DisposableObserver

import timber.log.Timber

class ClearDownloadsPresenter(private val clearUploaded: ClearDownloads,
                              @Suppress("UNUSED_PARAMETER")private val documentMapper: DocumentDownloadModelMapper) {
    private var view: ClearDownloadsCallback? = null

    /**
     * Clears whichever view is attached; the argument is not compared with it.
     */
    fun detachView(view: ClearDownloadsCallback) {
        this.view = null
    }

    fun attachView(view: ClearDownloadsCallback) {
        this.view = view
    }

    fun clearAllDownloads() {
        if (view == null) {
            throw IllegalArgumentException("View interface cannot be null!")
        }
        clearUploaded.execute(ClearDownloadsSubscriber() as DisposableObserver<Int>)
    }


    inner class ClearDownloadsSubscriber : DefaultObserver<Any>() {
        override fun onNext(result: Any) {
            onNext((result as Number).toInt())
        }

        override fun onError(exception: Throwable) {
            Timber.e(exception)
        }


        fun onNext(count: Int) {
            view?.onDownloadsCleared(count)
        }
    }
}
