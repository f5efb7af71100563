/*
 * Contract for storing one auth token response and reading it back whole, or reading only its
 * access or refresh token.
 */
package de.codecentric.centerdevice.base.android.data.cache.authcache

import de.codecentric.centerdevice.base.android.data.net.restresponses.authResponse.AuthTokenResponse
import io.reactivex.Observable

public interface AuthCache {

    public fun get(): Observable<AuthTokenResponse>

    public fun getToken(): String

    public fun getRefreshToken(): String

    public fun put(response: AuthTokenResponse): Unit
}
