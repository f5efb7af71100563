package de.codecentric.centerdevice.base.android.data.exception

/**
 * Exception indicating that the user trying to log in does not have a valid account.
 */
class TenantNotFoundException(message: String) : Exception(message)
