/*
 * Switches the app to another tenant by id and tells an attached SwitchTenantView when that
 * tenant's database is ready. switchTenant runs SwitchTenantByTenantId with a SwitchTenantObserver
 * built around whatever view is attached at that moment. On success the observer stores the user
 * access token as the Glide token in PresentationSharedPreferences and then hands the tenant to
 * the view. Failures are split: a missing or blocked tenant gets its own view callback, and
 * anything else becomes an error message.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.tenants

import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.exception.ErrorBundle
import de.codecentric.centerdevice.base.android.domain.exception.tenant.BlockedTenantException
import de.codecentric.centerdevice.base.android.domain.exception.tenant.TenantNotFoundException
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.appsetup.SwitchDatabase
import de.codecentric.centerdevice.base.android.domain.interactor.tenant.SwitchTenantByTenantId
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences

import timber.log.Timber

class SwitchTenantPresenter(private val switchTenantByTenantId: SwitchTenantByTenantId) {
    private var switchTenantView: SwitchTenantView? = null

    /**
     * Allows clients to set the View for this Presenter.
     */
    fun attachView(view: SwitchTenantView) {
        this.switchTenantView = view
    }

    /**
     * Only the presenter's field is cleared here, and observers that already exist keep their own
     * view reference.
     */
    fun detachView(view: SwitchTenantView) {
        switchTenantByTenantId.dispose()
        switchTenantView = null
    }

    fun switchTenant(tenantId: String) {
        switchTenantView?.showLoading()
        switchTenantByTenantId.execute(SwitchTenantObserver(switchTenantView), SwitchTenantByTenantId.Tenant(tenantId))
    }

    /**
     * A nested class, not an inner one, so it has no link to the presenter and uses only the view
     * passed in when switchTenant was called, which may be null.
     */
    data class SwitchTenantObserver(private val switchTenantView: SwitchTenantView?) : DefaultObserver<SwitchDatabase.TenantAuthData>() {
        override fun onNext(data: SwitchDatabase.TenantAuthData) {
            PresentationSharedPreferences.setGlideToken(data.userAccessToken.toString())
            switchTenantView?.tenantDatabaseCreatedFor(data.tenant)
        }

        override fun onComplete() {
            switchTenantView?.hideLoading()
        }

        override fun onError(exception: Throwable) {
            Timber.e(exception)
            switchTenantView?.hideLoading()
            // Both TenantNotFoundException and BlockedTenantException go to
            // onTenantSwitchTenantNotFound, and any other throwable is shown as error text.
            when (exception) {
                is TenantNotFoundException, is BlockedTenantException -> switchTenantView?.onTenantSwitchTenantNotFound()
                else -> showErrorMessage(DefaultErrorBundle(exception as Exception))
            }
        }

        private fun showErrorMessage(bundle: ErrorBundle) {
            val errorMessage =
                    ErrorMessageFactory.create(switchTenantView!!.appContext!!, bundle.exception)
            switchTenantView!!.showError(errorMessage)
        }
    }
}
