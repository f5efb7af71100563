/*
 * Forwards its message to CollectionException, and catch sites can tell it apart only by its
 * class.
 */
package de.codecentric.centerdevice.base.android.data.exception

class ShareCollectionWhileOfflineException(message: String) : CollectionException(message)
