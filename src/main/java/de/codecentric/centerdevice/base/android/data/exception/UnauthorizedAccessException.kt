package de.codecentric.centerdevice.base.android.data.exception

/**
 * Exception indicating that the user is not authorized to do what he was trying to do
 */
class UnauthorizedAccessException(message: String) : Exception(message)
