/*
 * Adds the cached token as a Bearer Authorization header to each outgoing OkHttp request, or
 * answers with a 401 when the cached token is empty.
 */
package de.codecentric.centerdevice.base.android.data.net

import de.codecentric.centerdevice.base.android.data.cache.authcache.AuthCache

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

class AuthInterceptor(private val authCache: AuthCache) : Interceptor {
    override fun intercept(chain: Interceptor.Chain?): Response {
        return if (chain != null && authCache.getToken().isNotEmpty()) {
            val response = chain.proceed(chain.request().newBuilder()
                    .addHeader("Authorization", "Bearer " + authCache.getToken())
                    .build())
            response
        } else {
            // This 401 is built locally with an empty body and no network call, so callers see it
            // like a server rejection.
            Response.Builder().request(chain!!.request()).protocol(Protocol.HTTP_1_1).code(401)
                    .message("Unauthorized").body(ResponseBody.create(null, "")).build()
        }
    }
}
