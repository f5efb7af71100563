/*
 * Loads all active tenants for an attached AllTenantsView and reports loading, results and errors
 * back to it. getAllTenants shows loading and runs GetAllActiveTenants with a
 * TenantsCallSubscriber, whose callbacks either map the domain result through TenantModelMapper or
 * turn a failure into a message. Every view call goes through the nullable field, so callbacks
 * that arrive after detachView do nothing, and attachView must come first for anything to show.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.tenants

import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.exception.ErrorBundle
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.tenant.GetAllActiveTenants
import de.codecentric.centerdevice.base.android.domain.model.AllTenantsDomain
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import de.codecentric.centerdevice.base.android.presentation.mapper.TenantModelMapper

import timber.log.Timber

class AllTenantsPresenter(private val getAllActiveTenants: GetAllActiveTenants,
                          private val tenantModelMapper: TenantModelMapper) {
    private var allTenantsView: AllTenantsView? = null

    /**
     * Inner class, so its callbacks read the presenter's current view field rather than a copy
     * taken when the subscriber was created.
     */
    inner class TenantsCallSubscriber : DefaultObserver<AllTenantsDomain>() {
        override fun onNext(result: AllTenantsDomain) {
            displayTenants(result)
        }

        override fun onComplete() {
            hideViewLoading()
        }

        /**
         * Loading is hidden here as well, because a failed run ends the loading state just as
         * onComplete does.
         */
        override fun onError(exception: Throwable) {
            Timber.e(exception)
            hideViewLoading()
            showErrorMessage(DefaultErrorBundle(exception as Exception))
        }
    }

    fun getAllTenants() {
        allTenantsView?.showLoading()
        getAllActiveTenants.execute(TenantsCallSubscriber())
    }

    private fun showErrorMessage(bundle: ErrorBundle) {
        // With no view or no appContext the message falls back to an empty string, and showError
        // on a null view is skipped.
        val errorMessage = (allTenantsView?.appContext?.let {
            ErrorMessageFactory.create(it, bundle.exception)
        }) ?: ""
        allTenantsView?.showError(errorMessage)
    }

    private fun displayTenants(domain: AllTenantsDomain) {
        allTenantsView?.presentAllTenants(tenantModelMapper.transformToAll(domain))
    }

    fun hideViewLoading() {
        allTenantsView?.hideLoading()
    }

    /**
     * Allows clients to set the View for this Presenter.
     */
    fun attachView(view: AllTenantsView) {
        this.allTenantsView = view
    }

    fun detachView(view: AllTenantsView) {
        getAllActiveTenants.dispose()
        allTenantsView = null
    }
}
