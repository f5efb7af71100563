package de.codecentric.centerdevice.base.android.data.net

import de.codecentric.centerdevice.base.android.data.cache.authcache.AuthCache
import de.codecentric.centerdevice.base.android.data.net.apiservices.AuthApiService

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * OkHttp calls this after a 401 response. Returning null gives up and hands that response to the
 * caller; returning a Request retries the call with it.
 */
class RefreshTokenAuthenticator(private val authCache: AuthCache, private val service: AuthApiService,
                                private val callback: ResetClientsCallback) : Authenticator
{
    override fun authenticate(route: Route?, response: Response): Request? {
        // peekBody reads a copy, so the caller can still read the original body. Only this exact
        // text stops the retry.
        return if (response.peekBody(Long.MAX_VALUE).string().equals("Tenant has expired")){
            null
        } else try {
            // blockingGet holds the OkHttp thread until the refresh call emits.
            service.refreshToken("refresh_token", authCache.getRefreshToken())
                    .debounce(1, TimeUnit.SECONDS)
                    .doOnNext {
                        // Clients are reset and tokens stored only on success. Otherwise the call
                        // is retried only if another call has cached a new token meanwhile; with the
                        // stale token there is no retry, and the caller gets the 401.
                        if (it.isSuccessful) {
                            callback.onResetClients()
                            authCache.put(it.body()!!)
                        }
                    }
                    .filter { it.isSuccessful ||
                            response.request().header("Authorization") != "Bearer ${authCache.getToken()}" }
                    .map { response.request().newBuilder()
                            .header("Authorization", "Bearer ${authCache.getToken()}")
                            .header("Content-Type", "application/json")
                            .build()
                    }
                    .firstElement().blockingGet()
        } catch (e: RuntimeException) {
            // blockingGet wraps a failure of the refresh call. OkHttp takes an IOException as a
            // failed call, so the I/O failure is passed on unwrapped.
            throw e.cause as? IOException ?: e
        }
    }
}
