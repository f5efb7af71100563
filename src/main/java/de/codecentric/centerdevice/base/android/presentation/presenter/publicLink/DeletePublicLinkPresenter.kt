package de.codecentric.centerdevice.base.android.presentation.presenter.publicLink

import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.publiclink.DeletePublicLink
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory

/**
 * [Presenter] that controls communication between views and models of the presentation
 * layer.
 */
class DeletePublicLinkPresenter(
        private val deletePublicLink: DeletePublicLink) {

    var linkView: DeletePublicLinkView? = null
        private set


    /**
     * Any view passed clears the attached one, then the interactor is disposed.
     */
    fun detachView(@Suppress("UNUSED_PARAMETER") view: DeletePublicLinkView) {
        linkView = null
        deletePublicLink.dispose()
    }

    fun attachView(view: DeletePublicLinkView) {
        linkView = view
    }

    fun deletePublicLink(linkId: String) {
        // Throws IllegalArgumentException when no view is attached, before any request starts.
        if (linkView == null)
            throw IllegalArgumentException("View interface cannot be null!")
        linkView!!.showLoading()
        // The id is set on the interactor before execute, which receives only the observer.
        deletePublicLink.setLinkId(linkId)
        deletePublicLink.execute(DeletePublicLinkObserver())
    }

    /**
     * Callbacks go through ?. on linkView, so results after detachView are ignored.
     */
    private inner class DeletePublicLinkObserver : DefaultObserver<Int>() {
        /**
         * The emitted Int is passed to the view unchanged.
         */
        override fun onNext(i: Int) {
            linkView?.publicLinkDeleted(i)
        }

        override fun onComplete() {
            linkView?.hideLoading()
        }

        override fun onError(exception: Throwable) {
            exception.printStackTrace()
            linkView?.apply {
                hideLoading()
                showError(
                        ErrorMessageFactory.createCheckMessage(
                                appContext, DefaultErrorBundle(exception as Exception).exception)
                )
            }
        }
    }
}
