package de.codecentric.centerdevice.base.android.data.exception

/**
 * Exception throws when a user requests a collection that doesn't exist.
 */
class CollectionNotFoundException(message: String) : Exception(message)
