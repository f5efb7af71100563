/*
 * Fetches the current tenant through GetCurrentTenant and shows it on an attached
 * CurrentTenantView, mapped to a TenantModel. Calls go in the order attachView, getCurrentTenant,
 * then detachView, which disposes the use case and drops the view. The inner CurrentTenantObserver
 * reads the presenter's view field, so successful results that arrive after detaching are ignored.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.tenants

import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.tenant.GetCurrentTenant
import de.codecentric.centerdevice.base.android.domain.model.TenantDomain
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import de.codecentric.centerdevice.base.android.presentation.mapper.TenantModelMapper

import timber.log.Timber

class CurrentTenantPresenter(private val getCurrentTenant: GetCurrentTenant,
                             private val tenantModelMapper: TenantModelMapper) {
    private var currentTenantView: CurrentTenantView? = null

    inner class CurrentTenantObserver : DefaultObserver<TenantDomain>() {

        override fun onNext(tenant: TenantDomain) {
            currentTenantView?.presentCurrentTenant(tenantModelMapper.transform(tenant))
        }

        override fun onComplete() {
            currentTenantView?.hideLoading()
        }

        override fun onError(exception: Throwable) {
            Timber.e(exception)
            currentTenantView?.hideLoading()
            // Unlike the success path, this needs a view with an appContext at the moment of
            // failure, since both are dereferenced with !!.
            val errorMessage =
                    ErrorMessageFactory.create(currentTenantView!!.appContext!!, DefaultErrorBundle(exception as Exception).exception)
            currentTenantView?.showError(errorMessage)
        }
    }

    fun attachView(view: CurrentTenantView) {
        this.currentTenantView = view
    }

    fun detachView(view: CurrentTenantView) {
        getCurrentTenant.dispose()
        currentTenantView = null
    }

    fun getCurrentTenant() {
        // With no view the safe call yields null, so the Elvis throws before the use case starts,
        // which means attachView must precede this call.
        currentTenantView?.showLoading() ?: throw IllegalArgumentException("View interface cannot be null!")
        getCurrentTenant.execute(CurrentTenantObserver())
    }

}
