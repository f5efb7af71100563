/*
 * Logs out by first unregistering the notification token and then asking the logout presenter to
 * log out, whatever the unregister step returned; the result goes to Callback. Both presenters are
 * attached at the start and detached once the logout result arrives.
 */
package de.codecentric.centerdevice.base.android.presentation.controllers

import android.content.Context

import de.codecentric.centerdevice.base.android.presentation.presenter.auth.LogoutPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.auth.LogoutView
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.UnregisterFCMTokenPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.UnregisterFCMTokenView

import timber.log.Timber

class LogoutController(
    private val context: Context,
    private val logoutPresenter: LogoutPresenter,
    private val unregisterFCMPresenter: UnregisterFCMTokenPresenter
) : LogoutView, UnregisterFCMTokenView {

    override val appContext: Context
        get() = context

    interface Callback {
        fun onLoggedOut()
        fun onLogoutFailure()
    }

    /**
     * Only init sets this; if a logout result arrives before init, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: Callback

    fun init(callback: Callback) {
        this.callback = callback
    }

    fun doLogout() {
        logoutPresenter.attachView(this)
        unregisterFCMPresenter.attachView(this)
        unregisterFCMPresenter.unregisterToken()
    }

    /**
     * A result of 1 only adds a log line; every result leads on to attemptLogout.
     */
    override fun onTokenUnregisterCompleted(result: Int) {
        if (result == 1) {
            Timber.i("notification token unregistered")
        }
        logoutPresenter.attemptLogout() // try to perform logout regardless of the fcm-result
    }

    /**
     * Detaches from both presenters before reporting to the callback.
     */
    override fun logoutSuccess(success: Boolean) {
        detach()
        if (success) {
            callback.onLoggedOut()
        } else {
            callback.onLogoutFailure()
        }
    }

    fun detach() {
        logoutPresenter.detachView(this)
        unregisterFCMPresenter.detachView(this)
    }
}
