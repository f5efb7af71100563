/*
 * Builds the app's endpoint and client configuration, passes it with the given certificates to the
 * CoreSetup interactor, and reports the setup outcome to an attached CoreView. attachView must be
 * called before initAppData, which throws otherwise. The inner observer sends a result to
 * setupSuccess and an error to showErrorMessage, which only logs the mapped message and does not
 * show it on the view.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.core

import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.appsetup.CoreSetup
import de.codecentric.centerdevice.base.android.domain.model.UrlConstantsDomain
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import timber.log.Timber

class CoreAppPresenter(
    private val coreSetup: CoreSetup) {

    private var coreView: CoreView? = null

    fun initAppData(certificates: Array<String>) {
        if (coreView == null) {
            throw IllegalArgumentException("View interface cannot be null!")
        }

        val apiServiceEndpoint = "https://api.docs.example:443/v2/"
        val authServiceEndpoint = "https://auth.docs.example:443/"
        val cdBasePath = "https://www.portal.example/"
        val clientId = "YOUR_CLIENT_ID"
        val tenantId = "YOUR_TENANT_ID"
        val appData = UrlConstantsDomain(apiServiceEndpoint, authServiceEndpoint, cdBasePath, clientId, tenantId, certificates, true)
        // The data is set on the interactor before execute starts it, and execute gets an observer
        // bound to this presenter.
        coreSetup.setAppData(appData)
        coreSetup.execute(
                SetCoreDataObserver())
    }

    fun attachView(view: CoreView) {
        this.coreView = view
    }

    fun setupSuccess(success: Boolean) {
        // With no view attached, the result is silently dropped.
        coreView?.isSetupSuccess(success)
    }

    private fun showErrorMessage(errorBundle: DefaultErrorBundle) {
        coreView?.let {
            Timber.e("showErrorMessage: %s",
                    ErrorMessageFactory.create(it.appContext, errorBundle.exception))
        }
    }

    inner class SetCoreDataObserver : DefaultObserver<Boolean>() {

        override fun onNext(success: Boolean) {
            setupSuccess(success)
        }

        override fun onError(exception: Throwable) {
            Timber.e(exception)
            this@CoreAppPresenter
                    .showErrorMessage(DefaultErrorBundle(exception as Exception))
        }
    }
}
