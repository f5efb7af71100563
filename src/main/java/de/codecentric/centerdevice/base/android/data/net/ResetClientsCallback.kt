/*
 * Callback that RefreshTokenAuthenticator fires after a successful token refresh.
 */
package de.codecentric.centerdevice.base.android.data.net

interface ResetClientsCallback {

    fun onResetClients();
}
