package de.codecentric.centerdevice.base.android.domain.model

/**
 * Only tenantId is required; the name, user and token fields default to null and subclasses may
 * override them.
 */
abstract class TenantDomain(
    open val tenantId: String,
    open val tenantName: String? = null,
    open val userName: String? = null,
    open val userId: String? = null,
    open val accessToken: String? = null
) {
    /**
     * Checks if a tenant can be switched into.
     *
     * @return whether the tenant can be switched into or not
     */
    abstract fun isSwitchable(): Boolean

    /**
     * Makes an identical copy of this tenant with the given access token.
     *
     * @param accessToken new access token
     * @return a copy of the tenant with the given access token
     */
    abstract fun copy(accessToken: String): TenantDomain

}
