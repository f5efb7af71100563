package de.codecentric.centerdevice.base.android.data.exception

/**
 * Exception indicating that the requested user is not available
 */
class UserNotFoundException(message: String) : Exception(message)
