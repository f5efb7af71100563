/*
 * CollectionException subtype that passes its message straight to the base class.
 */
package de.codecentric.centerdevice.base.android.data.exception

class DeleteCollectionException(message: String) : CollectionException(message)
