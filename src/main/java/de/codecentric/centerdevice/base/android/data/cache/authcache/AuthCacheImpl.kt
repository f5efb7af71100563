/*
 * AuthCache backed by the AuthPrefProvider singleton. AuthPrefProvider.init must run before any
 * method here, or its pref!! access throws.
 */
package de.codecentric.centerdevice.base.android.data.cache.authcache

import de.codecentric.centerdevice.base.android.data.net.restresponses.authResponse.AuthTokenResponse
import io.reactivex.Observable

public class AuthCacheImpl : AuthCache {

    override fun get(): Observable<AuthTokenResponse> {
        // An empty stored token counts as no token. In that case the caller gets an error
        // Observable rather than a thrown exception.
        return if (AuthPrefProvider.token.length > 0) {
            Observable.just(AuthTokenResponse(
                tokenType = AuthPrefProvider.tokenType,
                expiresInSeconds = AuthPrefProvider.expiry,
                refreshToken = AuthPrefProvider.refreshToken,
                accessToken = AuthPrefProvider.token
            ))
        } else {
            Observable.error(NullPointerException("token does not exist"))
        }
    }

    override fun getToken(): String = AuthPrefProvider.token

    override fun getRefreshToken(): String = AuthPrefProvider.refreshToken

    override fun put(response: AuthTokenResponse) {
        // These !! checks run before clear, so a response missing any of the three strings throws
        // and leaves the stored values untouched.
        val tokenType = response.tokenType!!
        val accessToken = response.accessToken!!
        val refreshToken = response.refreshToken!!
        // Clearing empties the whole AuthData preferences file, not just these keys, before the
        // new values are written.
        AuthPrefProvider.clear()
        AuthPrefProvider.createAuthPref(
            tokenType, accessToken,
            refreshToken, response.expiresInSeconds
        )
    }
}
