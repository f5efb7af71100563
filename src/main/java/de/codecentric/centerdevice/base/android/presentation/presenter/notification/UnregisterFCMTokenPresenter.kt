/*
 * Unregisters the notification token on the server and reports an Int result code to an attached
 * view. checkIfSwitchedToNewFcmApi reads a stored preference flag to decide whether unregistering
 * is needed. The observer reads the same flag again to translate the use case's result.
 */
package de.codecentric.centerdevice.base.android.presentation.presenter.notification

import de.codecentric.centerdevice.base.android.data.cache.prefCache.DataPrefProvider
import de.codecentric.centerdevice.base.android.domain.exception.DefaultErrorBundle
import de.codecentric.centerdevice.base.android.domain.interactor.DefaultObserver
import de.codecentric.centerdevice.base.android.domain.interactor.notifications.UnregisterNotificationTokenWithServer
import de.codecentric.centerdevice.base.android.presentation.exception.ErrorMessageFactory
import timber.log.Timber

class UnregisterFCMTokenPresenter(private val useCase: UnregisterNotificationTokenWithServer) {
  /**
   * Readable from outside, but assigned only through attachView and detachView.
   */
  var fcmTokenView: UnregisterFCMTokenView? = null
    private set

  fun detachView(view: UnregisterFCMTokenView) {
    this.useCase.dispose()
    this.fcmTokenView = null
  }

  fun attachView(view: UnregisterFCMTokenView) {
    this.fcmTokenView = view
  }

  fun unregisterToken() {
    if (this.fcmTokenView == null) {
      throw IllegalArgumentException("View interface cannot be null!")
    }
    this.useCase.execute(UnregisterObserver())
  }

  /**
   * When didSwitchToNewFcm is false, the token is unregistered; otherwise 0 is reported at once
   * without calling the server.
   */
  fun checkIfSwitchedToNewFcmApi() {
    when (!DataPrefProvider.didSwitchToNewFcm) {
      true -> unregisterToken()
      else -> fcmTokenView?.onTokenUnregisterCompleted(0)
    }
  }

  inner class UnregisterObserver : DefaultObserver<Int>() {
    // Result codes: 1 unregistered, 2 legacy token unregistered, -1 error
    override fun onNext(t: Int) {
      val result = t
      when (result) {
        // With the flag still false, a server result of 1 is reported as 2, and with it true, as
        // 1. Any result other than 1 becomes -1.
        1 -> when (!DataPrefProvider.didSwitchToNewFcm) {
          true -> fcmTokenView?.onTokenUnregisterCompleted(2)
          else -> fcmTokenView?.onTokenUnregisterCompleted(result)
        }
        else -> fcmTokenView?.onTokenUnregisterCompleted(-1)
      }
    }

    override fun onError(e: Throwable) {
      fcmTokenView?.run {
        onTokenUnregisterCompleted(-1)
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
