package de.codecentric.centerdevice.base.android.data.exception

/**
 * Exception thrown when the user is offline and try to rename a collection.
 */
class DeviceOfflineRenameAttemptException(message: String) : CollectionException(message)
