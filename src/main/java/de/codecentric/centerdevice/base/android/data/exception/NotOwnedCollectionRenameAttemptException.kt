/*
 * Forwards its constructor message to CollectionException and adds no state of its own.
 */
package de.codecentric.centerdevice.base.android.data.exception

class NotOwnedCollectionRenameAttemptException(message: String) : CollectionException(message)
