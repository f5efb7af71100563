package de.codecentric.centerdevice.base.android.data.exception

/**
 * Exception indicating that the requested tags are not available
 */
class TagsNotFoundException(message: String) : Exception(message)
