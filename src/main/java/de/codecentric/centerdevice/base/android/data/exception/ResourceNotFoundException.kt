package de.codecentric.centerdevice.base.android.data.exception

/**
 * Exception indicating that the requested resource is not available
 */
class ResourceNotFoundException(message: String) : Exception(message)
