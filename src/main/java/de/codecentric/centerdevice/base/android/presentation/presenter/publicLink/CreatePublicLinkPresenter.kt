package de.codecentric.centerdevice.base.android.presentation.presenter.publicLink

import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.publiclink.CreatePublicLink
import de.codecentric.centerdevice.base.android.domain.model.PublicLinkDomain
import de.codecentric.centerdevice.base.android.domain.model.PublicLinkRequestDomain
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import de.codecentric.centerdevice.base.android.presentation.mapper.PublicLinkModelMapper

/**
 * [Presenter] that controls communication between views and models of the presentation
 * layer.
 */
class CreatePublicLinkPresenter(
        private val mapper: PublicLinkModelMapper,
        private val createPublicLink: CreatePublicLink
) {

    var linkView: CreatePublicLinkView? = null
        private set


    /**
     * The argument is not compared, so any call clears whichever view is attached. The interactor
     * is then disposed.
     */
    fun detachView(@Suppress("UNUSED_PARAMETER") view: CreatePublicLinkView) {
        linkView = null
        createPublicLink.dispose()
    }

    fun attachView(view: CreatePublicLinkView) {
        linkView = view
    }

    fun createPublicLink(request: PublicLinkRequestDomain) {
        // An attached view is required; without one this throws before loading is shown or
        // anything is requested.
        if (linkView == null)
            throw IllegalArgumentException("View interface cannot be null!")
        linkView!!.showLoading()
        // The request is stored on the interactor first, because execute takes only the observer.
        createPublicLink.setRequest(request)
        createPublicLink.execute(CreatePublicLinkObserver())
    }

    /**
     * Inner class, so callbacks read the presenter's current linkView. Each call uses ?., so a
     * result arriving after detachView is dropped instead of reaching a stale view.
     */
    private inner class CreatePublicLinkObserver : DefaultObserver<PublicLinkDomain>() {
        override fun onComplete() {
            linkView?.hideLoading()
        }

        /**
         * Loading is hidden on this path too, so the indicator does not stay visible when creation
         * fails.
         */
        override fun onError(exception: Throwable) {
            exception.printStackTrace()
            linkView?.apply {
                hideLoading()
                showError(
                        ErrorMessageFactory.handlePublicLinkException(appContext, exception))
            }
        }

        override fun onNext(result: PublicLinkDomain) {
            linkView?.presentCreatedPublicLink(mapper.transform(result))
        }
    }
}
