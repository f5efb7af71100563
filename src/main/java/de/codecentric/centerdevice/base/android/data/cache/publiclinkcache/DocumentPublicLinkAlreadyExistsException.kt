/*
 * A PublicLinkException that toPublicLinkException returns for error code 302.
 */
package de.codecentric.centerdevice.base.android.data.cache.publiclinkcache

class DocumentPublicLinkAlreadyExistsException(override val message: String): PublicLinkException(message)
