package de.codecentric.centerdevice.base.android.data.exception

/**
 * Exception indicating that the server returned an internal server answer.
 */
class ServerException(message: String) : Exception(message)
