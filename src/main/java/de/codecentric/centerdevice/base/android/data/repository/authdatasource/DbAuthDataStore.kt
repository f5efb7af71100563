/*
 * Serves auth data from the local AuthCache without any network call. The code-exchange overload
 * ignores its arguments and returns the cached response, the plain overload wraps the cached
 * token, and token swapping is signalled as an UnsupportedOperationException error.
 */
package de.codecentric.centerdevice.base.android.data.repository.authdatasource

import de.codecentric.centerdevice.base.android.data.cache.authcache.AuthCache
import de.codecentric.centerdevice.base.android.data.net.restresponses.authResponse.AuthTokenResponse
import io.reactivex.Observable

class DbAuthDataStore(private val cache: AuthCache) : AuthDataStore {

    override fun authToken(redirectUrl: String, authCode: String): Observable<AuthTokenResponse> {
        return cache.get()
    }

    override fun authToken(): Observable<String> {
        return Observable.just(cache.getToken())
    }

    override fun swapToken(userId: String): Observable<AuthTokenResponse> {
        return Observable.error(UnsupportedOperationException("Not implemented"))
    }
}
