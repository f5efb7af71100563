/*
 * Starts server registration of a notification token and forwards the Int result to an attached
 * view. registerNotificationToken hands the pair to the use case before executing it with an
 * observer. The observer's callbacks read the current view, so nothing reaches a detached view.
 * Errors are only logged, and only while a view is attached.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.notification

import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.notifications.RegisterNotificationTokenWithServer
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import kotlin.Pair
import timber.log.Timber

class RegisterFCMTokenPresenter(private val useCase: RegisterNotificationTokenWithServer) {
  private var tokenView: RegisterFCMTokenView? = null

  fun detachView(view: RegisterFCMTokenView) {
    this.useCase.dispose()
    this.tokenView = null
  }

  fun attachView(view: RegisterFCMTokenView) {
    this.tokenView = view
  }

  /**
   * Throws IllegalArgumentException unless attachView was called first, and a null pair is still
   * passed to setData.
   */
  fun registerNotificationToken(pair: Pair<String, String>?) {
    if (this.tokenView == null) {
      throw IllegalArgumentException("View interface cannot be null!")
    }
    Timber.d("fcm-token: Starting registration")
    this.useCase.setData(pair)
    this.useCase.execute(RegisterNotificationTokenObserver())
  }

  inner class RegisterNotificationTokenObserver : DefaultObserver<Int>() {
    override fun onNext(t: Int) {
      tokenView?.notificationTokenRegister(t)
    }

    override fun onError(e: Throwable) {
      tokenView?.run {
        Timber.e(
          ErrorMessageFactory.createCheckMessage(
            appContext,
            DefaultErrorBundle(e as Exception).exception
          )
        )
      }
    }
  }
}
