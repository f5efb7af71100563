/*
 * Runs the logout use case for an attached LogoutView and reports the result. attemptLogout throws
 * IllegalArgumentException without an attached view, then executes OnLogout with an inner
 * observer. That observer passes the Boolean straight to logoutSuccess, while errors are logged
 * and reported as false. detachView disposes the use case and clears the view.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.auth

import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.token.OnLogout
import timber.log.Timber

class LogoutPresenter(private val onLogout: OnLogout) {

  var logoutView: LogoutView? = null
    private set

  fun attemptLogout() {
    if (logoutView == null) {
      throw IllegalArgumentException("View interface cannot be null!")
    }
    onLogout.execute(IsLoggedOutObserver())
  }

  fun detachView(view: LogoutView) {
    onLogout.dispose()
    logoutView = null
  }

  fun attachView(view: LogoutView) {
    this.logoutView = view
  }

  private inner class IsLoggedOutObserver : DefaultObserver<Boolean>() {

    override fun onError(exception: Throwable) {
      Timber.e(exception)
      this@LogoutPresenter.logoutView?.logoutSuccess(false)
    }

    override fun onNext(loggedOut: Boolean) {
      this@LogoutPresenter.logoutView?.logoutSuccess(loggedOut)
    }
  }
}
