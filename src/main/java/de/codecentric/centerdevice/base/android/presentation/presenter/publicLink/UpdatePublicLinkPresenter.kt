package de.codecentric.centerdevice.base.android.presentation.presenter.publicLink

import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.publiclink.UpdatePublicLink
import de.codecentric.centerdevice.base.android.domain.model.PublicLinkDomain
import de.codecentric.centerdevice.base.android.domain.model.PublicLinkRequestDomain
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import de.codecentric.centerdevice.base.android.presentation.mapper.PublicLinkModelMapper
import de.landbw.izlbw.izmyshare.android.R

/**
 * [Presenter] that controls communication between views and models of the presentation
 * layer.
 */
class UpdatePublicLinkPresenter(private val mapper: PublicLinkModelMapper, private val updatePublicLink: UpdatePublicLink) {

    var linkView: UpdatePublicLinkView? = null
        private set


    /**
     * Clears the attached view whatever is passed, then disposes the interactor.
     */
    fun detachView(@Suppress("UNUSED_PARAMETER") view: UpdatePublicLinkView) {
        linkView = null
        updatePublicLink.dispose()
    }

    fun attachView(view: UpdatePublicLinkView) {
        linkView = view
    }

    fun updatePublicLink(linkId: String, requestDomain: PublicLinkRequestDomain) {
        // Throws IllegalArgumentException if no view is attached; nothing is requested in that
        // case.
        if (linkView == null)
            throw IllegalArgumentException("View interface cannot be null!")
        linkView!!.showLoading()
        // Id and request are set together before execute, which takes only the observer.
        updatePublicLink.setIdAndRequest(linkId, requestDomain)
        updatePublicLink.execute(UpdatePublicLinkObserver())
    }

    private inner class UpdatePublicLinkObserver : DefaultObserver<PublicLinkDomain>() {
        override fun onComplete() {
            linkView?.hideLoading()
        }

        override fun onError(exception: Throwable) {
            exception.printStackTrace()
            linkView?.apply {
                hideLoading()
                // DefaultErrorBundle takes an Exception. A Throwable that is not one is replaced
                // by a new Exception carrying the generic localized message, so the view always
                // gets a check message.
                if (exception is Exception)
                    showError(ErrorMessageFactory.createCheckMessage(
                            appContext, DefaultErrorBundle(exception).exception))
                else
                    showError(ErrorMessageFactory.createCheckMessage(
                            appContext, DefaultErrorBundle(Exception(appContext.getString(R.string.exception_message_generic))).exception))
            }
        }

        override fun onNext(result: PublicLinkDomain) {
            linkView?.presentUpdatedPublicLink(mapper.transform(result))
        }
    }
}
