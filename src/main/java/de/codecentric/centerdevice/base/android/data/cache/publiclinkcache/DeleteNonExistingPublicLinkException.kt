/*
 * A PublicLinkException that deleteLink emits when no stored link has the given id.
 */
package de.codecentric.centerdevice.base.android.data.cache.publiclinkcache

class DeleteNonExistingPublicLinkException(override val message: String): PublicLinkException(message)
