/*
 * Shows a web page in a web view. newIntent stores the URL in the launching intent under a private
 * extra key, and onCreate reads it back and loads it. Connection changes are ignored.
 */
package de.codecentric.centerdevice.base.android.presentation.view.webBrowser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import de.codecentric.centerdevice.base.android.presentation.view.base.BaseActivity
import de.landbw.izlbw.izmyshare.android.R
import kotlinx.android.synthetic.main.fragment_web_browser_layout.*

class WebBrowserActivity : BaseActivity() {
    override fun onConnectionChange(isConnected: Boolean) {
    }

    companion object {
        private const val CENTERDEVICE_WEBBROWSER_ACTIVITY_W3B_URL = "w3b_ur1_key"

        fun newIntent(context: Context, url: String): Intent {
            val intent = Intent(context, WebBrowserActivity::class.java)
            intent.putExtra(CENTERDEVICE_WEBBROWSER_ACTIVITY_W3B_URL, url)
            return intent
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because webView is a synthetic reference to a view inside
        // it.
        setContentView(R.layout.fragment_web_browser_layout)
        val url = intent.getStringExtra(CENTERDEVICE_WEBBROWSER_ACTIVITY_W3B_URL)
        webView.loadUrl(url)
    }
}
