package de.codecentric.centerdevice.base.android.presentation.presenter.publicLink

import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.publiclink.GetPublicLink
import de.codecentric.centerdevice.base.android.domain.model.PublicLinkDomain
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import de.codecentric.centerdevice.base.android.presentation.mapper.PublicLinkModelMapper

/**
 * [Presenter] that controls communication between views and models of the presentation
 * layer.
 */
class GetPublicLinkPresenter(private val mapper: PublicLinkModelMapper, private val getPublicLink: GetPublicLink) {

    var linkView: GetPublicLinkView? = null
        private set


    /**
     * Clears the attached view regardless of the argument, then disposes the interactor.
     */
    fun detachView(@Suppress("UNUSED_PARAMETER") view: GetPublicLinkView) {
        linkView = null
        getPublicLink.dispose()
    }

    fun attachView(view: GetPublicLinkView) {
        linkView = view
    }

    fun getPublicLink(linkId: String) {
        // A view must be attached first; otherwise this throws before anything is loaded.
        if (linkView == null)
            throw IllegalArgumentException("View interface cannot be null!")
        linkView!!.showLoading()
        // The id must be set before execute, since execute takes only the observer.
        getPublicLink.setLinkId(linkId)
        getPublicLink.execute(GetPublicLinkObserver())
    }

    /**
     * Uses ?. on linkView in every callback, so output after detachView is discarded.
     */
    private inner class GetPublicLinkObserver : DefaultObserver<PublicLinkDomain>() {
        override fun onComplete() {
            linkView?.hideLoading()
        }

        override fun onError(exception: Throwable) {
            exception.printStackTrace()
            linkView?.apply {
                hideLoading()
                showError(
                        ErrorMessageFactory.handlePublicLinkException(appContext, exception)
                )
            }
        }

        override fun onNext(result: PublicLinkDomain) {
            linkView?.presentPublicLink(mapper.transform(result))
        }
    }
}
