/*
 * A CollectionException subtype that forwards its message without adding any state.
 */
package de.codecentric.centerdevice.base.android.data.exception

class ShareCollectionException(message: String) : CollectionException(message)
