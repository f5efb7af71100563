/*
 * A CollectionException subtype that carries only a caller-supplied message and no extra fields.
 */
package de.codecentric.centerdevice.base.android.data.exception

class UnShareCollectionWhileOfflineException(message: String) : CollectionException(message)
