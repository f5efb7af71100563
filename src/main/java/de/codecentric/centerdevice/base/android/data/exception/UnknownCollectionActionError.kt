/*
 * A CollectionException subtype that carries only its constructor message and has no other state.
 */
package de.codecentric.centerdevice.base.android.data.exception

class UnknownCollectionActionError(message: String) : CollectionException(message)
