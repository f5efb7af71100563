/*
 * Drives login by chaining presenters: a successful authorization leads on to registering the
 * notification token, and the outcome reaches the caller through LoginCallback. The controller is
 * the view for four presenters. It attaches itself just before each request and detaches when the
 * matching result arrives. One separate path checks an existing authorization. Another checks for
 * a move to the new token API and may register a new token after the old one is unregistered. init
 * must run before any request, because results arriving with no callback set are ignored.
 */
package de.codecentric.centerdevice.base.android.presentation.controllers

import android.content.Context

import de.codecentric.centerdevice.base.android.data.cache.prefCache.DataPrefProvider
import de.codecentric.centerdevice.base.android.presentation.presenter.auth.AuthPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.auth.AuthView
import de.codecentric.centerdevice.base.android.presentation.presenter.auth.IsAuthorizedPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.auth.IsAuthorizedView
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.RegisterFCMTokenPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.RegisterFCMTokenView
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.UnregisterFCMTokenPresenter
import de.codecentric.centerdevice.base.android.presentation.presenter.notification.UnregisterFCMTokenView

import timber.log.Timber

class LoginController(
    private val context: Context,
    private val authPresenter: AuthPresenter,
    private val isAuthorizedPresenter: IsAuthorizedPresenter,
    private val registerFCMTokenPresenter: RegisterFCMTokenPresenter,
    private val unregisterFCMTokenPresenter: UnregisterFCMTokenPresenter
) : AuthView, IsAuthorizedView, RegisterFCMTokenView, UnregisterFCMTokenView {

    /**
     * Returns the constructor's context unchanged, whatever kind of Context was passed in.
     */
    override val appContext: Context
        get() = context

    /**
     * Receives login outcomes; failures carry the codes -2 or -3, which are produced in this
     * class.
     */
    interface LoginCallback {
        fun onFailedToLogin(code: Int)
        fun onAuthorized()
        fun onFcmTokenRegistered()
    }

    /**
     * Nullable so that detach can drop the reference; every use goes through a safe call, so
     * results arriving after detach are ignored.
     */
    private var loginCallback: LoginCallback? = null

    fun init(loginCallback: LoginCallback) {
        this.loginCallback = loginCallback
    }

    /**
     * Clears the callback first and then detaches from all four presenters whether or not they are
     * attached, so it can end the flow at any point.
     */
    fun detach() {
        loginCallback = null
        isAuthorizedPresenter.detachView(this)
        authPresenter.detachView(this)
        registerFCMTokenPresenter.detachView(this)
        unregisterFCMTokenPresenter.detachView(this)
    }

    /**
     * Starts the chain; the result comes back through authenticateSuccess.
     */
    fun attemptLogin(authCode: String, clientId: String, clientSecret: String) {
        authPresenter.attachView(this)
        authPresenter.attemptAuthorisation(authCode, clientId, clientSecret)
    }

    fun checkIfAuthorized() {
        isAuthorizedPresenter.attachView(this)
        isAuthorizedPresenter.checkIsAuthorized()
    }

    /**
     * Detaches from the auth presenter before branching. On success the controller attaches to the
     * register presenter and the flow continues in notificationTokenRegister; on failure the
     * caller gets -2.
     */
    override fun authenticateSuccess(success: Boolean) {
        authPresenter.detachView(this)
        if (success) {
            //login successful, register fcm-token to backend
            registerFCMTokenPresenter.attachView(this)
            registerFCMTokenPresenter.registerNotificationToken(null)
        } else {
            loginCallback?.onFailedToLogin(-2)
        }
    }

    /**
     * Result of checkIfAuthorized; an unauthorized state is reported with the same -2 code as a
     * failed login.
     */
    override fun onAuthorized(isAuthorized: Boolean) {
        isAuthorizedPresenter.detachView(this)
        if (isAuthorized) {
            loginCallback?.onAuthorized()
        } else {
            loginCallback?.onFailedToLogin(-2)
        }
    }

    /**
     * Attaches to both presenters because an unregister result of 2 leads on to a registration.
     * That result arrives in notificationTokenRegister, which then detaches both.
     */
    fun checkForNewFcmApi(){
        registerFCMTokenPresenter.attachView(this)
        unregisterFCMTokenPresenter.attachView(this)
        unregisterFCMTokenPresenter.checkIfSwitchedToNewFcmApi()
    }

    /**
     * A result of 0 reports success straight away without registering, 2 goes on to register a new
     * token, and any other value fails with -2. Only the path through 2 reaches
     * notificationTokenRegister, where the presenters are detached.
     */
    override fun onTokenUnregisterCompleted(result: Int) {
        when (result) {
            0 -> {
                loginCallback?.onFcmTokenRegistered()
            }

            //token of the old api unregistered
            2 -> {
                onTokenUnregisterForOldApiCompleted()
            }
            else -> {
                loginCallback?.onFailedToLogin(-2)
            }
        }
    }

    /**
     * Relies on the register presenter having been attached in checkForNewFcmApi.
     */
    private fun onTokenUnregisterForOldApiCompleted() {
        // register new token to new api
        registerFCMTokenPresenter.registerNotificationToken(null)
    }

    /**
     * Detaches from both token presenters whatever the result. Only 200 and -3 are handled: 200
     * records the switch to the new API and reports success, -3 clears that record and fails with
     * -3. Other values produce no callback.
     */
    override fun notificationTokenRegister(result: Int) {
        registerFCMTokenPresenter.detachView(this)
        unregisterFCMTokenPresenter.detachView(this)

        when (result) {
            200 -> {//fcm-token was registered
                // The check limits the flag write and its log line to the first successful
                // registration after a switch.
                if(!DataPrefProvider.didSwitchToNewFcm){
                    DataPrefProvider.didSwitchToNewFcm = true
                    Timber.i("fcm-token switched to new api")
                }
                loginCallback?.onFcmTokenRegistered()
                Timber.i("fcm-token: registration token completed")
            }

            -3 -> {
                // Resets the stored switch flag so that it no longer records the new API as
                // active.
                DataPrefProvider.didSwitchToNewFcm = false
                loginCallback?.onFailedToLogin(-3)
            }
        }
    }
}
