package de.codecentric.centerdevice.base.android.domain.exception.tenant

/**
 * This is the super exception for any tenant related exception.
 */
sealed class TenantException(message: String) : Exception(message)
