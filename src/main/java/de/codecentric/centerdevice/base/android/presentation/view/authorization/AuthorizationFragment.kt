/*
 * Runs a browser-based sign-in in a WebView, then selects a tenant and navigates.
 * onActivityCreated injects the controllers and gets the activity-scoped NavigationViewModel, then
 * calls loadLoginWebPage. That method registers this fragment as the callback of both controllers,
 * loads the authorize URL and passes each value from the client's authRequestSubject to
 * attemptLogin. A successful login or FCM registration requests tenants, and a switched tenant
 * starts navigation. Failed tenant switches, unknown tenants and login errors other than -3 reload
 * the WebView, and onDestroy ends the subscription and detaches both controllers.
 */
package de.codecentric.centerdevice.base.android.presentation.view.authorization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import de.codecentric.centerdevice.base.android.presentation.CDApplication
import de.codecentric.centerdevice.base.android.presentation.controllers.LoginController
import de.codecentric.centerdevice.base.android.presentation.controllers.TenantController
import de.codecentric.centerdevice.base.android.presentation.controllers.TenantControllerCallback
import de.codecentric.centerdevice.base.android.presentation.model.TenantModel
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseFragment
import de.codecentric.centerdevice.base.android.presentation.view.checkin.CheckInActivity
import de.codecentric.centerdevice.base.android.presentation.view.checkin.NavigationViewModel
import de.landbw.izlbw.izmyshare.android.R
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

class AuthorizationFragment : BaseFragment(), LoginController.LoginCallback, TenantControllerCallback {

    /**
     * Kept as fields so that onDestroy can clear them.
     */
    private var authorizationUrl: String? = null
    private var webViewHeaders: Map<String, String>? = null

    private lateinit var navigationViewModel: NavigationViewModel

    /**
     * Starts out empty, so onDestroy can dispose it without a null check.
     */
    private var authDisposable : Disposable = Disposables.empty()

    @Inject
    lateinit var loginController: LoginController

    @Inject
    lateinit var tenantController: TenantController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.authorization_fragment_layout, container, false)
    }

    /**
     * Injection must come before loadLoginWebPage, which uses both controllers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (context?.applicationContext as CDApplication).appComponent.inject(this)

        navigationViewModel =
            ViewModelProviders.of(requireActivity(), viewModelFactory)
                .get(NavigationViewModel::class.java)

        loadLoginWebPage()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun loadLoginWebPage() {
        // Both controllers get this fragment as their callback before any login request is made.
        loginController.init(this)
        tenantController.init(this)

        val clientID = "YOUR_CLIENT_ID"
        val redirectUrl = "https://www.app.example/"

        // The URL requests an authorization code and names redirectUrl as the return address.
        authorizationUrl =
                "https://auth.app.example:443/authorize?client_id=$clientID&redirect_uri=$redirectUrl&response_type=code"

        // The map holds one header: the language code of the default locale, for example "de" when
        // the device is set to German.
        webViewHeaders = HashMap<String, String>(1)
        (webViewHeaders as HashMap<String, String>).apply {
            put("Accept-Language", Locale.getDefault().language)
        }

        // The client gets the same headers and URL that are used for the first page load.
        val webViewClient: AuthorizationWebView =
            AuthorizationWebView(
                webViewHeaders,
                authorizationUrl
            )

        // JavaScript is on, overview mode with a wide viewport fits the page to the view's width,
        // and zooming is turned off.
        requireView().findViewById<WebView>(de.codecentric.centerdevice.base.android.R.id.webView).apply {
            settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
            }
            scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
            settings.setAppCacheEnabled(false)
            settings.builtInZoomControls = false
            setBackgroundColor(
                ContextCompat.getColor(context, R.color.authorization_fragment_background_color)
            )
            settings.setSupportZoom(false)
            setWebViewClient(webViewClient)
            loadUrl(authorizationUrl, webViewHeaders)
        }

        // Each value from the subject is sent with the client id and secret to attemptLogin, and
        // errors are only printed. The subscription is stored so that onDestroy can dispose of it.
        webViewClient.authRequestSubject.subscribe({
            loginController.attemptLogin(it, clientID, "YOUR_CLIENT_SECRET")
        }, {
            it.printStackTrace()
        }).also{
            authDisposable = it
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing happens before the detach calls, so no further login attempt starts after the
        // controllers are released.
        authDisposable.dispose()
        authorizationUrl = null
        webViewHeaders = null
        tenantController.detach()
        loginController.detach()
    }

    override fun onTenantSwitched(newTenant: TenantModel) {
        // The observer is tied to this fragment's lifecycle, and a null destination is skipped.
        navigationViewModel.onNavigateToDestination()
            .observe(this, Observer { destination ->
                destination?.navigate(intentController, requireActivity())
            })
    }

    override fun onAuthorized() {
        tenantController.initTenants()
    }

    /**
     * Reloads the page currently shown in the WebView.
     */
    override fun onTenantSwitchFailed() {
        val webView = requireView().findViewById<WebView>(de.codecentric.centerdevice.base.android.R.id.webView)

        webView?.reload()
    }

    override fun onFailedToLogin(errorCode: Int) {
        // Only -3 goes to the host activity, which must be a CheckInActivity for the cast to
        // succeed; any other code reloads the page.
        if (errorCode == -3) {
            (this.activity as CheckInActivity).onFailedToLogin(-3)
        } else {
            val webView = requireView().findViewById<WebView>(de.codecentric.centerdevice.base.android.R.id.webView)

            webView?.reload()
        }
    }

    /**
     * Same follow-up as onAuthorized: loads the tenants.
     */
    override fun onFcmTokenRegistered() {
        tenantController.initTenants()
    }

    override fun onAllTenants(tenants: List<TenantModel>) {
    }

    /**
     * Handled like a failed switch, by reloading the WebView.
     */
    override fun onTenantSwitchTenantNotFound() {
        val webView = requireView().findViewById<WebView>(de.codecentric.centerdevice.base.android.R.id.webView)

        webView?.reload()
    }

    override fun onExpiredTestTenantSwitched(tenantModel: TenantModel) {
    }

    override fun onCurrentTenant(tenant: TenantModel) {
    }
}
