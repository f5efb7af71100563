/*
 * Runs the user authorization use case for an attached AuthView and reports the outcome back to
 * it. A view must be attached before attemptAuthorisation, which hands the code and client
 * credentials to AuthorizeUser and executes it with an inner observer. detachView disposes the use
 * case and clears the view, and errors are logged and reported as failure.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.auth

import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.token.AuthorizeUser
import timber.log.Timber

class AuthPresenter(private val authorizeUser: AuthorizeUser) {

  var authView: AuthView? = null
    private set

  fun attemptAuthorisation(authCode: String, clientId: String, clientSecret: String) {
    if (this.authView == null) {
      throw IllegalArgumentException("View interface cannot be null!")
    }
    authorizeUser.setData(authCode, clientId, clientSecret)
    authorizeUser.execute(AuthCallObserver())
  }

  fun detachView(view: AuthView) {
    this.authorizeUser.dispose()
    this.authView = null
  }

  fun attachView(view: AuthView) {
    this.authView = view
  }

  private inner class AuthCallObserver : DefaultObserver<String>() {

    override fun onError(exception: Throwable) {
      Timber.e(exception)
      authView?.authenticateSuccess(false)
    }

    override fun onNext(result: String) {
      // Any non-empty result counts as success, so an empty string reports false.
      authView?.authenticateSuccess(result.isNotEmpty())
    }
  }
}
