/*
 * Requests tokens from the auth API and keeps the cache in step with them. Each response passes
 * through AuthErrorManager, and only an emitted token response is written to AuthCache. As a
 * result, 400 or 403 errors and empty responses leave the cache unchanged. Reading a bare token is
 * reported as unsupported.
 */
package de.codecentric.centerdevice.base.android.data.repository.authdatasource

import de.codecentric.centerdevice.base.android.data.cache.authcache.AuthCache
import de.codecentric.centerdevice.base.android.data.net.apiservices.AuthApiService
import de.codecentric.centerdevice.base.android.data.net.restresponses.authResponse.AuthTokenResponse
import io.reactivex.Observable

class RestAuthDataStore(private val service: AuthApiService,
                        private val authCache: AuthCache,
                        private val errorManager: AuthErrorManager) : AuthDataStore {

    override fun authToken(redirectUrl: String, authCode: String): Observable<AuthTokenResponse> {
        return service.getToken("authorization_code", redirectUrl, authCode)
                .flatMap { errorManager.checkResponseCodesForErrors(it) }
                .doOnNext { authCache.put(it) }
    }

    override fun authToken(): Observable<String> {
        return Observable.error(UnsupportedOperationException("Not implemented"))
    }

    override fun swapToken(userId: String): Observable<AuthTokenResponse> {
        // The cached token is read when swapToken is called, not when the Observable is
        // subscribed.
        return service.swapToken("swap_token", authCache.getToken(), userId)
                .flatMap { errorManager.checkResponseCodesForErrors(it) }
                .doOnNext { authCache.put(it) }
    }
}
