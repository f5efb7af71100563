/*
 * A PublicLinkException that toPublicLinkException returns for error code 313.
 */
package de.codecentric.centerdevice.base.android.data.cache.publiclinkcache

class FolderPublicLinkAlreadyExistsException(override val message: String): PublicLinkException(message)
