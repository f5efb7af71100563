/*
 * Builds Glide image URLs that carry an Authorization header with a bearer token taken from
 * PresentationSharedPreferences.glideToken, plus an Accept header for PNG and JPEG. The singleton
 * keeps the last token and the last header set as shared state, and getUrl rebuilds the headers on
 * every call before wrapping the URL in FixedGlideUrl.
 */
package de.codecentric.centerdevice.base.android.presentation.util

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders

import java.net.MalformedURLException
import java.net.URL

import timber.log.Timber

object CustomGlideUrl {
    private var headers: LazyHeaders? = null
    private var token: String = ""

    fun getUrl(url: String): GlideUrl {
        // The cached token is replaced when it is empty or differs from the stored preference.
        if (token != PresentationSharedPreferences.glideToken || token == "") {
            token = PresentationSharedPreferences.glideToken
            Timber.i("token refreshed")
        }
        setHeaders(token)
        return FixedGlideUrl(url, headers!!)
    }

    private fun setHeaders(token: String) {
        headers = LazyHeaders.Builder()
                .addHeader("Accept", "image/png, image/jpeg")
                .addHeader("Authorization", "Bearer $token").build()
    }

    class FixedGlideUrl internal constructor(private val urlString: String, headers: Headers) : GlideUrl(urlString, headers) {
        @Throws(MalformedURLException::class)
        override fun toURL(): URL {
            return URL(urlString)
        }
    }
}
