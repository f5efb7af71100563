/*
 * Declares the token operations that the cache-backed and REST-backed auth stores both implement,
 * each returning an RxJava Observable.
 */
package de.codecentric.centerdevice.base.android.data.repository.authdatasource

import de.codecentric.centerdevice.base.android.data.net.restresponses.authResponse.AuthTokenResponse
import io.reactivex.Observable

interface AuthDataStore {

    fun authToken(redirectUrl: String, authCode: String): Observable<AuthTokenResponse>
    fun authToken(): Observable<String>
    fun swapToken(userId: String): Observable<AuthTokenResponse>
}
