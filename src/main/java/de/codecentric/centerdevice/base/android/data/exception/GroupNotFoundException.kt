package de.codecentric.centerdevice.base.android.data.exception

/**
 * Exception throws when a user requests a group that doesn't exist.
 */
class GroupNotFoundException(message: String) : Exception(message)
