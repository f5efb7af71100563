/*
 * Implements the auth repository by reading client settings from DataPrefProvider and asking a
 * data store, built by the factory, for tokens. Every call builds a new store. The token check
 * passes null for both credentials, while both exchange calls first reject empty settings by
 * returning an error Observable instead of throwing.
 */
package de.codecentric.centerdevice.base.android.data.repository

import de.codecentric.centerdevice.base.android.data.cache.prefCache.DataPrefProvider
import de.codecentric.centerdevice.base.android.data.repository.authdatasource.AuthDataStoreFactory
import de.codecentric.centerdevice.base.android.domain.repository.AuthRepository

import io.reactivex.Observable

class AuthDataRepository constructor(private val factory: AuthDataStoreFactory) : AuthRepository {

    override fun isAuthorized(): Observable<String> {
        return factory.create(null, null).authToken()
    }

    /**
     * Exchanges an authorization code for an access token; the reply is reduced to its
     * accessToken.
     */
    override fun getToken(authCode: String): Observable<String> {
        val redirectUrl = DataPrefProvider.getRedirectServerUrl()
        val clientId = DataPrefProvider.getClientId()
        val secret = DataPrefProvider.getClientSecret()
        // The error reaches subscribers only through the stream, so no store is built when any
        // setting is empty.
        if (redirectUrl.isEmpty() || clientId.isEmpty() || secret.isEmpty())
            return Observable.error(IllegalArgumentException("Parameters cannot be empty!"))

        return factory.create(clientId, secret).authToken(redirectUrl, authCode)
                .map({ authResponse -> authResponse.accessToken })
    }

    override fun swapTokenForUserId(userId: String): Observable<Pair<String, String>> {
        val clientId = DataPrefProvider.getClientId()
        val secret = DataPrefProvider.getClientSecret()
        if (secret.isEmpty() || clientId.isEmpty())
            return Observable.error(IllegalArgumentException("Parameters cannot be empty!"))

        // Emits the new access token paired with the given userId. If the reply has a null token,
        // !! throws inside map, which RxJava passes to subscribers as an error.
        return factory.create(clientId, secret).swapToken(userId).map({ swapTokenResponse ->
            Pair(swapTokenResponse.accessToken!!, userId) })
    }

}
