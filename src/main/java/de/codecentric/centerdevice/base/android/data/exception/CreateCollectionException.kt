/*
 * CollectionException subtype that only passes its message to the base class.
 */
package de.codecentric.centerdevice.base.android.data.exception

class CreateCollectionException(message: String) : CollectionException(message)
