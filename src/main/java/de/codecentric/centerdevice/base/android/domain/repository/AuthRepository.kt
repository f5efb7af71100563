/*
 * Declares the Rx contract for authorization: checking it, trading an auth code for a token, and
 * resolving a token to a pair of strings.
 */
package de.codecentric.centerdevice.base.android.domain.repository

import io.reactivex.Observable

interface AuthRepository {

    fun isAuthorized(): Observable<String>

    fun getToken(authCode: String): Observable<String>

    fun swapTokenForUserId(token: String): Observable<Pair<String, String>>

}
