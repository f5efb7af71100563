/*
 * Asks the IsAuthorized use case for a token and tells the attached IsAuthorizedView whether one
 * came back. checkIsAuthorized throws unless a view is attached, then executes the use case with
 * an inner observer. detachView disposes the use case and drops the view, so any result arriving
 * afterwards is skipped by the null-safe calls.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.auth

import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.token.IsAuthorized
import de.codecentric.centerdevice.base.android.presentation.util.PresentationSharedPreferences
import timber.log.Timber

class IsAuthorizedPresenter(private val isAuthorized: IsAuthorized) {

  var isAuthorizedView: IsAuthorizedView? = null
    private set

  fun checkIsAuthorized() {
    if (this.isAuthorizedView == null) {
      throw IllegalArgumentException("View interface cannot be null!")
    }
    isAuthorized.execute(IsAuthorizedObserver())
  }

  fun detachView(view: IsAuthorizedView) {
    this.isAuthorized.dispose()
    this.isAuthorizedView = null
  }

  fun attachView(view: IsAuthorizedView) {
    this.isAuthorizedView = view
  }

  private inner class IsAuthorizedObserver : DefaultObserver<String>() {

    override fun onError(exception: Throwable) {
      Timber.e(exception)
      this@IsAuthorizedPresenter.isAuthorizedView?.onAuthorized(false)
    }

    override fun onNext(result: String) {
      // The result is stored as glideToken even when it is empty, and this happens before the view
      // is told.
      PresentationSharedPreferences.glideToken = result
      this@IsAuthorizedPresenter.isAuthorizedView?.onAuthorized(result.isNotEmpty())
    }
  }
}
