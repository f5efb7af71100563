package com.dorrarex.kaspresso.interceptors.watcher.view

import android.webkit.WebView
import androidx.test.espresso.web.assertion.WebAssertionProxy

/**
 * Interface describing a call chain interceptor of [WebAssertionProxy.checkWebAssertion].
 *
 * Implement it to detect cases of [WebAssertionProxy.checkWebAssertion] calls and modify their behaviors.
 */
interface WebAssertionWatcherInterceptor {

    /**
     * A function describing interception logic that is invoked if [WebAssertionProxy.checkWebAssertion] call happens.
     *
     * @param proxy an instance of [WebAssertionProxy] implementation under the hood
     * @param webView a [WebView] object available to android framework
     * @param assertions the object checked by the assertion
     */
    fun intercept(proxy: WebAssertionProxy<*>, webView: WebView, assertions: Any?)
}
