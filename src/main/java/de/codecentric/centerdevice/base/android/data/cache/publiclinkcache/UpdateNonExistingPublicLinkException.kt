/*
 * A PublicLinkException that updateLink emits when it receives a null response.
 */
package de.codecentric.centerdevice.base.android.data.cache.publiclinkcache

class UpdateNonExistingPublicLinkException(override val message: String): PublicLinkException(message)
