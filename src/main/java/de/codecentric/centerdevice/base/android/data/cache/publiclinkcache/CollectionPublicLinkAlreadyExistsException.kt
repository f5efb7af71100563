/*
 * A PublicLinkException that toPublicLinkException returns for error code 306.
 */
package de.codecentric.centerdevice.base.android.data.cache.publiclinkcache

class CollectionPublicLinkAlreadyExistsException(override val message: String): PublicLinkException(message)
