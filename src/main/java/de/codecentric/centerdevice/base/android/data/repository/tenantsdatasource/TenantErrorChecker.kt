/*
 * Maps a failed Retrofit response to an error Observable whose exception type is chosen by the
 * exact text of the error body.
 */
package de.codecentric.centerdevice.base.android.data.repository.tenantsdatasource

import de.codecentric.centerdevice.base.android.data.exception.UnauthorizedAccessException
import de.codecentric.centerdevice.base.android.domain.exception.tenant.BlockedTenantException
import de.codecentric.centerdevice.base.android.domain.exception.tenant.TenantHasExpiredException

import io.reactivex.Observable

import java.io.IOException

import retrofit2.Response

object TenantErrorChecker {

    /**
     * Check if tenant is [TenantHasExpiredException] or [BlockedTenantException].
     * Otherwise default with [UnauthorizedAccessException].
     */
    @Throws(IOException::class)
    fun <T> checkIfTenantExpiredOrBlocked(response: Response<T>): Observable<T> {
        // The error body can only be read once, so keep its text.
        val errorText = response.errorBody()?.string()
        // Only exact, case-sensitive matches select the expired or blocked cases; a missing error
        // body gives null here, which falls to else.
        when (errorText) {
            "Tenant has expired" -> {
                return Observable.error(TenantHasExpiredException("Tenant error $errorText"))
            }
            "Access is blocked" -> {
                return Observable.error(BlockedTenantException("Tenant error $errorText"))
            }
            else -> {
                // This message is built from the error body object's toString, not from errorText,
                // so it does not carry the text matched above.
                return Observable.error(UnauthorizedAccessException(response.errorBody().toString()))
            }
        }
    }
}
