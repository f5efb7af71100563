/*
 * Both shouldOverrideUrlLoading variants end in the String one, which either consumes the redirect
 * or loads the url itself with the headers. Returning true in both branches means the WebView
 * never follows a url on its own, so the headers are added to every page.
 */
package de.codecentric.centerdevice.base.android.presentation.view.authorization

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import io.reactivex.subjects.PublishSubject

/**
 * Keeps the login pages inside the WebView, sending the given headers with every page, and
 * catches the redirect back to the app: the redirect_uri named in the authorization url. The
 * authorization code of that redirect is emitted on authRequestSubject and the redirect itself is
 * not loaded.
 */
class AuthorizationWebView(
    private val headers: Map<String, String>?,
    authorizationUrl: String?
) : WebViewClient() {

    val authRequestSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Null when no authorization url or no redirect_uri parameter is given; then no url counts as
     * the redirect and authRequestSubject never emits.
     */
    private val redirectUrl: String? = authorizationUrl?.let { Uri.parse(it).getQueryParameter("redirect_uri") }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        shouldOverrideUrlLoading(view, request.url.toString())

    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // A prefix match, so the redirect with any query added, e.g. redirect_uri followed by
        // ?code=abc&state=x, is caught.
        if (redirectUrl != null && url.startsWith(redirectUrl)) {
            // A redirect without a code (the user cancelled, or an error) is dropped.
            Uri.parse(url).getQueryParameter("code")?.let { authRequestSubject.onNext(it) }
            return true
        }
        view.loadUrl(url, headers ?: emptyMap())
        return true
    }
}
