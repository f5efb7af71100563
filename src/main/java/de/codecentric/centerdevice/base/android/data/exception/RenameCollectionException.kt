/*
 * Passes its message unchanged to CollectionException and adds no fields or behaviour.
 */
package de.codecentric.centerdevice.base.android.data.exception

class RenameCollectionException(message: String) : CollectionException(message)
