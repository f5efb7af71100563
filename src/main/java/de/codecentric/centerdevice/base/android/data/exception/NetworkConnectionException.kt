package de.codecentric.centerdevice.base.android.data.exception

/**
 * Exception indicating that the device does not have an Internet Connection.
 */
class NetworkConnectionException(message: String) : Exception(message)
