/*
 * CollectionException subtype that forwards its message to the sealed base class.
 */
package de.codecentric.centerdevice.base.android.data.exception

class EraseCollectionException(message: String) : CollectionException(message)
